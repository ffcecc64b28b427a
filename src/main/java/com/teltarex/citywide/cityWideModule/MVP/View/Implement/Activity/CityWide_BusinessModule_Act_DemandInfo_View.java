/*
 * Shows the detail page of one demand. The id read from the launch bundle goes to the presenter in
 * init, and data comes back through setDemandInfoData for the header and requirement rows and
 * through setDemandApplicantInfos for the applicants. The applicants fill two linked lists: a
 * one-row strip of avatars whose indicator follows the first visible entry of the vertical service
 * list below it. A payment click in the service list opens a pay-password dialog, whose confirmed
 * password goes with the order number to the presenter. A pay-status event from EventBus triggers
 * the presenter's requestApplicants. The earnest money kept from the demand data is handed to the
 * service list adapter, so demand info has to arrive before the applicants or the default "0" is
 * used.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandInfo_ServiceList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_DemandInfo_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillInvitedOthers;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_DemandInfo_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :通用——需求详情页面
 */
@Route("TeltarexCityWideRoute://TeltarexCityWide/DemandInfoActivity")
public class CityWide_BusinessModule_Act_DemandInfo_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_DemandInfo_Contract.Presenter, CityWide_BusinessModule_Act_DemandInfo_Presenter> implements CityWide_BusinessModule_Act_DemandInfo_Contract.View {

    /**
     * Read from the "demandInfoId" bundle extra in getBundleValues and passed unchanged to the
     * presenter in init; Bundle.getString gives null when the extra is absent.
     */
    String demandInfoId;
    CircleImageView iconImg;
    TextView titleTxt, earnestMoneyTxt;
    private TextView issueTimeTxt, appointTimeTxt, overTimeTxt;
    TextView inviteNumTxt;
    LinearLayout inviteNumTxtLayout, emptyDataLinear;
    private RecyclerView needsRecyclerView;
    RecyclerView tablayoutReyclerView, demandInfoReyclerView;
    private TextView serviceModeTxt, sexTxt, needsTxt;
    CityWide_CommonModule_BasicAdapter tablayoutReyclerAdapter;
    CityWide_BusinessModule_Adapter_DemandInfo_ServiceList demandInfoServiceListAdapter;
    AppBarLayout appBarLayout;
    /**
     * Adapter position of the avatar that shows the tab indicator. It starts at 0 and is replaced
     * by the first visible position of demandInfoReyclerView when its scroll state changes, so
     * both lists share this one index.
     */
    int currentIndex = 0;
    private LinearLayout citywide_businessmodule_demand_info_ll;
    private ImageView citywide_businessmodule_demand_info_img_up;

