/*
 * Drives the middle page of the user center: it shows the user's account summary, an advertising
 * grid, a selected-events list, a service list and a scrolling notice line. initMyView binds the
 * widgets, setListeners routes their clicks to onClick, and init then sets up the presenter,
 * utility object and layout managers, so init must run after initMyView. Data is requested from
 * the presenter on every resume and whenever the page becomes visible, and the presenter answers
 * through the contract's set and update callbacks. Those callbacks create each adapter on the
 * first non-null list and afterwards replace its contents. Clicks either open router URIs or post
 * EventBus events after a 300 ms delay.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.AutoScrollTextView;
import com.obtevo.lib.CircleImageView;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_Application;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.userinfomodule.Adapter.OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Activity;
import com.teltarex.oilBenefit.userinfomodule.Adapter.OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.oilBenefit.userinfomodule.Adapter.OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Service;
import com.teltarex.oilBenefit.userinfomodule.Base.OilBenefit_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Fragment.OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean.OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.EventBusBean.OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.oilBenefit.userinfomodule.MVP.Model.Bean.ResponseBean.OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Fragment.OilBenefit_UserInfoModule_Fra_UserCenter_MiddlePresenter;
import com.teltarex.oilBenefit.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View extends OilBenefit_UserInfoModule_BaseNoToolbarFragment<OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter,
        OilBenefit_UserInfoModule_Fra_UserCenter_MiddlePresenter> implements OilBenefit_UserInfoModule_Fra_UserCenterMiddle_Contract.View {
    RecyclerView recViewForService;
    LinearLayout llyArrowDown;
    CircleImageView mUserIcon;
    LinearLayout llyUserInfo;
    LinearLayout logingLayout;
    TextView btnLoging;
    TextView mUserNickName;
    ImageView mUserIvLevelIcon;
    RecyclerView mRecyclerView;
    RecyclerView recViewSelectedEvents;
    /**
     * Advertising adapter for the two-column grid; null until the first non-null list reaches
     * setActivityView.
     */
    OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising mMain_userCenterMiddle_activity_adapter;
    ImageView imgDown;
    ImageView imgNotice;
    ImageView imgNoticeNews;
    FrameLayout noticeLayout;
    TextView textLocation;
    TextView btnRegister;
    ImageView imgSetting;
    TextView tvCommission;
    TextView tvBalance;
    AutoScrollTextView autoScrollTextView;
    LinearLayout layExpress;
    LinearLayout layHomepage;
    /**
     * Service-list adapter for recViewForService; it is the only adapter released in onDestroy.
     */
    OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Service mOilBenefitUserInfoModuleUserCenterBottomAdapter;

    /**
     * Selected-events adapter, created lazily by setSelectedEventsData.
     */
    OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Activity mInfoModuleAdapterUserCenterMiddleActivity;
    /**
     * Stays null until init runs; the item click handlers below call through it, so they rely on
     * init having run first.
     */
    OilBenefit_CommonModule_ProjectUtil_Interface mOilBenefitCommonModuleProjectUtilInterface;
    /**
     * The bundle becomes the fragment's arguments, so it survives the fragment being recreated by
     * the system.
     */
    public static Fragment newInstance(Bundle bundle) {
        OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View fragment = new OilBenefit_UserInfoModule_Fra_UserCenterMiddle_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The hint can arrive before the layout exists, so the public_view check stops a request
     * before the views are bound. Together with onResume, this can request data more than once for
     * a single appearance.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (public_view != null) {
                requestHttpMethod();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, for example when returning from the login or settings screens
        // opened in onClick.
        requestHttpMethod();
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; the view id then chooses at most one branch, and
        // ids with no branch do nothing.
        super.onClick(v);
        if (v.getId() == R.id.tvBtnLoging) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else if (v.getId() == R.id.tvBtnRegister) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        } else if (v.getId() == R.id.imgDown) {
            // The Handler belongs to the thread handling the click, so after 300 ms the event
            // asking for pager page 0 is posted from that thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new OilBenefit_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(0));
                }
            }, 300);
        } else if (v.getId() == R.id.civUserIcon) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        } else if (v.getId() == R.id.imgNotice) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/MessageCenterActivity");
        } else if (v.getId() == R.id.imgBtnSetting) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity");
        } else if (v.getId() == R.id.layHomepage) {
            Bundle bundle = new Bundle();
            // Sends the current user's id under the key "serverMid"; layHomepage is only visible
            // after updateView has received a non-null user.
            bundle.putString("serverMid", mUserInfoApplicationInterface.getUseInfoVo().getUserId());
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity", bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.oilbenefit_userinfo_fra_user_center_middle_layout, null);
    }

    /**
     * The presenter is initialised before anything else, and the layout managers are set up before
     * any data callback can attach an adapter.
     */
    @Override
    protected void init() {
        mPresenter.initP();
        mOilBenefitCommonModuleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();
        initRecyclerView();
        // Shows the city from the application-wide location info once, at init time; it is not
        // refreshed by the data requests.
        textLocation.setText(OilBenefit_CommonModule_Application.getInstance().getUserLocationInfo().getCity());
    }


    @Override
    protected void initMyView() {
        llyArrowDown = (LinearLayout) public_view.findViewById(R.id.llyArrowDown);
        mUserIcon = (CircleImageView) public_view.findViewById(R.id.civUserIcon);
        llyUserInfo = (LinearLayout) public_view.findViewById(R.id.llyUserInfo);
        logingLayout = (LinearLayout) public_view.findViewById(R.id.llyLoging);
        btnLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        mUserNickName = (TextView) public_view.findViewById(R.id.tvNickname);
        mUserIvLevelIcon = (ImageView) public_view.findViewById(R.id.ivLevelIcon);
        mRecyclerView = (RecyclerView) public_view.findViewById(R.id.recViewForActivity);
        recViewSelectedEvents = (RecyclerView) public_view.findViewById(R.id.recViewSelectedEvents);
        imgDown = (ImageView) public_view.findViewById(R.id.imgDown);
        noticeLayout = (FrameLayout) public_view.findViewById(R.id.fyNotice);
        imgNotice = (ImageView) public_view.findViewById(R.id.imgNotice);
        imgNoticeNews = (ImageView) public_view.findViewById(R.id.imgNoticeNews);
        textLocation = (TextView) public_view.findViewById(R.id.tvLocation);
        btnRegister = (TextView) public_view.findViewById(R.id.tvBtnRegister);
        imgSetting = (ImageView) public_view.findViewById(R.id.imgBtnSetting);
        recViewForService = (RecyclerView) public_view.findViewById(R.id.recViewForService);
        tvCommission = (TextView) public_view.findViewById(R.id.tvCommission);
        tvBalance = (TextView) public_view.findViewById(R.id.tvBalance);
        autoScrollTextView = (AutoScrollTextView) public_view.findViewById(R.id.autoScrollTextView);
        layExpress = (LinearLayout) public_view.findViewById(R.id.layExpress);
        layHomepage = (LinearLayout) public_view.findViewById(R.id.layHomepage);
    }

    @Override
    protected void setListeners() {
        btnLoging.setOnClickListener(this);
        imgDown.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        imgNotice.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        layHomepage.setOnClickListener(this);
    }


    /**
     * A null bean means the logged-out state: the login layout replaces the homepage entry, the
     * head falls back to the grey default, and commission and balance show "--" in grey #999999
     * instead of their values in #333333.
     */
    @Override
    public void updateView(OilBenefit_UserInfoModule_Bean_UserCenterUserInfo userInfoBean) {
        if (userInfoBean != null) {
            layHomepage.setVisibility(View.VISIBLE);
            logingLayout.setVisibility(View.GONE);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadImg(), mUserIcon);
            // The nickname field shows the user's mobile number, passed through
            // Textutils.checkText.
            mUserNickName.setText(Textutils.checkText(userInfoBean.getMobile()));
            tvCommission.setText(Textutils.checkText(userInfoBean.getBrokerageSum()));
            tvCommission.setTextColor(Color.parseColor("#333333"));
            tvBalance.setText(Textutils.checkText(userInfoBean.getUsableBalance()));
            tvBalance.setTextColor(Color.parseColor("#333333"));
            // The level icon is made visible here, but a later setPartnersState call can hide it
            // again, so the last of the two calls wins.
            mUserIvLevelIcon.setVisibility(View.VISIBLE);
        } else {
            layHomepage.setVisibility(View.GONE);
            logingLayout.setVisibility(View.VISIBLE);
            mUserIcon.setImageResource(R.drawable.publicproject_commonmodule_icon_normal_head_gray);
            tvCommission.setText("--");
            tvCommission.setTextColor(Color.parseColor("#999999"));
            tvBalance.setText("--");
            tvBalance.setTextColor(Color.parseColor("#999999"));
            mUserIvLevelIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point for refreshing; does nothing while the presenter is still null.
     */
    public void requestHttpMethod() {
        if (mPresenter != null) {
            mPresenter.requestData();
        }
    }

    /**
     * 初始化RecyclerView, 因为会嵌套在NestedScrollView里面, 所以,需要禁用滚动事件
     */
    public void initRecyclerView() {
        // Advertising items use a two-column grid, while the events and service lists stack
        // vertically.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recViewSelectedEvents.setLayoutManager(new LinearLayoutManager(context));
        recViewForService.setLayoutManager(new LinearLayoutManager(context));

        mRecyclerView.setNestedScrollingEnabled(false);
        recViewSelectedEvents.setNestedScrollingEnabled(false);
        recViewForService.setNestedScrollingEnabled(false);
    }

    /**
     * 获取活动广告数据 赚钱 顶部广告
     *
     * @param activity_been
     */
    @Override
    public void setMoneyActivityData(List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> activity_been) {
        // Money-activity advertising data goes through setActivityView, which also rebroadcasts
        // it.
        setActivityView(activity_been);
    }

    @Override
    public void setIsShowNotice(boolean isShowNotice) {
        // The flag works in reverse: true hides the news dot, and false draws it as an orange
        // #fe982a gradient drawable sized from x6 and x1 and shows it.
        if (isShowNotice) {
            imgNoticeNews.setVisibility(View.GONE);
        } else {
            imgNoticeNews.setImageDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe982a"), Color.parseColor("#fe982a")));
            imgNoticeNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list is ignored, so the previous advertising data stays on screen.
     */
    public void setActivityView(final List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        if (beans != null) {
            // The same list is also posted on EventBus 300 ms later, so other subscribers receive
            // the activity configuration after this view has updated.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    EventBus.getDefault().post(new OilBenefit_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(beans));
                }
            }, 300);

            // The first non-null list creates the adapter and its click listener once; later lists
            // only replace the data and notify the adapter.
            if (mMain_userCenterMiddle_activity_adapter == null) {
                mMain_userCenterMiddle_activity_adapter = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                mRecyclerView.setAdapter(mMain_userCenterMiddle_activity_adapter);
                mMain_userCenterMiddle_activity_adapter.setOnItemClickListener(new OnItemClickListener<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<OilBenefit_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // Uses the adapter's current data at click time, so an item tapped after
                        // replaceAll opens the new item's url with its title.
                        mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(), mData.get(position).getTitle());
                    }
                });
            } else {
                mMain_userCenterMiddle_activity_adapter.replaceAll(beans);
                mMain_userCenterMiddle_activity_adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setConfigurationDataView(List<OilBenefit_UserInfoModule_Bean_UserCenter_Child> beans) {
        // Same pattern as the advertising list: ignore null, create the adapter once, then replace
        // its data.
        if (beans != null) {
            if (mOilBenefitUserInfoModuleUserCenterBottomAdapter == null) {
                mOilBenefitUserInfoModuleUserCenterBottomAdapter = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Service(context, beans, null);
                recViewForService.setAdapter(mOilBenefitUserInfoModuleUserCenterBottomAdapter);
            } else {
                mOilBenefitUserInfoModuleUserCenterBottomAdapter.replaceAll(beans);
                mOilBenefitUserInfoModuleUserCenterBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setSelectedEventsData(List<OilBenefit_UserInfoModule_Bean_UserCenterMiddle_Activity> activity_been) {
        // Same lazy create-then-replace pattern, for the selected-events list.
        if (activity_been != null) {
            if (mInfoModuleAdapterUserCenterMiddleActivity == null) {
                mInfoModuleAdapterUserCenterMiddleActivity = new OilBenefit_UserInfoModule_Adapter_UserCenterMiddle_Activity(context, activity_been);
                recViewSelectedEvents.setAdapter(mInfoModuleAdapterUserCenterMiddleActivity);
            } else {
                mInfoModuleAdapterUserCenterMiddleActivity.replaceAll(activity_been);
                mInfoModuleAdapterUserCenterMiddleActivity.notifyDataSetChanged();
            }
        }
    }

    /**
     * @return AutoScrollTextView的视图集合
     */
    private List<View> initAutoScroll_Views(List<OilBenefit_CommonMoudle_Bean_CarouselDynamic> dynamicBeanList) {
        // Returns null, not an empty list, when the input is null or empty; otherwise it returns
        // one TextView per item, in list order.
        List<View> views = null;
        if (dynamicBeanList != null && dynamicBeanList.size() > 0) {
            views = new ArrayList<>();
            for (OilBenefit_CommonMoudle_Bean_CarouselDynamic carouselDynamic : dynamicBeanList) {
                TextView textView = new TextView(context);
                textView.setText(Textutils.checkText(carouselDynamic.getTitle()));
                textView.setTextColor(Color.parseColor("#333333"));
                // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                views.add(textView);
            }
        }
        return views;
    }

    @Override
    public void setAutoScrollTextView(final List<OilBenefit_CommonMoudle_Bean_CarouselDynamic> listBeen) {
        // The bordered white background for the notice strip is rebuilt on every call.
        layExpress.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x10), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#bbbbbb"), Color.parseColor("#ffffff")));
        List<View> views = initAutoScroll_Views(listBeen);
        autoScrollTextView.setViews(views);
        autoScrollTextView.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes the list captured by this call, which matches the view
                // order built above; an item with id 42 opens HOST_WX + "noticeDetail?id=42" with
                // an empty title.
                mOilBenefitCommonModuleProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.HOST_WX + "noticeDetail?id=" + listBeen.get(position).getId(), "");
            }
        });
    }

    @Override
    public void setPartnersState(String iconUrl) {
        // Shows the level icon only when Textutils.checkStringNoNull accepts the url, and loads it
        // into the same view that updateView shows or hides.
        if (Textutils.checkStringNoNull(iconUrl)) {
            mUserIvLevelIcon.setVisibility(View.VISIBLE);
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(iconUrl, mUserIvLevelIcon);
        } else {
            mUserIvLevelIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the service adapter gets its own onDestroy call, made after the base class teardown
        // and only if the adapter was ever created.
        if (mOilBenefitUserInfoModuleUserCenterBottomAdapter != null) {
            mOilBenefitUserInfoModuleUserCenterBottomAdapter.onDestroy();
        }
    }
}
