/*
 * Shows the top page of the user center: a banner carousel driven by a circular countdown, either
 * login and register buttons or the user's avatar, and a two-column grid of activity entries.
 * Whenever the page becomes visible or resumes, requestHttpMethod refreshes the login area from
 * the stored user info and asks the presenter for banner and activity data, which arrive through
 * setBannerViewPagerData and setActivityView. When the countdown ends, or when an up arrow is
 * clicked or the activity grid is dragged, an EventBus event is posted that asks the parent pager
 * to show item 1. The same paths set the application-wide userCenterCountdown flag, so the
 * countdown only advances the pager while that flag is still false. Activity configuration
 * received over EventBus is kept in mMiddleActivityBeen and returned by getActivityConfiguration.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.CircleTextProgressbar;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.Adapter.OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.userinfomodule.CustomView.OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean.OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean.OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_TopPresenter;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心
 */
@SuppressLint("ValidFragment")
public class OilBenefit_UserInfoModule_Fra_UserCenterTop_View extends OilBenefit_UserInfoModule_BaseNoToolbarFragment<OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract.Presenter, OilBenefit_UserInfoModule_Fra_UserCenter_TopPresenter> implements OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract.View {

    // 自动轮播页面
    private BannerViewPagers bannerViewPagers;
    // 底部活动页面
    private RecyclerView      bottomActivityRecyclerView;
    // 活动适配器
    OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising bottom_activity_adapter;
    // 倒计时
    CircleTextProgressbar cusCircleTextProgressbar;

    /**
     * Holds the register and login buttons; updateView shows it only when no user info is stored.
     */
    private LinearLayout layoutLoging;
    private TextView btnTopRegister;
    private TextView btnTopLoging;

    /**
     * Scrolled back to the top each time the page is reported as hidden.
     */
    private OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView top_scrollview;

    /**
     * Clicking either arrow moves the parent pager to item 1 and sets the countdown flag.
     */
    private ImageView imgUp1;
    private ImageView imgUp2;

    private LinearLayout layoutHeader;
    private CircleImageView user_icon;

    /**
     * Previous and next buttons for the banner, handled by bannerOnTouchListener instead of click
     * listeners.
     */
    private ImageView imgBtnLast;
    private ImageView imgBtnNext;

    RelativeLayout parentLayout;

    // 通过EventBus接收的活动配置数据
    List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;

    /**
     * Set in init() and used to open the URLs of banner pages and activity items.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mOilBenefitCommonModuleProjectUtilInterface;

    public static Fragment newInstance( Bundle arguments) {
        OilBenefit_UserInfoModule_Fra_UserCenterTop_View fragment = new OilBenefit_UserInfoModule_Fra_UserCenterTop_View();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The visibility hint can arrive before onResume and before the views exist, so it registers
     * on EventBus here as well. It guards the scroll view against null for the same reason.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both this method and onResume register, and EventBus rejects a second registration of
        // the same subscriber, so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // requestHttpMethod does nothing until mPresenter is set, so an early hint is harmless.
        if(isVisibleToUser){
            requestHttpMethod();
        } else if (top_scrollview != null) {
            top_scrollview.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * Data is refreshed on every resume. The parent fragment also calls this onResume directly for
     * its current page, so one resume can trigger more than one request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        requestHttpMethod();
    }

    /**
     * Unregisters and stops both the auto scroll and the countdown, and detaches the page
     * listener, so no banner or countdown callback reaches this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if(bannerViewPagers!=null) {
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
        }
        if(cusCircleTextProgressbar!=null)
            cusCircleTextProgressbar.stop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tvBtnRegister){
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        }else if(v.getId() == R.id.tvBtnLoging){
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        }else if(v.getId() == R.id.imgUp1 || v.getId() == R.id.imgUp2){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                }
            }, 300);
            PublicProject_CommonModule_Application.userCenterCountdown = true;
        }else if(v.getId() == R.id.civUserIcon){
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        }
    }

    @Override
    public void onCreate( Bundle arguments) {
        super.onCreate(arguments);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.oilbenefit_userinfo_fra_user_center_top_layout, null);
    }

    /**
     * Looks up every view into fields that init, setListeners and the callbacks later use without
     * null checks.
     */
    @Override
    protected void initMyView() {
        parentLayout = (RelativeLayout) public_view.findViewById(R.id.parentLayout);
        top_scrollview = (OilBenefit_UserInfoModule_CustomView_UserCenter_VerticalScrollView) public_view.findViewById(R.id.OilBenefit_UserInfoModule_cusTopVerticalScrollView);

        cusCircleTextProgressbar = (CircleTextProgressbar) public_view.findViewById(R.id.cusCircleTextProgressbar);
        bottomActivityRecyclerView = (RecyclerView)public_view.findViewById(R.id.recViewForActivity);
        bannerViewPagers = (BannerViewPagers) public_view.findViewById(R.id.bannerLayout);
        layoutLoging = (LinearLayout)public_view.findViewById(R.id.lyLoging);
        btnTopRegister = (TextView) public_view.findViewById(R.id.tvBtnRegister);
        btnTopLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        layoutHeader = (LinearLayout) public_view.findViewById(R.id.lyHeader);
        user_icon= (CircleImageView) public_view.findViewById(R.id.civUserIcon);

        imgUp1 = (ImageView) public_view.findViewById(R.id.imgUp1);
        imgUp2 = (ImageView) public_view.findViewById(R.id.imgUp2);

        imgBtnLast = (ImageView) public_view.findViewById(R.id.imgBtnLast);
        imgBtnNext = (ImageView) public_view.findViewById(R.id.imgBtnNext);
    }

