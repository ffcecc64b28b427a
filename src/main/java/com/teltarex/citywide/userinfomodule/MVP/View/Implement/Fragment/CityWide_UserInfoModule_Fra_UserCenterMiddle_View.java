/*
 * Renders the user-center middle page of a fragment: the login or profile header, commission and
 * balance figures, an unread-notice badge, three lists and a scrolling notice strip. The presenter
 * is asked for data on every resume and whenever the page becomes visible with its view built, and
 * it pushes results back through the contract's set and update methods. Each list keeps one lazily
 * created adapter that is reused and refilled on later calls, so repeated refreshes do not rebuild
 * the RecyclerViews. Clicks either open screens through router URIs or post EventBus events after
 * a 300 ms delay.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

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
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_UserCenterMiddle_Service;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean.CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.EventBusBean.CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_UserCenter_MiddlePresenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_UserCenterMiddle_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter, CityWide_UserInfoModule_Fra_UserCenter_MiddlePresenter> implements CityWide_UserInfoModule_Fra_UserCenterMiddle_Contract.View {

    LinearLayout llyUserInfo; //个人信息
    LinearLayout llyArrowDown; //箭头
    CircleImageView mUserIcon; //用户头像
    LinearLayout logingLayout; //没有登陆
    LinearLayout layHomepage;//个人信息
    TextView btnLoging; //登陆入口
    TextView mUserNickName; //昵称
    /**
     * Laid out as a two-column grid by initRecyclerView and filled by setActivityView; its item
     * taps open each entry's URL.
     */
    RecyclerView mRecyclerView; //活动 轮播文案
    RecyclerView recViewSelectedEvents; //精选活动
    ImageView imgDown; //向下箭头
    FrameLayout noticeLayout; //消息
    ImageView imgNotice;
    ImageView imgNoticeNews;
    TextView textLocation;  //定位
    TextView btnRegister;
    ImageView imgSetting;
    RecyclerView recViewForService; //服务 条目
    TextView tvCommission; //佣金
    TextView tvBalance; //余额
    AutoScrollTextView autoScrollTextView;//自动轮播条
    LinearLayout layExpress;//轮播条布局

    /**
     * Dispatches on view id after the base class handles the click first; ids not listed here do
     * nothing extra. Most branches open a screen by router URI; only the profile branch passes a
     * Bundle.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvBtnLoging) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else if (v.getId() == R.id.tvBtnRegister) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        } else if (v.getId() == R.id.imgDown) {
            // The event is posted on a fresh Handler 300 ms later rather than at once, so the tap
            // returns before any subscriber reacts. It carries index 0, and what that index
            // selects is decided by the subscriber.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CityWide_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(0));
                }
            }, 300);
        } else if (v.getId() == R.id.civUserIcon) { //个人信息
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        } else if (v.getId() == R.id.imgNotice) { //通知
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/MessageCenterActivity");
        } else if (v.getId() == R.id.imgBtnSetting) { //设置
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity");
        }else if (v.getId()==R.id.layHomepage){
            // Passes the current user id from the shared application under the key serverMid; this
            // assumes getUseInfoVo() is non-null whenever layHomepage is clickable, which
            // updateView only makes visible for a non-null user bean.
            Bundle bundle = new Bundle();
            bundle.putString("serverMid", mCommonApplication.getUseInfoVo().getUserId());
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/personalDataActivity",bundle);
        }
    }

    /**
     * Refreshes on every resume, so returning from login, settings or profile screens reloads the
     * header and lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestHttpMethod();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The public_view check keeps a visibility change that arrives before the view is built
        // from requesting data whose callbacks would touch unbound widgets. Together with onResume
        // this can fire twice for one appearance, so requests may repeat.
        if (isVisibleToUser && public_view != null) {
            requestHttpMethod();
        }
    }

    /**
     * Returns a new instance carrying the given Bundle as its arguments; a null bundle is simply
     * stored as no arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        CityWide_UserInfoModule_Fra_UserCenterMiddle_View fragment = new CityWide_UserInfoModule_Fra_UserCenterMiddle_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All three adapter fields stay null until their list first arrives non-null, then are reused
     * for every later refresh of the same RecyclerView.
     */
    CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising mMain_userCenterMiddle_activity_adapter;//轮播活动
    CityWide_UserInfoModule_Adapter_UserCenterMiddle_Service mCityWideUserInfoModuleUserCenterBottomAdapter; //服务条目
    CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity mInfoModuleAdapterUserCenterMiddleActivity;
    /**
     * Both helpers are looked up once in init and held for the click handlers and item listeners
     * below.
     */
    CityWide_CommonModule_Application mCommonApplication; //公共全局
    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_user_center_middle_layout, null);
    }

    @Override
    protected void init() {
        // The presenter is initialised before anything else here, ahead of the first requestData
        // call from onResume or the visibility hint.
        mPresenter.initP();
        mCommonApplication = CityWide_CommonModule_Application.getInstance();
        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        // Relies on the RecyclerViews already being bound by initMyView; calling it earlier would
        // fail on null views.
        initRecyclerView();
        // Reads the city from the application's stored location info chain with no null checks, so
        // both the location object and the application instance must exist at this point.
        textLocation.setText(CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getCity());
    }

    @Override
    protected void initMyView() {
        // Binds every widget from the inflated layout; all later methods assume these fields are
        // non-null.
        llyArrowDown = (LinearLayout) public_view.findViewById(R.id.llyArrowDown);
        mUserIcon = (CircleImageView) public_view.findViewById(R.id.civUserIcon);
        llyUserInfo = (LinearLayout) public_view.findViewById(R.id.llyUserInfo);
        logingLayout = (LinearLayout) public_view.findViewById(R.id.llyLoging);
        btnLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        mUserNickName = (TextView) public_view.findViewById(R.id.tvNickname);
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
        // Only these seven views route to onClick; the arrow layout, info layout and notice frame
        // are bound but get no listener here.
        btnLoging.setOnClickListener(this);
        imgDown.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        imgNotice.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        layHomepage.setOnClickListener(this);
    }

    @Override
    public void updateView(CityWide_UserInfoModule_Bean_UserCenterUserInfo userInfoBean) {
        //更新我们的view
        if (userInfoBean != null) {
            layHomepage.setVisibility(View.VISIBLE);
            logingLayout.setVisibility(View.GONE);
            //表示已经登陆后重新刷新
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadImg(), mUserIcon);
            // The nickname view is filled from the bean's mobile value, passed through
            // Textutils.checkText like the two amounts below.
            mUserNickName.setText(Textutils.checkText(userInfoBean.getMobile()));
            tvCommission.setText(Textutils.checkText(userInfoBean.getBrokerageSum()));
            // Amounts are drawn in the darker text color when real figures are present, and in the
            // lighter one with "--" when logged out, so both figures switch color together with
            // their text.
            tvCommission.setTextColor(Color.parseColor("#333333"));
            tvBalance.setText(Textutils.checkText(userInfoBean.getUsableBalance()));
            tvBalance.setTextColor(Color.parseColor("#333333"));
        } else {
            layHomepage.setVisibility(View.GONE);
            logingLayout.setVisibility(View.VISIBLE);
            // Resets the avatar to the default grey head so a previous user's image does not stay
            // after logout; the nickname text is left unchanged.
            mUserIcon.setImageResource(R.drawable.publicproject_commonmodule_icon_normal_head_gray);
            tvCommission.setText("--");
            tvCommission.setTextColor(Color.parseColor("#999999"));
            tvBalance.setText("--");
            tvBalance.setTextColor(Color.parseColor("#999999"));
        }

    }

    /**
     * Safe to call before the presenter exists; it silently does nothing then.
     */
    public void requestHttpMethod() {
        if (mPresenter != null) {
            mPresenter.requestData();
        }
    }

    public void initRecyclerView() {
        // Only the activity list is a two-column grid; the other two are vertical lists. Nested
        // scrolling is turned off on all three so they do not take scroll gestures as separate
        // scrollers.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context,2));
        recViewSelectedEvents.setLayoutManager(new LinearLayoutManager(context));
        recViewForService.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        recViewSelectedEvents.setNestedScrollingEnabled(false);
        recViewForService.setNestedScrollingEnabled(false);
    }

    @Override
    public void setMoneyActivityData(List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> activity_been) {
        // Delegates to setActivityView, which both fills the grid and rebroadcasts the list.
        setActivityView(activity_been);
    }

    @Override
    public void setIsShowNotice(boolean isShowNotice) {
        // True hides the badge; false draws the badge as a gradient drawable sized from the x6 and
        // x1 dimensions and shows it.
        if (isShowNotice) {
            imgNoticeNews.setVisibility(View.GONE);
        } else {
// 有未读消息
            imgNoticeNews.setImageDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6), ((int) context.getResources().getDimension(R.dimen.x1)), Color.parseColor("#fe982a"), Color.parseColor("#fe982a")));
            imgNoticeNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置轮播活动
     *
     * @param beans
     */
    public void setActivityView(final List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        // A null list changes nothing, leaving the previous adapter contents and skipping the
        // broadcast.
        if (beans != null) {
            // The same list is rebroadcast 300 ms later as a configuration event; the final
            // parameter lets the delayed Runnable capture it.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    EventBus.getDefault().post(new CityWide_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(beans));
                }
            }, 300);
            if (mMain_userCenterMiddle_activity_adapter == null) {
                // The first non-null list creates the adapter and attaches the click listener
                // once; later calls only replace data, so the listener is not added again.
                mMain_userCenterMiddle_activity_adapter = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                mRecyclerView.setAdapter(mMain_userCenterMiddle_activity_adapter);
                mMain_userCenterMiddle_activity_adapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // Uses the adapter's own data list at the tapped position, so taps always
                        // follow the latest replaceAll contents.
                        mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context,mData.get(position).getUrl(),mData.get(position).getTitle());
                    }
                });
            } else {
                // replaceAll swaps the contents and notifyDataSetChanged redraws the whole list;
                // for example a refresh going from 4 entries to 2 shows just the 2 new ones.
                mMain_userCenterMiddle_activity_adapter.replaceAll(beans);
                mMain_userCenterMiddle_activity_adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置配置信息
     *
     * @param beans
     */
    @Override
    public void setConfigurationDataView(List<CityWide_UserInfoModule_Bean_UserCenter_Child> beans) {
        if (beans != null) {
            if (mCityWideUserInfoModuleUserCenterBottomAdapter == null) {
                // The service adapter is created with a null third argument and otherwise follows
                // the same create-once, refill-later pattern.
                mCityWideUserInfoModuleUserCenterBottomAdapter = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Service(context, beans, null);
                recViewForService.setAdapter(mCityWideUserInfoModuleUserCenterBottomAdapter);
            } else {
                mCityWideUserInfoModuleUserCenterBottomAdapter.replaceAll(beans);
                mCityWideUserInfoModuleUserCenterBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setSelectedEventsData(List<CityWide_UserInfoModule_Bean_UserCenterMiddle_Activity> activity_been) {
        if (activity_been != null) {
            // Same lazy pattern for the selected-events list; a null list leaves the current
            // contents as they are.
            if (mInfoModuleAdapterUserCenterMiddleActivity == null) {
                mInfoModuleAdapterUserCenterMiddleActivity = new CityWide_UserInfoModule_Adapter_UserCenterMiddle_Activity(context, activity_been);
                recViewSelectedEvents.setAdapter(mInfoModuleAdapterUserCenterMiddleActivity);
            } else {
                mInfoModuleAdapterUserCenterMiddleActivity.replaceAll(activity_been);
                mInfoModuleAdapterUserCenterMiddleActivity.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the service adapter receives an onDestroy call; the other two adapters are left to
        // be released with the fragment.
        if (mCityWideUserInfoModuleUserCenterBottomAdapter != null) {
            mCityWideUserInfoModuleUserCenterBottomAdapter.onDestroy();
        }
    }
    //region--轮播条相关--
    private List<View> initAutoScroll_Views(final List<CityWide_CommonMoudle_Bean_CarouselDynamic> dynamicBeanList) {
        // Returns null, not an empty list, for null or empty input, and that null is handed
        // straight to AutoScrollTextView.setViews.
        List<View> views = null;
        if (dynamicBeanList != null && dynamicBeanList.size() > 0) {
            views = new ArrayList<>();
            for (CityWide_CommonMoudle_Bean_CarouselDynamic carouselDynamic : dynamicBeanList) {
                // One TextView per item, in list order, so a view's position equals its item's
                // index in the list; with 3 items there are 3 views, and tapping view 1 reads item
                // 1.
                TextView textView = new TextView(context);
                textView.setText(Textutils.checkText(carouselDynamic.getTitle()));
                textView.setTextColor(Color.parseColor("#333333"));
                // The size is given in raw pixels from the x28 dimension, so it is not scaled
                // again as sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x28));
                // Single line with an end ellipsis keeps a long title from growing the strip's
                // height.
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                views.add(textView);
            }
        }
        return views;
    }

    @Override
    public void setAutoScrollTextView(final List<CityWide_CommonMoudle_Bean_CarouselDynamic> listBeen) {
        // The strip's rounded, bordered background is rebuilt on every call from the x10 radius
        // and x1 stroke dimensions.
        layExpress.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x10), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#bbbbbb"), Color.parseColor("#ffffff")));
        List<View> views = initAutoScroll_Views(listBeen);
        autoScrollTextView.setViews(views);
        autoScrollTextView.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Builds the notice address from HOST_WX plus the tapped item's id, so id 42 gives
                // HOST_WX + "noticeDetail?id=42", and opens it with an empty title. It uses the
                // list captured by this call, which matches the views built from that same list.
                mCityWideCommonModuleProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.HOST_WX + "noticeDetail?id=" + listBeen.get(position).getId(), "");
            }
        });
    }
    //endregion
}
