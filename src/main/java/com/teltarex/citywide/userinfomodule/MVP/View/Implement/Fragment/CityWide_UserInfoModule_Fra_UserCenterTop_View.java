/*
 * Drives the top page of the user center, which shows either the login and register buttons or the
 * user's avatar, a banner carousel with a circular countdown bar, and a two-column grid of
 * advertising entries. requestHttpMethod runs when the page becomes visible or resumes: it redraws
 * the header from the stored user info and asks the presenter for banner and advertising data. The
 * presenter then calls back into setBannerViewPagerData and setActivityView. Tapping an up arrow,
 * dragging in the grid, or letting the countdown reach 100 posts an EventBus event asking the
 * parent pager for item 1. The static flag
 * PublicProject_CommonModule_Application.userCenterCountdown records that this hand-off has
 * happened, so the countdown does not post it again. Activity configuration lists arrive by
 * EventBus and are handed back out through getActivityConfiguration.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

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
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.CustomView.CityWide_UserInfoModule_CustomView_UserCenter_VerticalScrollView;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenterTop_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean.CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean.CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_UserCenter_TopPresenter;
import com.teltarex.citywide.userinfomodule.R;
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
public class CityWide_UserInfoModule_Fra_UserCenterTop_View
    extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_UserCenterTop_Contract.Presenter, CityWide_UserInfoModule_Fra_UserCenter_TopPresenter>
    implements CityWide_UserInfoModule_Fra_UserCenterTop_Contract.View
{

    CityWide_CommonModule_Application mCommonApplication;

    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    RelativeLayout parentLayout;
    private CityWide_UserInfoModule_CustomView_UserCenter_VerticalScrollView top_scrollview;

    CircleTextProgressbar cusCircleTextProgressbar;

    private RecyclerView bottomActivityRecyclerView;

    private BannerViewPagers bannerViewPagers;
    private LinearLayout layoutLoging;
    private TextView btnTopRegister, btnTopLoging;
    private LinearLayout layoutHeader;
    private CircleImageView user_icon;
    private ImageView imgUp1;
    private ImageView imgUp2;
    private ImageView imgBtnLast;
    private ImageView imgBtnNext;

    CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising bottom_activity_adapter;
    List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> mMiddleActivityBeen;

    public static Fragment newInstance(Bundle bundle) {
        CityWide_UserInfoModule_Fra_UserCenterTop_View fragment = new CityWide_UserInfoModule_Fra_UserCenterTop_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onResume, so the subscriber is registered here as
        // well, guarded against registering twice. It is only unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // requestHttpMethod already does nothing while mPresenter is null. The scroll view is null
        // until initMyView has run, hence the extra check on the hidden branch, which returns the
        // scroll view to its top.
        if (isVisibleToUser) {// 相当于Fragment的onResume
            requestHttpMethod();
        } else if (top_scrollview != null) {// 相当于Fragment的onPause
            top_scrollview.fullScroll(View.FOCUS_UP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshes on every resume as well as on a visibility change, so the header and both data
        // sets are reloaded whenever the page is shown again.
        requestHttpMethod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops auto-scroll, detaches the page-change listener and stops the countdown, so that no
        // banner or timer callback reaches this fragment after it is destroyed.
        if (bannerViewPagers != null) {
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager()
                            .setOnPageChangeListener(null);
        }
        if (cusCircleTextProgressbar != null) {
            cusCircleTextProgressbar.stop();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvBtnRegister) {
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        } else if (v.getId() == R.id.tvBtnLoging) {
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else if (v.getId() == R.id.imgUp1 || v.getId() == R.id.imgUp2) {
            // The page switch is posted 300 ms later rather than at once, but the flag on the
            // following lines is set immediately. This means a countdown that finishes in between
            // will not post a second switch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                }
            },300);
            PublicProject_CommonModule_Application.userCenterCountdown = true;
        } else if (v.getId() == R.id.civUserIcon) {
            getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /****************************************************************/
    /********                    Override_Method             ********/
    /****************************************************************/

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the root layout's own layout parameters are not applied
        // here. The result becomes public_view, which initMyView reads.
        return inflater.inflate(R.layout.citywide_userinfo_fra_user_center_top_layout, null);
    }

    @Override
    protected void initMyView() {
        parentLayout = (RelativeLayout) public_view.findViewById(R.id.parentLayout);
        top_scrollview = (CityWide_UserInfoModule_CustomView_UserCenter_VerticalScrollView) public_view.findViewById(R.id.CityWide_UserInfoModule_cusTopVerticalScrollView);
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
        imgBtnLast = (ImageView) public_view.findViewById(R.id.imgBtnLast);
        imgBtnNext = (ImageView) public_view.findViewById(R.id.imgBtnNext);
    }

    @Override
    protected void init() {
        mCommonApplication = CityWide_CommonModule_Application.getInstance();
        // The presenter is initialised before the views are configured. The project util instance
        // must be assigned before setListeners installs the banner URL callback that uses it.
        mPresenter.initP();
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        initRecyclerView();
        initViewStyle();
        initBannerViewPager();
    }

    private void initViewStyle() {
        // The login and register buttons get the same drawable, built from the same dimensions and
        // the app colour. The grid below gets a larger radius dimension with fixed light colours.
        btnTopLoging.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6),
                                                                  (int) context.getResources().getDimension(R.dimen.x1),
                                                                  context.getResources().getColor(R.color.citywide_commonmodule_app_color),
                                                                  context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        btnTopRegister.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6),
                                                                  (int) context.getResources().getDimension(R.dimen.x1),
                                                                  context.getResources().getColor(R.color.citywide_commonmodule_app_color),
                                                                  context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        bottomActivityRecyclerView.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10),
                                                                  (int) context.getResources().getDimension(R.dimen.x1),
                                                                  Color.parseColor("#fbf3f3"),
                                                                  Color.parseColor("#ffffff")));
    }

    public void initBannerViewPager() {
        // The banner is sized to the whole window, taking both its width and its height from
        // WindowUtils.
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
        // Each arrow gets its own listener instance. Because the listener consumes every touch,
        // these arrows never fire onClick, and all paging happens in bannerOnTouchListener.
        imgBtnLast.setOnTouchListener(new bannerOnTouchListener());
        imgBtnNext.setOnTouchListener(new bannerOnTouchListener());

        // Every ACTION_MOVE inside the grid performs a click on imgUp1, which schedules a switch
        // to pager item 1. Returning false leaves the event to the RecyclerView itself.
        bottomActivityRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    imgUp1.performClick();
                }
                return false;
            }
        });

        bannerViewPagers.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The banner is expected to pass at least two strings, the URL first and the title
                // second. Fewer than two throws ArrayIndexOutOfBoundsException.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    public void initRecyclerView() {
        // Advertising entries are laid out two per row.
        bottomActivityRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /*********************************************************************************/
    /*************************************  业务代码  ******************************/
    /*********************************************************************************/

    public void updateView(CityWide_CommonModule_UserInfoBean userInfoBean) {
        // A null bean is treated as logged out, which shows the login and register row and hides
        // the avatar header. A non-null bean does the opposite and loads the avatar from
        // getHeadPhoto.
        if (userInfoBean != null) {
            layoutLoging.setVisibility(View.GONE);
            layoutHeader.setVisibility(View.VISIBLE);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadPhoto(), user_icon);
        } else {
            layoutLoging.setVisibility(View.VISIBLE);
            layoutHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 请求网络数据更新View
     */
    public void requestHttpMethod() {
        // Before the presenter is attached, nothing runs at all, not even the header update.
        if (mPresenter != null) {
            // mUserInfoApplicationInterface comes from the base fragment. Its getUseInfoVo result,
            // possibly null, decides which header row is shown.
            updateView(mUserInfoApplicationInterface.getUseInfoVo());
            mPresenter.requestBannerPagerData();
            mPresenter.getAdvertisingConfigurationData();
        }
    }

    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        // The tag strip is centred horizontally and its parent is made transparent. Both casts
        // require the strip's layout params and its parent to be RelativeLayout, otherwise a
        // ClassCastException is thrown.
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        bannerViewPagers.setBannerDotsVisibility(View.GONE);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                imageView.setPadding(0, 0, 0, 0);
                // Item images drop their padding and load from the memory cache without an
                // animation.
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayMemoryCacheNoAnimateImage(imageUrl,imageView);
            }
        });
        bannerViewPagers.setBannerViewPager(viewPagerBeanList);
        bannerViewPagers.setBannerTabListener(new BannerViewPagers.BannerTabListener() {
            @Override
            public void onBannerTabListener(int currentItem, int total) {
                // Every banner tab change restarts the countdown bar from zero.
                cusCircleTextProgressbar.reStart();
            }
        });
        // Auto-scroll is stopped after the data is set, and a 3000 ms countdown is started in its
        // place.
        bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
        startCountDownTimer(3000);
    }

    @Override
    public void setActivityView(final List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        // A null list is ignored. The first non-null list creates the adapter and its click
        // handler, and later lists only replace the adapter's data.
        if (beans != null) {
            if (bottom_activity_adapter == null) {
                bottom_activity_adapter = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                bottomActivityRecyclerView.setAdapter(bottom_activity_adapter);
                bottom_activity_adapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // The clicked item is read from mData as passed at click time, so it
                        // reflects any list that setData has put in later.
                        mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(), mData.get(position).getTitle());
                    }
                });
            } else {
                bottom_activity_adapter.setData(beans);
                bottom_activity_adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> getActivityConfiguration() {
        // Returns the list taken from the last unhandled configuration event, or null if none has
        // arrived yet.
        return mMiddleActivityBeen;
    }

    /**
     * The time parameter is in milliseconds. The bar counts up, and its listener is registered
     * under id 1.
     */
    private void startCountDownTimer(int time) {
        cusCircleTextProgressbar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        cusCircleTextProgressbar.setOutLineColor(Color.parseColor("#20dbdbdb"));
        cusCircleTextProgressbar.setTimeMillis(time);
        cusCircleTextProgressbar.setInCircleColor(Color.parseColor("#20000000"));
        cusCircleTextProgressbar.setProgressColor(context.getResources().getColor(R.color.citywide_commonmodule_app_color));
        cusCircleTextProgressbar.setProgressLineWidth(1);
        cusCircleTextProgressbar.setCountdownProgressListener(1, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                // At 100 the bar stops. Only the first completion while the flag is still false
                // posts the switch to item 1, and it then sets the flag so that later countdowns
                // stay silent.
                if (progress == 100) {
                    cusCircleTextProgressbar.stop();
                    if (!PublicProject_CommonModule_Application.userCenterCountdown) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(1));
                            }
                        },300);
                        PublicProject_CommonModule_Application.userCenterCountdown = true;
                    }
                } else {
                    // Integer division turns progress into seconds left. Progress 0 to 32 shows
                    // 3s, 33 to 65 shows 2s, 66 to 98 shows 1s, and 99 shows 0s.
                    cusCircleTextProgressbar.setText((3 - progress / 33) + "s");
                }
            }
        });
        // The bar is restarted whether or not it is shown. Once the flag is set it runs hidden,
        // and its completion no longer posts anything.
        cusCircleTextProgressbar.reStart();
        if (!PublicProject_CommonModule_Application.userCenterCountdown) {
            cusCircleTextProgressbar.setVisibility(View.VISIBLE);
        } else {
            cusCircleTextProgressbar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setViewPagerCurrent(CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration eventBus) {
        // The same event object reaches every subscriber, so the first handler marks it as
        // received and later handlers skip it. Only that first handler stores the list.
        if (!eventBus.isReceive()) {
            eventBus.setReceive(true);
            mMiddleActivityBeen = eventBus.getMiddleActivityBeen();
        }
    }

    private class bannerOnTouchListener
        implements View.OnTouchListener
    {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On press, both auto-scroll and the countdown are stopped. On release, the banner
            // moves one item back or forward from getNowIndex and the countdown restarts. A
            // cancelled touch only restarts the countdown, without paging.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    bannerViewPagers.getAutoScrollViewPager().stopAutoScroll();
                    cusCircleTextProgressbar.stop();
                    break;
                case MotionEvent.ACTION_UP:
                    // Stays 0 only for a view that is neither arrow. This listener is attached to
                    // the two arrows alone.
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
            // Consuming every event is what lets the view receive the matching ACTION_UP and
            // ACTION_CANCEL after ACTION_DOWN.
            return true;
        }
    }

}