    /**
     * The presenter is initialised first, then the project util that the banner and activity
     * listeners depend on, then the grid, the button styles and the banner size.
     */
    @Override
    protected void init() {
        mPresenter.initP();

        mOilBenefitCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();

        initRecyclerView();
        initViewStyle();
        initBannerViewPager();
    }

    /**
     * 初始化控件样式
     */
    private void initViewStyle() {
        btnTopLoging.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x6), (int)context.getResources().getDimension(R.dimen.x1), context.getResources().getColor(R.color.oilbenefit_commonmodule_app_color), context.getResources().getColor(R.color.oilbenefit_commonmodule_app_color)));
        btnTopRegister.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x6), (int)context.getResources().getDimension(R.dimen.x1), context.getResources().getColor(R.color.oilbenefit_commonmodule_app_color), context.getResources().getColor(R.color.oilbenefit_commonmodule_app_color)));

        // Gives the activity grid a rounded background, using the same helper as the login and
        // register buttons.
        bottomActivityRecyclerView.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x10), (int)context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fbf3f3"), Color.parseColor("#ffffff")));
    }

    /**
     * 初始化轮播控件高度
     */
    public void initBannerViewPager(){
        // Each banner page is sized to the full window width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowUtils.getWindowWidth(context), WindowUtils.getWindowHeight(context));
        bannerViewPagers.setBannerLayoutParams(layoutParams);
    }

    @Override
    protected void setListeners() {
        btnTopRegister.setOnClickListener(this);
        btnTopLoging.setOnClickListener(this);
        imgUp1.setOnClickListener(this);
        imgUp2.setOnClickListener(this);
        user_icon.setOnClickListener(this);

        // Each button gets its own listener instance; the instance tells previous from next by
        // view id.
        imgBtnLast.setOnTouchListener(new bannerOnTouchListener());
        imgBtnNext.setOnTouchListener(new bannerOnTouchListener());
        // Any drag over the activity grid acts like clicking imgUp1, so it moves the parent pager
        // to item 1. Returning false leaves the touch to the RecyclerView as well.
        bottomActivityRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE){
                    imgUp1.performClick();
                }
                return false;
            }
        });

        bannerViewPagers.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void  UrlSkip(String... urlInfo) {
                // The banner passes the URL at index 0 and the title at index 1; fewer than two
                // strings would throw.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView(){
        // 两列网格布局
        bottomActivityRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * userInfoBean不为null，表示用户已登录
     * @param userInfoBean
     */
    public void updateView(OilBenefit_CommonModule_UserInfoBean userInfoBean) {
        // A non-null bean means a user is logged in: the login buttons are hidden and the avatar
        // is loaded from getHeadPhoto(). For null the reverse is shown.
        if(userInfoBean != null){
            layoutLoging.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.VISIBLE);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadPhoto(), user_icon);
        }else{
            layoutLoging.setVisibility(View.VISIBLE);
            layoutHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新用户信息并请求轮播和活动配置数据
     */
    public void requestHttpMethod(){
        // mPresenter can still be null when setUserVisibleHint fires before the fragment is set
        // up, so the whole refresh is skipped then.
        if(mPresenter!=null){
            updateView(mUserInfoApplicationInterface.getUseInfoVo());
            mPresenter.requestBannerPagerData();
            mPresenter.getAdvertisingConfigurationData();
        }
    }

    /**
     * Configures the banner and then hands its paging to the countdown. The banner's own auto
     * scroll is stopped, a 3000 ms countdown starts, and every page change restarts it.
     */
    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        // The cast assumes the tag layout sits inside a RelativeLayout, as the later getParent()
        // cast does too.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);

        ((RelativeLayout)bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));

        // 是否隐藏图片轮示点
        bannerViewPagers.setBannerDotsVisibility(View.GONE);
        // 是否显示标题
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);

        // 设置自定义图片加载形式,其中ImageView imageView是轮播控件的图片，String path是图片展示的路径
        bannerViewPagers.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String path) {
                // Clears any padding the banner applies, so each image fills its page.
                imageView.setPadding(0,0,0,0);
                OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayMemoryCacheNoAnimateImage(path, imageView);
            }
        });

        // 设置轮播页面数据
        bannerViewPagers.setBannerViewPager(viewPagerBeanList);
        // 轮播切换监听，切换时重启倒计时
        bannerViewPagers.setBannerTabListener(new BannerViewPagers.BannerTabListener() {
            @Override
            public void onBannerTabListener(int index, int count) {
                // Restarting on every page change gives each banner page a full countdown.
                cusCircleTextProgressbar.reStart();
            }
        });

        // 停止自动轮播
        bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
        // 开始倒计时
        startCountDownTimer(3000);
    }

    /**
     * A null list is ignored. The first non-null list creates the adapter and its click listener;
     * later lists replace the adapter's data and refresh it.
     */
    @Override
    public void setActivityView(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        if(beans != null){
            if(bottom_activity_adapter==null){
                bottom_activity_adapter = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                // 设置适配器
                bottomActivityRecyclerView.setAdapter(bottom_activity_adapter);
                bottom_activity_adapter.setOnItemClickListener(new OnItemClickListener<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // Opens the URL and title of the clicked item from the adapter's current
                        // data, so items added after a setData are handled too.
                        mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(), mData.get(position).getTitle());
                    }
                });
            }else{
                bottom_activity_adapter.setData(beans);
                bottom_activity_adapter.notifyDataSetChanged();
            }
         }
    }

    /**
     * @see OilBenefit_UserInfoModule_Fra_UserCenterTop_Contract.View#getActivityConfiguration()
     */
    @Override
    public List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration() {
        // Stays null until the first configuration event has been received.
        return mMiddleActivityBeen;
    }

    /**
     * Runs a circular countdown of the given milliseconds, with progress reported to listener id
     * 1. Progress 100 ends it; any other value updates the remaining seconds shown.
     */
    private void startCountDownTimer(int time) {
        cusCircleTextProgressbar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);

        cusCircleTextProgressbar.setOutLineColor(Color.parseColor("#20dbdbdb"));
        cusCircleTextProgressbar.setTimeMillis(time);
        cusCircleTextProgressbar.setInCircleColor(Color.parseColor("#20000000"));
        cusCircleTextProgressbar.setProgressColor(context.getResources().getColor(R.color.oilbenefit_commonmodule_app_color));
        cusCircleTextProgressbar.setProgressLineWidth(1);



        cusCircleTextProgressbar.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // At 100 the bar stops. If the flag is still false, item 1 of the parent pager is
                // requested after 300 ms and the flag is set, so this only happens once per flag
                // value.
                if(progress==100){
                    cusCircleTextProgressbar.stop();
                    if(!PublicProject_CommonModule_Application.userCenterCountdown){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    EventBus.getDefault().post(new OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                            }
                        }, 300);
                        PublicProject_CommonModule_Application.userCenterCountdown = true;
                    }
                }else{
                    // Seconds left are derived by integer division. Progress 0 to 32 shows "3s",
                    // 33 to 65 shows "2s", 66 to 98 shows "1s", and 99 shows "0s".
                    cusCircleTextProgressbar.setText( 3 - progress/33 + "s");
                }
            }
        });


        // The countdown is always restarted, but it is only visible while the flag is false. Once
        // the flag is set it runs hidden, and finishing posts nothing.
        cusCircleTextProgressbar.reStart();
        if(!PublicProject_CommonModule_Application.userCenterCountdown){
            cusCircleTextProgressbar.setVisibility(View.VISIBLE);
        }else{
            cusCircleTextProgressbar.setVisibility(View.GONE);
        }
     }

    /**接收活动配置数据*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration eventBus){
        // The isReceive flag marks the event object as consumed, so only the first subscriber to
        // see a given event stores its list.
        if(!eventBus.isReceive()){
            eventBus.setReceive(true);
            mMiddleActivityBeen = eventBus.getMiddleActivityBeen();
        }
    }

    /**
     * DOWN pauses the banner and the countdown. UP moves one page from getNowIndex() and restarts
     * the countdown; with a current index of 2, the previous button sets 1 and the next button
     * sets 3. CANCEL only restarts the countdown without paging.
     */
    private class bannerOnTouchListener  implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
                    cusCircleTextProgressbar.stop();
                    break;
                case MotionEvent.ACTION_UP:
                    // Stays 0 if the touched view is neither button.
                    int index =0;
                    if(v.getId()==R.id.imgBtnLast){
                        index = bannerViewPagers.getNowIndex()-1;
                    }else  if(v.getId()==R.id.imgBtnNext){
                        index = bannerViewPagers.getNowIndex()+1;
                    }

                    bannerViewPagers.setCurrentItem(index);
                    cusCircleTextProgressbar.reStart();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cusCircleTextProgressbar.reStart();
                    break;
                default:
                    break;
            }
            // Consuming ACTION_DOWN is needed for the listener to receive the UP or CANCEL that
            // resumes the countdown.
            return true;
        }
    }
}
