/*
 * Shows the first page of a vertical user center. The page holds a login/register prompt or the
 * user's avatar, a full-window banner with arrow buttons and a circular three-second countdown,
 * and a two-column grid of activity entries. Each time the fragment becomes visible or resumes,
 * requestHttpMethod refreshes the header and asks the presenter for banner and activity data. That
 * data comes back through setBannerViewPagerData and setActivityView. When the countdown finishes,
 * an up arrow is tapped or the grid is dragged, the fragment posts an EventBus event asking the
 * parent pager for page 1. It also sets the application-wide userCenterCountdown flag, so later
 * visits hide the countdown and skip a second switch.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment;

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
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.Adapter.FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.userinfomodule.CustomView.FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean.FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean.FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_TopPresenter;
import com.teltarex.fightGroup.userinfomodule.R;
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

@SuppressLint("ValidFragment")
public class FightGroup_UserInfoModule_Fra_UserCenterTop_View extends FightGroup_UserInfoModule_BaseNoToolbarFragment<FightGroup_UserInfoModule_Fra_UserCenterTop_Contract.Presenter, FightGroup_UserInfoModule_Fra_UserCenter_TopPresenter> implements FightGroup_UserInfoModule_Fra_UserCenterTop_Contract.View {

    /**
     * Scrolled back to the top whenever the fragment stops being visible to the user.
     */
    private FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView top_scrollview;
    private RecyclerView bottomActivityRecyclerView;
    private BannerViewPagers bannerViewPagers;
    RelativeLayout parentLayout;
    private LinearLayout layoutLoging, layoutHeader;
    private CircleImageView user_icon;
    private ImageView imgUp1, imgUp2, imgBtnLast, imgBtnNext;
    private TextView btnTopRegister, btnTopLoging;
    /**
     * Set only by the activity-configuration EventBus handler at the end of the class, so it stays
     * null until that event arrives.
     */
    List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;
    CircleTextProgressbar cusCircleTextProgressbar;
    /**
     * Assigned in init and used by both the banner and the grid to turn an item's URL and title
     * into navigation.
     */
    FightGroup_CommonModule_ProjectUtil_Interface mFightGroupCommonModuleProjectUtilInterface;

    public static Fragment newInstance(Bundle bundle) {
        FightGroup_UserInfoModule_Fra_UserCenterTop_View fragment = new FightGroup_UserInfoModule_Fra_UserCenterTop_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before onResume, so registration happens here as well. The
        // isRegistered check is needed because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Becoming visible reloads the data. Becoming hidden resets the scroll so the page reopens
        // at its top. top_scrollview is null until initMyView has run.
        if (isVisibleToUser) {
            requestHttpMethod();
        } else if (top_scrollview != null) {
            top_scrollview.fullScroll(View.FOCUS_UP);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Together with setUserVisibleHint, this means data can be requested on every resume and
        // on every time the fragment becomes visible.
        requestHttpMethod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this fragment. Stopping the banner and the
        // countdown keeps their callbacks from touching views after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bannerViewPagers != null) {
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
        }

        if (cusCircleTextProgressbar != null) {
            cusCircleTextProgressbar.stop();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvBtnRegister) {
            //注册
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        } else if (v.getId() == R.id.tvBtnLoging) {
            //登录
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else if (v.getId() == R.id.imgUp1 || v.getId() == R.id.imgUp2) {
            //切换到下一页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                }
            }, 300L);
            PublicProject_CommonModule_Application.userCenterCountdown = true;
        } else if (v.getId() == R.id.civUserIcon) {
            //个人信息
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.fightgroup_userinfo_fra_user_center_top_layout, null);
    }

    @Override
    protected void initMyView() {
        parentLayout = (RelativeLayout) public_view.findViewById(R.id.parentLayout);
        top_scrollview = (FightGroup_UserInfoModule_CustomView_UserCenter_VerticalScrollView) public_view.findViewById(R.id.FightGroup_UserInfoModule_cusTopVerticalScrollView);
        cusCircleTextProgressbar = (CircleTextProgressbar) public_view.findViewById(R.id.cusCircleTextProgressbar);
        bottomActivityRecyclerView = (RecyclerView) public_view.findViewById(R.id.recViewForActivity);
        bannerViewPagers = (BannerViewPagers) public_view.findViewById(R.id.bannerLayout);
        layoutLoging = (LinearLayout) public_view.findViewById(R.id.lyLoging);
        btnTopRegister = (TextView) public_view.findViewById(R.id.tvBtnRegister);
        btnTopLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        layoutHeader = (LinearLayout) public_view.findViewById(R.id.lyHeader);
        user_icon = (CircleImageView) public_view.findViewById(R.id.civUserIcon);
        imgUp1 = (ImageView) public_view.findViewById(R.id.imgUp1);
        imgUp2 = (ImageView) public_view.findViewById(R.id.imgUp2);
        //轮播图左右箭头
        imgBtnLast = (ImageView) public_view.findViewById(R.id.imgBtnLast);
        imgBtnNext = (ImageView) public_view.findViewById(R.id.imgBtnNext);
    }

    @Override
    protected void init() {
        // The project util instance must be assigned before any banner or grid item is clicked,
        // because both click handlers call it.
        mPresenter.initP();
        mFightGroupCommonModuleProjectUtilInterface = FightGroup_CommonModule_ProjectUtil_Implement.getInstance();
        initRecyclerView();
        initViewStyle();
        initBannerViewPager();
    }

    /**
     * 设置布局控件style
     */
    private void initViewStyle() {

        //注册登录背景
        btnTopLoging.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6), (int) context.getResources().getDimension(R.dimen.x1), context.getResources().getColor(R.color.fightgroup_commonmodule_app_color), context.getResources().getColor(R.color.fightgroup_commonmodule_app_color)));
        // The register button gets the same drawable parameters as the login button.
        btnTopRegister.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6), (int) context.getResources().getDimension(R.dimen.x1), context.getResources().getColor(R.color.fightgroup_commonmodule_app_color), context.getResources().getColor(R.color.fightgroup_commonmodule_app_color)));

        bottomActivityRecyclerView.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fbf3f3"), Color.parseColor("#ffffff")));
    }

    /**
     * 初始化轮播图高度
     */
    public void initBannerViewPager() {
        // The banner is sized to the full window width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowUtils.getWindowWidth(context), WindowUtils.getWindowHeight(context));
        bannerViewPagers.setBannerLayoutParams(layoutParams);
    }

    /**
     * Drives the left and right arrows by touch instead of click. Down pauses auto scroll and the
     * countdown, up moves one item from getNowIndex and restarts the countdown, and cancel only
     * restarts the countdown. Returning true consumes the gesture, so the views keep receiving its
     * later events.
     */
    private class bannerOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //按下暂停轮播
                    bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
                    cusCircleTextProgressbar.stop();
                    break;
                case MotionEvent.ACTION_UP:
                    // For example, with getNowIndex at 2, the left arrow moves to 1 and the right
                    // arrow to 3. Any other view leaves index at 0, which is the first item.
                    int index = 0;
                    if (v.getId() == R.id.imgBtnLast) {
                        index = bannerViewPagers.getNowIndex() - 1;
                    } else if (v.getId() == R.id.imgBtnNext) {
                        index = bannerViewPagers.getNowIndex() + 1;
                    }
                    bannerViewPagers.setCurrentItem(index);
                    cusCircleTextProgressbar.reStart();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cusCircleTextProgressbar.reStart();
                    break;
            }
            return true;
        }
    }

    @Override
    protected void setListeners() {
        btnTopRegister.setOnClickListener(this);
        btnTopLoging.setOnClickListener(this);
        imgUp1.setOnClickListener(this);
        imgUp2.setOnClickListener(this);
        user_icon.setOnClickListener(this);
        //轮播图左右箭头
        imgBtnLast.setOnTouchListener(new bannerOnTouchListener());
        imgBtnNext.setOnTouchListener(new bannerOnTouchListener());

        //recycle滚动时触发切换页面
        bottomActivityRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any drag on the grid acts like tapping the up arrow, which switches the parent
                // to page 1. Returning false still lets the RecyclerView handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    imgUp1.performClick();
                }
                return false;
            }
        });
        bannerViewPagers.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The callback must pass the URL at index 0 and the title at index 1. Fewer than
                // two values throws ArrayIndexOutOfBoundsException.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {

        // Two columns per row.
        bottomActivityRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * 更新页面显示
     *
     * @param userInfoBean
     */
    public void updateView(FightGroup_CommonModule_UserInfoBean userInfoBean) {

        // A null bean means no user info is stored. In that case the login/register prompt shows
        // and the avatar header hides. Otherwise the prompt hides and the avatar image is loaded.
        if (userInfoBean != null) {
            layoutLoging.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.VISIBLE);
            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadPhoto(), user_icon);
        } else {
            layoutLoging.setVisibility(View.VISIBLE);
            layoutHeader.setVisibility(View.GONE);

        }
    }

    public void requestHttpMethod() {

        // Does nothing until mPresenter exists, so an early visibility callback is harmless. The
        // header is refreshed first, from the user info returned by mUserInfoApplicationInterface.
        if (mPresenter != null) {
            updateView(mUserInfoApplicationInterface.getUseInfoVo());
            //请求Banner页面
            mPresenter.requestBannerPagerData();
            //请求活动配置
            mPresenter.getAdvertisingConfigurationData();
        }

    }


    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        // The cast requires the tag layout to sit directly in a RelativeLayout. Its layout params
        // are edited and set back so that it is centered horizontally.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        // Dots and tag titles are hidden, so the countdown ring and the arrows are the only paging
        // cues.
        bannerViewPagers.setBannerDotsVisibility(View.GONE);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // Each banner image is loaded without padding or animation.
                imageView.setPadding(0, 0, 0, 0);
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayMemoryCacheNoAnimateImage(imageUrl, imageView);
            }
        });
        bannerViewPagers.setBannerViewPager(viewPagerBeanList);
        bannerViewPagers.setBannerTabListener(new BannerViewPagers.BannerTabListener() {
            @Override
            public void onBannerTabListener(int position, int length) {
                // Every banner tab callback restarts the countdown from zero.
                cusCircleTextProgressbar.reStart();
            }
        });

        // Automatic paging is turned off right after the banner is filled. The 3000 ms countdown
        // then decides when the user center leaves this page.
        bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
        //设置开始倒计时
        startCountDownTimer(3000);
    }

    /**
     * Created on the first non-null list and reused afterwards, so the item click listener is
     * attached only once.
     */
    FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising bottom_activity_adapter;

    /**
     * recycle显示列表
     */
    @Override
    public void setActivityView(List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        // A null list is ignored and the grid keeps what it showed. A non-null list replaces the
        // adapter's data and redraws the grid.
        if (beans != null) {
            if (bottom_activity_adapter == null) {
                bottom_activity_adapter = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                bottomActivityRecyclerView.setAdapter(bottom_activity_adapter);
                //设置点击事件
                bottom_activity_adapter.setOnItemClickListener(new OnItemClickListener<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // position indexes the adapter's own list, mData, so it matches the item
                        // that was tapped.
                        mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(), mData.get(position).getTitle());
                    }
                });
            } else {
                bottom_activity_adapter.setData(beans);
                bottom_activity_adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration() {
        return mMiddleActivityBeen;
    }

    /**
     * 开始倒计时，倒计时完成，跳转到下一个页面
     *
     * @param time 毫秒
     */
    private void startCountDownTimer(int time) {
        // Configures the ring as a count over the given milliseconds, attaches the progress
        // listener and starts it. Each call replaces the listener on the same progress bar.
        cusCircleTextProgressbar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        cusCircleTextProgressbar.setOutLineColor(Color.parseColor("#20dbdbdb"));
        cusCircleTextProgressbar.setTimeMillis(time);
        cusCircleTextProgressbar.setInCircleColor(Color.parseColor("#20000000"));
        cusCircleTextProgressbar.setProgressColor(context.getResources().getColor(R.color.fightgroup_commonmodule_app_color));
        cusCircleTextProgressbar.setProgressLineWidth(1);
        cusCircleTextProgressbar.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {

                // Progress 100 means the countdown is complete. The ring is stopped, and the
                // switch to page 1 is posted only while the flag is still false. Nothing in these
                // files sets the flag back to false.
                if (progress == 100) {

                    cusCircleTextProgressbar.stop();
                    if (!PublicProject_CommonModule_Application.userCenterCountdown) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //切换到下一页面
                                EventBus.getDefault().post(new FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                            }
                        }, 300L);
                        PublicProject_CommonModule_Application.userCenterCountdown = true;
                    }
                } else {
                    // Shows whole seconds left using integer division. Progress 0 gives "3s", 33
                    // gives "2s", 66 gives "1s" and 99 gives "0s".
                    cusCircleTextProgressbar.setText(3 - progress / 33 + "s");
                }
            }
        });

        // The countdown restarts even when the flag is already true. In that case the ring is only
        // hidden, and its completion posts nothing.
        cusCircleTextProgressbar.reStart();
        if (!PublicProject_CommonModule_Application.userCenterCountdown) {
            cusCircleTextProgressbar.setVisibility(View.VISIBLE);
        } else {
            cusCircleTextProgressbar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration eventBus) {
        // The receive flag lives on the event object. Only the first handler that sees a given
        // event stores its list, and later deliveries of that same object are ignored.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            mMiddleActivityBeen = eventBus.getMiddleActivityBeen();
        }
    }
}