    @Override
    protected void initMyView() {

        this.appBarLayout = (AppBarLayout) findViewById(R.id.mAppBarLayout);
        iconImg = (CircleImageView) findViewById(R.id.citywide_businessmodule_demand_info_icon);
        titleTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_title);
        issueTimeTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_issueTime);
        earnestMoneyTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_earnestMoney);
        appointTimeTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_appointTime);
        overTimeTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_overTime);
        sexTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_sex);
        serviceModeTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_service);
        needsTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_needs);
        emptyDataLinear = (LinearLayout) findViewById(R.id.citywide_businessmodule_demand_info_emptyDataLinear);
        needsRecyclerView = (RecyclerView) findViewById(R.id.citywide_businessmodule_demand_info_needsRecyclerView);

        inviteNumTxtLayout = (LinearLayout) findViewById(R.id.citywide_businessmodule_demand_info_inviteNumLayout);
        inviteNumTxt = (TextView) findViewById(R.id.citywide_businessmodule_demand_info_inviteNum);

        citywide_businessmodule_demand_info_ll = (LinearLayout) findViewById(R.id.citywide_businessmodule_demand_info_ll);
        citywide_businessmodule_demand_info_img_up = (ImageView) findViewById(R.id.citywide_businessmodule_demand_info_img_up);
        // Starts with the up arrow, matching imgType 0 where the collapsible section is shown;
        // onClick swaps the icon on each toggle.
        citywide_businessmodule_demand_info_img_up.setImageDrawable(ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_up, R.color.publicproject_commonmodule_divid_color));

        tablayoutReyclerView = (RecyclerView) findViewById(R.id.citywide_businessmodule_tablayoutReyclerView);
        demandInfoReyclerView = (RecyclerView) findViewById(R.id.citywide_businessmodule_demandInfoReyclerView);
        // The scroll listener below acts only when the layout manager is a LinearLayoutManager, so
        // this manager is what lets the avatar indicator follow the list.
        demandInfoReyclerView.setLayoutManager(new LinearLayoutManager(context));
        /**
         * 列表滚动监听
         */
        demandInfoReyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //可见的最后一个的position
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    //可见的第一个的position
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                    if (tablayoutReyclerAdapter != null) {
                        // The strip is redrawn only when the first visible position really
                        // changed. For example, if scrolling stops with the third applicant at the
                        // top, firstItemPosition is 2, currentIndex becomes 2 and the third avatar
                        // gets the indicator. An empty list reports RecyclerView.NO_POSITION (-1),
                        // which matches no avatar, so no indicator shows.
                        if (firstItemPosition != currentIndex) {
                            currentIndex = firstItemPosition;
                            tablayoutReyclerAdapter.notifyDataSetChanged();
                        }
                    }
                    L.e("**********" + lastItemPosition + "   " + firstItemPosition);
                }
                L.e("**********");
            }
        });
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_demand_info_layout);
    }

    @Override
    protected void init() {
        // Starts loading with the id from the bundle; results come back through the View contract
        // methods further down.
        mPresenter.initPresenter(demandInfoId);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        demandInfoId = mBundle.getString("demandInfoId");
    }

    @Override
    protected void setListeners() {
        citywide_businessmodule_demand_info_img_up.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 需求详情", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Fills the header from one demand bean. getEarnestMoney must be numeric text, because
     * Double.parseDouble throws on null or non-numeric input before the amount is rounded to two
     * decimals. The raw amount is also kept for the applicant list built later.
     */
    @Override
    public void setDemandInfoData(final CityWide_BusinessModule_Bean_DemandInfo demandInfoData) {
        //头像
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(demandInfoData.getImage(), iconImg);
        //标题
        titleTxt.setText(demandInfoData.getSkillSubCategoryName());
        //时间
        issueTimeTxt.setText(demandInfoData.getOverdueTime() + "天后过期  发布时间：" + demandInfoData.getPublishTimeStr());
        //托管金额
        earnestMoneyTxt.setText("诚意金已付" + BigDecimalUtils.keep2Decimal(Double.parseDouble(demandInfoData.getEarnestMoney())) + "元 （已托管至同城平台，请放心应邀）");
        //预约时间
        appointTimeTxt.setText(demandInfoData.getPublishTimeStr());
        //结束时间
        overTimeTxt.setText(demandInfoData.getEndTimeStr());

        //服务方式
        String serviceMode = demandInfoData.getServiceMethod();
        // The service mode label is written only when the method text passes the check; otherwise
        // the view keeps whatever text the layout gave it.
        if (Textutils.checkStringNoNull(serviceMode)) {
            serviceModeTxt.setText(serviceModeName(serviceMode));
        }

        // Stored raw, not as the two-decimal text, and handed to the service list adapter when
        // applicants arrive.
        this.earnestMoney = demandInfoData.getEarnestMoney();
        //具体需求
        if (demandInfoData.getMap() != null && demandInfoData.getMap().size() > 0) {
            // Each map entry becomes one key/value row, in the map's own iteration order. With a
            // null or empty map the requirements list gets no adapter and stays empty.
            List<CityWide_CommonModule_KeyValue<String, String>> keyValueList = new ArrayList<>();
            for (Map.Entry<String, String> entry : demandInfoData.getMap().entrySet()) {
                System.out.println(entry.getKey() + ":" + entry.getValue());
                keyValueList.add(new CityWide_CommonModule_KeyValue(entry.getKey(), entry.getValue()));
            }
            needsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            needsRecyclerView.addItemDecoration(new Common_RecyclerViewDecoration(context, 1, R.drawable.common_recyclerview_divider));
            // Inline adapter that puts each entry's key and value into the two text views of one
            // row layout.
            needsRecyclerView.setAdapter(new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_KeyValue<String, String>>(context, keyValueList, R.layout.citywide_businessmodule_item_demandinfo_needs_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_KeyValue<String, String> item) {
                    holder.setText(R.id.citywide_businessmodule_demand_info_needs_key, item.getKey());
                    holder.setText(R.id.citywide_businessmodule_demand_info_needs_value, item.getValue());
                }
            });
        }
    }

    /**
     * 服务方式的名称（phone、video、online、offline），未知的为空
     */
    public static String serviceModeName(String serviceMode) {
        // Matches the four known codes exactly and case-sensitively, so "video" yields the
        // video-consultation label while "Video" or any other code returns the empty string. A
        // null argument throws NullPointerException at the first equals call.
        String modeName = "";
        if (serviceMode.equals("phone")) {
            modeName = "电话咨询";
        } else if (serviceMode.equals("video")) {
            modeName = "视频咨询";
        } else if (serviceMode.equals("online")) {
            modeName = "线上服务";
        } else if (serviceMode.equals("offline")) {
            modeName = "线下服务";
        }
        return modeName;
    }

    /**
     * Defaults to "0", so the service list still receives a value if applicants are set before
     * demand info.
     */
    String earnestMoney = "0";

    @Override
    public void setDemandApplicantInfos(List<CityWide_BusinessModule_Bean_SkillInvitedOthers> demandApplicantInfos) {
        // A null or empty list only shows the empty-data view; the invite count layout and both
        // lists keep their previous state.
        if (demandApplicantInfos != null && demandApplicantInfos.size() > 0) {
            emptyDataLinear.setVisibility(View.GONE);
            inviteNumTxtLayout.setVisibility(View.VISIBLE);
            inviteNumTxt.setText("已有" + demandApplicantInfos.size() + "位服务者应邀");

            List<String> icons = new ArrayList<>();
            for (int i = 0; i < demandApplicantInfos.size(); i++) {
                icons.add(demandApplicantInfos.get(i).getHeadPhoto());
            }

            // The span count equals the applicant count, so every avatar sits in one row; for
            // example, 4 applicants give 4 equal columns. The size check above keeps the span
            // count from being 0, which GridLayoutManager rejects with an exception.
            tablayoutReyclerView.setLayoutManager(new GridLayoutManager(context, icons.size()));
            tablayoutReyclerAdapter = new CityWide_CommonModule_BasicAdapter<String>(context, icons, R.layout.citywide_businessmodule_act_demand_info_layout_tab_item) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                    CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item, (ImageView) holder.findViewById(R.id.iv_tab_title), (int)getResources().getDimension(R.dimen.x25));
                    // Only the position equal to currentIndex shows the indicator. INVISIBLE
                    // rather than GONE keeps every tab item the same height.
                    if (currentIndex == layoutPosition) {
                        holder.findViewById(R.id.iv_tab_indicator).setVisibility(View.VISIBLE);
                    } else {
                        holder.findViewById(R.id.iv_tab_indicator).setVisibility(View.INVISIBLE);
                    }
                }
            };
            tablayoutReyclerView.setAdapter(tablayoutReyclerAdapter);

            // Receives earnestMoney as it stands at this moment, so a later setDemandInfoData call
            // does not reach this adapter.
            demandInfoServiceListAdapter = new CityWide_BusinessModule_Adapter_DemandInfo_ServiceList(context, earnestMoney, demandApplicantInfos, getIntentTool());
            demandInfoServiceListAdapter.setOnPaymentClickListener(new CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.OnPaymentClickListener() {
                @Override
                public void onPaymentClickListener(String total, final String orderSn) {
                    // total and orderSn come from the clicked row; orderSn is final so the
                    // password callback can send it together with the entered password.
                    PublicProject_CommonModule_DialogFra_PayPwd dialogFraPayPwd = PublicProject_CommonModule_DialogFra_PayPwd.getInstance(total);
                    dialogFraPayPwd.setOnPayPwdConfirmClickListener(new PublicProject_CommonModule_DialogFra_PayPwd.OnPayPwdConfirmClickListener() {
                        @Override
                        public void onPayPwdConfirmClickListener(String payPwd) {
                            // The order number and password are first turned into request
                            // parameters by the presenter, then sent as the confirm-pay request.
                            mPresenter.requestAffirmPay(mPresenter.getRequestAffirmPay_Prarms(orderSn, payPwd));
                        }
                    });
                    dialogFraPayPwd.show(getSupportFragmentManager(), "payPwdDialog");
                }
            });
            demandInfoReyclerView.setAdapter(demandInfoServiceListAdapter);
        } else {
            emptyDataLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 means the section is expanded with an up arrow, 1 means collapsed with a down arrow; only
     * onClick changes it.
     */
    private int imgType = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.citywide_businessmodule_demand_info_img_up) {
            // Each click on the arrow flips the state, hiding or showing the section and swapping
            // the icon to point the other way.
            if(imgType == 0){
                imgType=1;
                citywide_businessmodule_demand_info_ll.setVisibility(View.GONE);
                citywide_businessmodule_demand_info_img_up.setImageDrawable(ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_down, R.color.publicproject_commonmodule_divid_color));
            }else{
                imgType=0;
                citywide_businessmodule_demand_info_ll.setVisibility(View.VISIBLE);
                citywide_businessmodule_demand_info_img_up.setImageDrawable(ViewUtils.changeSVGColor(context, R.drawable.citywide_commonmodule_drawable_svg_icon_up, R.color.publicproject_commonmodule_divid_color));
            }
        }
    }

    /**
     * 注册EventBus事件-注意要取消注册
     */
    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check prevents a second register call on each resume, since EventBus
        // throws when the same subscriber registers twice. Registration lasts until onDestroy, so
        // events are also received while the page is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so unregistering does not run for a subscriber that never registered, for
        // example if the page is destroyed before its first resume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 支付成功
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPaySucceed(CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh orderPayStatueRefresh) {
        // Because the subscription is sticky, an event posted before registration is still
        // delivered once this subscribes. The handler runs on the main thread, ignores the event's
        // contents and only calls the presenter's requestApplicants.
        this.mPresenter.requestApplicants();
    }
}
