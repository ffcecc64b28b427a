/*
 * Shows the screen after a demand is published: a diffuse animation, a rotating scan circle, a
 * 60-second countdown and up to ten nearby service providers dropped one by one at random spots.
 * init starts the animations and timer, asks the presenter for recommended services at once, and
 * asks for the provider list one second later. The presenter answers through
 * setServiceProviderLayout and setMenuViewPagerData. The countdown ends by routing to demand
 * management, and the invite button opens the demand detail instead. The shared handler and timer
 * are stopped in onDestroy so that nothing posted runs after the screen is gone.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.DiffuseView;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceProvider;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;
import java.util.Random;

/**
 * 需求发布成功页面
 */
@Route(
        value = "TeltarexCityWideRoute://TeltarexCityWide/publishDemandSuccessActivity",
        interceptors = "TeltarexCityWideRoute://userInfo"
)
public class CityWide_BusinessModule_Act_PublishDemandSuccessActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract.Presenter, CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Presenter> implements CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract.View {
    private DiffuseView diffuseView;
    private TextView invitation_btn;
    private FrameLayout diffuseview_parent;
    private TextView count_down;
    /**
     * Built in initCountDown; cancelled both by the invite button and by onDestroy, so onFinish's
     * jump to demand management does not also run.
     */
    private CountDownTimer timer;
    private RelativeLayout relativeLayout;
    private ImageView scanning_circle;
    private MenuView menuView;
    private TextView demand_name;
    private TextView service_number;
    /**
     * Read from the bundle; sent to the provider-list request and passed on as demandInfoId when
     * the invite button is pressed.
     */
    private String requireId;
    private String demandName;
    /**
     * Pixel size of diffuseview_parent, filled in onWindowFocusChanged; it stays 0 until the
     * window first gets focus, and setServiceProviderLayout uses it to bound the random item
     * positions.
     */
    private int widthP;
    private int heightP;
    private String skillId;
    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    /**
     * Carries the delayed provider request and every delayed item insert, so one
     * removeCallbacksAndMessages(null) in onDestroy drops all of them.
     */
    private Handler handler = new Handler();

    @Override
    protected void initMyView() {
        diffuseView = findViewById(R.id.diffuseView);
        invitation_btn = findViewById(R.id.invitation_btn);
        diffuseview_parent = findViewById(R.id.diffuseview_parent);
        count_down = findViewById(R.id.count_down);
        relativeLayout = findViewById(R.id.relativeLayout);
        scanning_circle = findViewById(R.id.scanning_circle);
        menuView = findViewById(R.id.menuView);
        demand_name = findViewById(R.id.demand_name);
        service_number = findViewById(R.id.service_number);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_publish_demand_success_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // With a null bundle the three ids stay null; a missing demandName then appears as the
        // text "null" in the title built by initTopView.
        if (mBundle != null) {
            requireId = mBundle.getString("requireId");
            skillId = mBundle.getString("skillId");
            demandName = mBundle.getString("demandName");
        }
    }

