/*
 * Shows a user center page: a logged-in or logged-out header with wallet figures, a two-column
 * promotion grid, lists of selected events and services, an unread-notice dot and a scrolling
 * notice strip. Data is requested from mPresenter on onResume and whenever the fragment becomes
 * visible after its layout exists, and the contract's view methods fill the widgets from the
 * results. Each of the three lists gets its adapter on the first non-null list and reuses it after
 * that. init relies on initMyView having already looked up the widgets. Clicks open screens
 * through string routes, and two actions post EventBus events after a 300 ms delay.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.Fragment;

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
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.userinfomodule.Adapter.FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity;
import com.teltarex.fightGroup.userinfomodule.Adapter.FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising;
import com.teltarex.fightGroup.userinfomodule.Adapter.FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Service;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean.FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.EventBusBean.FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;
import com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment.FightGroup_UserInfoModule_Fra_UserCenter_MiddlePresenter;
import com.teltarex.fightGroup.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

// 设置 基本 信息
@SuppressLint("ValidFragment")
public class FightGroup_UserInfoModule_Fra_UserCenterMiddle_View extends
        FightGroup_UserInfoModule_BaseNoToolbarFragment<FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter, FightGroup_UserInfoModule_Fra_UserCenter_MiddlePresenter> implements
        FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract.View {
    // 登录 与 未登录;
    LinearLayout logingLayout;
    /**
     * Both buttons sit inside logingLayout, which updateView shows only when it receives null user
     * info.
     */
    TextView btnLoging, btnRegister;
    ImageView imgSetting;

    FrameLayout noticeLayout;

    LinearLayout llyArrowDown;
    // 登录  ；
    CircleImageView mUserIcon;
    LinearLayout llyUserInfo;

    TextView mUserNickName;//用户名
    /**
     * mRecyclerView holds advertising entries in a two-column grid; the other two are vertical
     * lists, all set up in initRecyclerView.
     */
    RecyclerView mRecyclerView, recViewSelectedEvents, recViewForService;

    /**
     * These show the user's sums in dark text, or "--" in grey #999999 when there is no user info.
     */
    TextView tvCommission, tvBalance; //  佣金  ， 余额；
    LinearLayout layExpress, layHomepage; // 快递 ；   个人主页；

    // 公告 (滚动)
    AutoScrollTextView autoScrollTextView;

    /**
     * imgNoticeNews is the dot that setIsShowNotice shows or hides; imgDown's click posts a pager
     * page-0 event.
     */
    ImageView imgDown, imgNotice, imgNoticeNews; //  箭头 ，通知中心 相关图标 ；
    /**
     * Set once in init from the city in the application's stored location info; it is not
     * refreshed by requestHttpMethod.
     */
    TextView textLocation; // 定位位置信息

    /**
     * The three adapters stay null until the first non-null list arrives; later lists go through
     * replaceAll on the same adapter, so the RecyclerView's adapter is never swapped.
     */
    FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising mMain_userCenterMiddle_activity_adapter;
    FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Service mFightGroupUserInfoModuleUserCenterBottomAdapter;
    FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity mInfoModuleAdapterUserCenterMiddleActivity;


    // 工具类 ；
    FightGroup_CommonModule_ProjectUtil_Interface mFightGroupCommonModuleProjectUtilInterface;

    /**
     * Any Bundle passed in is attached with setArguments before the fragment is returned.
     */
    public static Fragment newInstance(Bundle args) {
        FightGroup_UserInfoModule_Fra_UserCenterMiddle_View fragment = new FightGroup_UserInfoModule_Fra_UserCenterMiddle_View();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can be reported before the layout is inflated, so a request is made only once
        // public_view exists and its widgets can be filled.
        if (isVisibleToUser&&public_view!=null){
            requestHttpMethod();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both this and setUserVisibleHint call requestHttpMethod, so a fragment that is resumed
        // and then shown visible can send two requests in a row.
        requestHttpMethod();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch matches one clicked view id; ids without a branch are left to super.onClick.
        if (v.getId() == R.id.tvBtnLoging) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else if (v.getId() == R.id.tvBtnRegister) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");
        } else if (v.getId() == R.id.imgDown) {
            // The event is posted from a Handler created on the calling thread's looper, 300 ms
            // after the click, asking the pager to show item 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FightGroup_UserInfoModule_Eventbus_UserCenterViewPagerCurrentItem(0));
                }
            }, 300);
        } else if (v.getId() == R.id.civUserIcon) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        } else if (v.getId() == R.id.imgNotice) {
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/MessageCenterActivity");
        }else if (v.getId() == R.id.imgBtnSetting) {
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity");
        }else  if (v.getId() == R.id.layHomepage) {
            // layHomepage is visible only after updateView got non-null info; the current user id
            // is passed under the key "serverMid".
            Bundle bundle = new Bundle();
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
        // Inflating with a null parent means the root's XML layout params are not applied at this
        // point.
        return inflater.inflate(R.layout.fightgroup_userinfo_fra_user_center_middle_layout, null);
    }

    @Override
    protected void init() {
        // The presenter is initialized first, before the util singleton and the lists that later
        // callbacks use.
        mPresenter.initP();
        // Set here before any item click can fire, since the advertising and notice click handlers
        // route URLs through it.
        mFightGroupCommonModuleProjectUtilInterface = FightGroup_CommonModule_ProjectUtil_Implement.getInstance();
        initRecyclerView();
        // Assumes the application already holds a location info object; the city text is shown as
        // returned.
        textLocation.setText(FightGroup_CommonModule_Application.getInstance().getUserLocationInfo().getCity());

    }

    @Override
    protected void initMyView() {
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
         textLocation = (TextView)  public_view.findViewById(R.id.tvLocation);;

        btnRegister = (TextView) public_view.findViewById(R.id.tvBtnRegister);

        imgSetting = (ImageView)  public_view.findViewById(R.id.imgBtnSetting);


        recViewForService = (RecyclerView) public_view.findViewById(R.id.recViewForService);

        tvCommission = (TextView) public_view.findViewById(R.id.tvCommission);
        tvBalance = (TextView) public_view.findViewById(R.id.tvBalance);

        autoScrollTextView = (AutoScrollTextView) public_view.findViewById(R.id.autoScrollTextView);

        layExpress = (LinearLayout) public_view.findViewById(R.id.layExpress);
        layHomepage = (LinearLayout) public_view.findViewById(R.id.layHomepage);
    }

    @Override
    protected void setListeners() {
        // Only these seven views forward clicks to onClick; noticeLayout and llyArrowDown get no
        // listener here.
        btnLoging.setOnClickListener(this);
        imgDown.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        imgNotice.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        layHomepage.setOnClickListener(this);
    }

    @Override
    public void updateView(FightGroup_UserInfoModule_Bean_UserCenterUserInfo userInfoBean) {
        // Non-null info switches to the logged-in layout; null restores the default head image and
        // "--" placeholders, e.g. no user gives tvBalance "--" in #999999.
        if (userInfoBean!=null){
            layHomepage.setVisibility(View.VISIBLE);
            logingLayout.setVisibility(View.GONE);

            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(userInfoBean.getHeadImg(), mUserIcon);
            // The nickname field shows the mobile number, wrapped by Textutils.checkText like the
            // other fields.
            mUserNickName.setText(Textutils.checkText(userInfoBean.getMobile()));

            tvCommission.setText(Textutils.checkText(userInfoBean.getBrokerageSum()));
            tvCommission.setTextColor(Color.parseColor("#333333"));

            tvBalance.setText(Textutils.checkText(userInfoBean.getUsableBalance()));
            tvBalance.setTextColor(Color.parseColor("#333333"));
        }else {
            layHomepage.setVisibility(View.GONE);
            logingLayout.setVisibility(View.VISIBLE);

            mUserIcon.setImageResource(R.drawable.publicproject_commonmodule_icon_normal_head_gray);
            tvCommission.setText("--");
            tvCommission.setTextColor(Color.parseColor("#999999"));
            tvBalance.setText("--");
            tvBalance.setTextColor(Color.parseColor("#999999"));

        }
    }

    /***********************
     * 请求 网络数据 ;
     *******************************************************************************************************************************************************/

    public void requestHttpMethod() {
        // If the presenter is not yet attached, the request is skipped; no retry is scheduled.
        if (mPresenter!=null){
            mPresenter.requestData();
        }
    }

    /***********************
     * 初始化 recview;
     *******************************************************************************************************************************************************/
    public void initRecyclerView() {
        // With two columns, five advertising entries fill three rows, the last holding one item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recViewSelectedEvents.setLayoutManager(new LinearLayoutManager(context));
        recViewForService.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off on all three lists so that an enclosing scrolling parent
        // handles the scroll instead of each list.
        mRecyclerView.setNestedScrollingEnabled(false);
        recViewSelectedEvents.setNestedScrollingEnabled(false);
        recViewForService.setNestedScrollingEnabled(false);
    }


    @Override
    public void setMoneyActivityData(final List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> activity_been) {
        // Advertising data goes straight to setActivityView, which both fills the grid and
        // rebroadcasts the list.
        setActivityView(activity_been);
    }

    @Override
    public void setIsShowNotice(boolean isShowNotice) {
        // The flag is inverted relative to the dot: true hides imgNoticeNews, false draws an
        // orange #fe982a gradient shape into it and shows it.
        if (isShowNotice) {
            imgNoticeNews.setVisibility(View.GONE);
        } else {
            imgNoticeNews.setImageDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x6), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#fe982a"), Color.parseColor("#fe982a")));
            imgNoticeNews.setVisibility(View.VISIBLE);
        }
    }

    // 活动位置信息
    public void setActivityView(final List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> beans) {
        // A null list leaves both the grid and any previous data untouched and posts nothing.
        if (beans != null) {
            // The same list is broadcast over EventBus 300 ms later so other subscribers receive
            // the advertising configuration.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FightGroup_UserInfoModule_EventBus_UserCenter_Middle_ActivityConfiguration(beans));
                }
            }, 300);
            if (mMain_userCenterMiddle_activity_adapter == null) {
                mMain_userCenterMiddle_activity_adapter = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Advertising(context, beans);
                mRecyclerView.setAdapter(mMain_userCenterMiddle_activity_adapter);
                mMain_userCenterMiddle_activity_adapter.setOnItemClickListener(new OnItemClickListener<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising>() {
                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> mData) {
                        // The tapped item's URL and title are read from the adapter's current
                        // data, so the handler stays correct after replaceAll.
                        mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(context, mData.get(position).getUrl(),mData.get(position).getTitle());
                    }
                });
            } else {
                // replaceAll swaps the adapter's data, and notifyDataSetChanged then redraws every
                // row.
                mMain_userCenterMiddle_activity_adapter.replaceAll(beans);
                mMain_userCenterMiddle_activity_adapter.notifyDataSetChanged();
            }
        }
    }

    // 下部 - 服务配置信息
    @Override
    public void setConfigurationDataView(final List<FightGroup_UserInfoModule_Bean_UserCenter_Child> beans) {
        // Same lazy pattern as the grid; a null list keeps the previous service entries.
        if (beans != null) {

            if (mFightGroupUserInfoModuleUserCenterBottomAdapter == null) {
                // The service adapter is built with null as its third argument, and onDestroy
                // later calls its onDestroy.
                mFightGroupUserInfoModuleUserCenterBottomAdapter = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Service(context, beans,null);
                recViewForService.setAdapter(mFightGroupUserInfoModuleUserCenterBottomAdapter);
            }else{
                mFightGroupUserInfoModuleUserCenterBottomAdapter.replaceAll(beans);
                mFightGroupUserInfoModuleUserCenterBottomAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void setSelectedEventsData(final List<FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity> activity_been) {
        // Same lazy pattern for the selected events list; null input keeps what is shown.
        if (activity_been != null) {
            if (mInfoModuleAdapterUserCenterMiddleActivity == null) {
                mInfoModuleAdapterUserCenterMiddleActivity = new FightGroup_UserInfoModule_Adapter_UserCenterMiddle_Activity(context, activity_been);
                recViewSelectedEvents.setAdapter(mInfoModuleAdapterUserCenterMiddleActivity);
            }else{
                mInfoModuleAdapterUserCenterMiddleActivity.replaceAll(activity_been);
                mInfoModuleAdapterUserCenterMiddleActivity.notifyDataSetChanged();
            }

        }
    }



    /***********************
     * 首页公告跑马灯  ；
     *******************************************************************************************************************************************************/
    private List<View> initAutoScroll_Views(List<FightGroup_CommonMoudle_Bean_CarouselDynamic> dynamicBeanList) {
        // Returns null rather than an empty list when the input is null or empty, and that null is
        // passed to setViews unchanged.
        List<View> views = null;
        if (dynamicBeanList != null && dynamicBeanList.size() > 0) {
            views = new ArrayList<>();
            for (FightGroup_CommonMoudle_Bean_CarouselDynamic carouselDynamic : dynamicBeanList) {
                // One single-line TextView per notice, cut with an ellipsis at the end, built in
                // list order so view index equals list index.
                TextView textView = new TextView(context);
                textView.setText(Textutils.checkText(carouselDynamic.getTitle()));
                textView.setTextColor(Color.parseColor("#333333"));
                // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX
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
    public void setAutoScrollTextView(final List<FightGroup_CommonMoudle_Bean_CarouselDynamic> listBeen) {

        //设置渐变背景
        layExpress.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x10), (int) getResources().getDimension(R.dimen.x1), Color.parseColor("#bbbbbb"), Color.parseColor("#ffffff")));

        List<View> views = initAutoScroll_Views(listBeen);
        // Passing the views replaces whatever notices the strip showed before.
        autoScrollTextView.setViews(views);
        autoScrollTextView.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int itemNum, View view) {
                // itemNum indexes listBeen directly because the views were built in the same
                // order; an id of 42 gives HOST_WX + "noticeDetail?id=42" with an empty title.
                mFightGroupCommonModuleProjectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.HOST_WX + "noticeDetail?id=" + listBeen.get(itemNum).getId(), "");
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Of the three adapters, only the service adapter is given an onDestroy call, and only if
        // it was ever created.
        if (mFightGroupUserInfoModuleUserCenterBottomAdapter!=null){
            mFightGroupUserInfoModuleUserCenterBottomAdapter.onDestroy();
        }
    }
}