    @Override
    protected void init() {
        // Created before initCountDown, because the timer's onFinish uses it to route.
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        diffuseView.start();//开始呼叫
        //我要邀约按钮
        invitation_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x30), (int) getResources().getDimension(R.dimen.x2), Color.parseColor("#ff4d4b"), Color.parseColor("#ffffff")));
        initCountDown();
        initTopView();
        initAnimation();
        // The provider list is requested one second after the skill request; the reply later adds
        // items to diffuseview_parent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestServiceProviderList(requireId);//搜索匹配通知
            }
        }, 1000);

        mPresenter.requestNeedSkill(skillId);//请求推荐服务
    }

    public void initTopView() {
        int statusHeight = WindowUtils.getStatusHeight(this);//获取 状态栏高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        lp.setMargins(0, statusHeight, 0, 0);
        relativeLayout.setLayoutParams(lp);
        demand_name.setText(demandName + "需求发布成功");
    }

    /**
     * 倒计时
     */
    private void initCountDown() {
        count_down.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x22), 0, 0, Color.parseColor("#60000000")));
        // 60000 ms total with a tick each 1000 ms; the integer division in onTick shows whole
        // seconds, e.g. 45300 ms left gives "45S".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                count_down.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                //倒计时结束后跳转到需求管理
                commonProjectUtilInterface.urlIntentJudge(context, "TeltarexPlatformRoute://moduleName=同城&tab=需求管理", "");
                FinishA();
            }
        };
        timer.start();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.citywide_commonmodule_anim_rotate_clockwise_scanning);
        LinearInterpolator interpolator = new LinearInterpolator();//匀速
        animation.setInterpolator(interpolator);
        scanning_circle.startAnimation(animation);
    }

    @Override
    protected void setListeners() {
        invitation_btn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.invitation_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("demandInfoId", requireId);
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/DemandInfoActivity", bundle);
            // Stopping the timer first keeps onFinish from routing a second time to demand
            // management once this screen is leaving.
            timer.cancel();
            FinishA();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();//停止倒计时
        }
        handler.removeCallbacksAndMessages(null);
        diffuseView.stop();//停止
        scanning_circle.clearAnimation();//停止动画
    }

    @Override
    public void setServiceProviderLayout(List<CityWide_BusinessModule_Bean_ServiceProvider> serviceProviderList) {
        if (serviceProviderList != null) {
            int size;
            // At most ten providers are placed; for a list of 14 the text reads 10 and items 0 to
            // 9 are shown.
            if (serviceProviderList.size() <= 10) {
                size = serviceProviderList.size();
            } else {
                size = 10;
            }
            service_number.setText("已为您通知" + size + "位服务者");
            for (int i = 0; i < size; i++) {
                // Inflated with no parent so it can be measured on its own before being added with
                // random margins.
                final View childview = View.inflate(context, R.layout.citywide_businessmodule_item_scanning_layout, null);
                CircleImageView user_head_portrait = childview.findViewById(R.id.user_head_portrait);
                TextView distance = childview.findViewById(R.id.distance);
                final ImageView distance_img = childview.findViewById(R.id.distance_img);

                //服务提供者头像加载
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(serviceProviderList.get(i).getHeadPortraitUrl(), user_head_portrait);
                distance.setText(serviceProviderList.get(i).getDistance() + "km");
                // The place icon is tinted with the app colour and set as the background of the
                // distance icon.
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_place, (int) getResources().getDimension(R.dimen.x25), (int) getResources().getDimension(R.dimen.x25));
                vectorDrawableCompat.setTint(getResources().getColor(R.color.citywide_commonmodule_app_color));
                distance_img.setBackgroundDrawable(vectorDrawableCompat);


                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //得到控件宽高
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // UNSPECIFIED specs give the item its natural size, needed to keep its random
                // margins inside the parent.
                childview.measure(widthSpec, heightSpec);
                int widthC = childview.getMeasuredWidth();
                int heightC = childview.getMeasuredHeight();
                //布局宽高-控件宽高
                int min = 0;
                // If onWindowFocusChanged has not run yet, widthP is 0, so this becomes 1 and the
                // margin comes out 0.
                int maxleft = Math.max(widthP - widthC, 1);
                int maxtop = Math.max(heightP - heightC, 1);
                L.e("suijishu", (maxleft) + "....." + (maxtop));
                Random random = new Random();
                // nextInt(bound) needs bound > 0, so maxleft is kept at least 1 and an item not
                // narrower than the parent gets margin 0. The
                // result is already below maxleft, so "% (maxleft + 1)" and "+ min" leave it
                // unchanged. For example, parent 600 px and item 120 px give maxleft 480, so the
                // margin is 0..479 and the item stays inside the parent.
                int marginleft = random.nextInt(maxleft) % (maxleft - min + 1) + min;
                // Same range rule vertically: maxtop is kept at least 1 so nextInt does not
                // throw.
                int margintop = random.nextInt(maxtop) % (maxtop - min + 1) + min;
                lp.setMargins(marginleft, margintop, 0, 0);
                // Each item is added 800 ms after the one before, so the first appears at once and
                // the tenth at 7200 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        diffuseview_parent.addView(childview, lp);
                    }
                }, 800 * i);

            }

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reads the container size once the window has focus; this runs again on each later focus
        // change and overwrites both values.
        super.onWindowFocusChanged(hasFocus);
        //获取diffuseview_parent布局的width与heigth
        widthP = diffuseview_parent.getWidth();
        heightP = diffuseview_parent.getHeight();
        L.e("aaa", "aaaa" + diffuseview_parent.getWidth() + "bbb" + diffuseview_parent.getHeight());
    }

    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                //设置图片
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }

            @Override
            public void configItemText(TextView textView) {
                //设置文字
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                textView.setTextColor(Color.parseColor("#000000"));
                // setTextSize takes sp by default, so the pixel dimension is divided by
                // scaledDensity; 48 px at a scaledDensity of 2.0 gives 24 sp, which draws as 48
                // px.
                textView.setTextSize(getResources().getDimension(R.dimen.x24) / metric.scaledDensity);
                textView.setPadding(0, 20, 0, 0);
            }
        });
        //设置小圆点资源
        menuView.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);
        //设置GridView的背景色
        menuView.setGridViewBackgroundColor(R.color.white);
        //设置GridView的verticalspacing
        menuView.setGridViewVerticalSpacing(1);
        //设置gridView的horizontalspacing
        menuView.setGridViewHorizontalSpacing(1);
        //设置菜单项的图片宽高
        menuView.setMenuImageSize((int) getResources().getDimension(R.dimen.x60));

        /*服务推荐View*/
        menuView.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);

        //菜单项点击回调
        menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                //获取参数
                String firstInfo = urlInfo[0];
                String secondInfo = urlInfo[1];

            }
        });
    }

}
