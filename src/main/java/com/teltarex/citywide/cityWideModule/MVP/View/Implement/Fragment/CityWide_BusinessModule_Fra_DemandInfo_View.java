/*
 * Shows one applicant's demand details as one page of a custom pager. The page index and an
 * applicant parcel come from the arguments that newInstance builds, and each page registers its
 * inflated root with the pager under that index. setContentView inflates the layout into mView,
 * initMyView looks up every child view from it, and setListeners wires the phone and video rows.
 * init asks the presenter for demand data, and the contract callback showDemandData then fills the
 * age tag, the horizontal proof list, the advantage text on even pages and the state text and
 * buttons. The phone row, the video row and the right button open other screens by route URI
 * through the intent tool.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.CustomViewpager;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_Issue_ProveList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_DemandInfo_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds_Prove;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_DemandInfo_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment page that implements the demand-info view contract on a base fragment without a
 * toolbar; the base supplies the inflater, context, mPresenter and getIntentTool used below, and
 * onClick here handles its own rows before deferring to the base.
 */
public class CityWide_BusinessModule_Fra_DemandInfo_View extends CityWide_BusinessModule_BaseNoToolbarFragment<CityWide_BusinessModule_Fra_DemandInfo_Contract.Presenter,CityWide_BusinessModule_Fra_DemandInfo_Presenter> implements CityWide_BusinessModule_Fra_DemandInfo_Contract.View {
    /**
     * Pager this page registers with; set by newInstance or, for a restored page, taken from the
     * view's parent in onViewCreated.
     */
    private CustomViewpager citywide_businessmodule_demand_info_viewPager;
    /**
     * Page index, -1 until initMyView reads it; Bundle.getInt yields 0 when the "position" key is
     * absent, so a page built without that key acts as page 0.
     */
    private int position = -1;
    /**
     * Root view returned by setContentView; initMyView finds every child in it, and the pager
     * registration stores it.
     */
    View mView;
    private CircleImageView citywide_businessmodule_demand_icon;//用户头像
    private TextView citywide_businessmodule_demand_name;//用户名称
    private TextView citywide_businessmodule_demand_age;//用户年龄
    private TextView citywide_businessmodule_demand_distance;//用户距离
    RelativeLayout telLayout;//电话布局
    RelativeLayout videoLayout;//视频布局
    private RecyclerView  citywide_businessmodule_demand_prove_list;//需求认证列表
    private CityWide_BusinessModule_Adapter_Issue_ProveList adapter_issue_proveList;//需求认证列表适配器
    private CardView citywide_businessmodule_demand_prove_cardView;//需求认证父布局
    private TextView citywide_businessmodule_demand_prove_invite;//需求认证邀请
    private CardView citywide_businessmodule_demand_guarantee_cardView;//定金布局
    private TextView citywide_businessmodule_demand_guaranteeMoney_invite;//定金邀请
    private TextView citywide_businessmodule_demand_skill_info;//技能介绍
    private TextView citywide_businessmodule_demand_service_info;//服务内容
    private TextView citywide_businessmodule_demand_advantage_info;//优势条件
    private TextView stateDescriptionTxt;//状态描述
    private TextView citywide_businessmodule_demand_time_info;//需求时间
    private TextView citywide_businessmodule_demand_time_btn_left;//需求时间按钮-左按钮
    private TextView citywide_businessmodule_demand_time_btn_right;//需求时间按钮-右按钮

    private List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> integerList;
    /**
     * Applicant parcel read from the "demandApplicantInfos" argument; it is null when that key is
     * absent.
     */
    private CityWide_BusinessModule_Bean_DemandApplicantInfo demandApplicantInfo;

    /**
     * Builds a page from arguments that should carry "position" and "demandApplicantInfos", both
     * read in initMyView, and hands it the pager it will register with.
     */
    public static CityWide_BusinessModule_Fra_DemandInfo_View newInstance(Bundle args,
                                                                          CustomViewpager viewPager) {
        CityWide_BusinessModule_Fra_DemandInfo_View f = new CityWide_BusinessModule_Fra_DemandInfo_View();
        f.setArguments(args);
        // Each page keeps its own pager; initMyView registers the page with it. A page the system
        // restores without newInstance has none and finds its pager in onViewCreated.
        f.citywide_businessmodule_demand_info_viewPager = viewPager;
        return f;
    }

    @Override
    protected void initMyView() {
        // getArguments() is null for a fragment created without setArguments, and this line would
        // then throw; newInstance always sets them.
        position = getArguments().getInt("position");
        demandApplicantInfo = getArguments().getParcelable("demandApplicantInfos");//需求申请人实体类
        // Registers this page's root view under its index with its pager. It needs mView
        // already inflated by setContentView, or the pager gets null for this index.
        if (citywide_businessmodule_demand_info_viewPager != null) {
            citywide_businessmodule_demand_info_viewPager.setObjectForPosition(mView,position);
        }
        // Each lookup returns null if the id is missing from this layout, and the later setText or
        // setOnClickListener calls on that view would then throw.
        citywide_businessmodule_demand_icon = mView.findViewById(R.id.citywide_businessmodule_demand_icon);
        citywide_businessmodule_demand_name = mView.findViewById(R.id.citywide_businessmodule_demand_name);
        citywide_businessmodule_demand_age = mView.findViewById(R.id.citywide_businessmodule_demand_age);
        citywide_businessmodule_demand_distance = mView.findViewById(R.id.citywide_businessmodule_demand_distance);
        telLayout = mView.findViewById(R.id.citywide_businessmodule_demand_telLayout);
        videoLayout = mView.findViewById(R.id.citywide_businessmodule_demand_videoLayout);
        citywide_businessmodule_demand_prove_list = mView.findViewById(R.id.citywide_businessmodule_demand_prove_list);
        citywide_businessmodule_demand_prove_cardView = mView.findViewById(R.id.citywide_businessmodule_demand_prove_cardView);
        citywide_businessmodule_demand_prove_invite = mView.findViewById(R.id.citywide_businessmodule_demand_prove_invite);
        citywide_businessmodule_demand_guarantee_cardView = mView.findViewById(R.id.citywide_businessmodule_demand_guarantee_cardView);
        citywide_businessmodule_demand_guaranteeMoney_invite = mView.findViewById(R.id.citywide_businessmodule_demand_guaranteeMoney_invite);
        citywide_businessmodule_demand_skill_info = mView.findViewById(R.id.citywide_businessmodule_demand_skill_info);
        citywide_businessmodule_demand_service_info = mView.findViewById(R.id.citywide_businessmodule_demand_service_info);
        citywide_businessmodule_demand_advantage_info = mView.findViewById(R.id.citywide_businessmodule_demand_advantage_info);
        stateDescriptionTxt = mView.findViewById(R.id.citywide_businessmodule_demand_stateDescription);
        citywide_businessmodule_demand_time_info = mView.findViewById(R.id.citywide_businessmodule_demand_time_info);
        citywide_businessmodule_demand_time_btn_left = mView.findViewById(R.id.citywide_businessmodule_demand_time_btn_left);
        citywide_businessmodule_demand_time_btn_right = mView.findViewById(R.id.citywide_businessmodule_demand_time_btn_right);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored page registers with the pager that now holds it.
        if (citywide_businessmodule_demand_info_viewPager == null && view.getParent() instanceof CustomViewpager) {
            citywide_businessmodule_demand_info_viewPager = (CustomViewpager) view.getParent();
            // Runs only when no pager was set, so a page made by newInstance does not register a
            // second time here.
            citywide_businessmodule_demand_info_viewPager.setObjectForPosition(mView,position);
        }
    }

    @Override
    protected View setContentView() {
        // Inflating with a null root drops the layout_ attributes of the layout's root element;
        // the result is kept in mView because initMyView and onViewCreated both read it.
        mView = inflater.inflate(R.layout.citywide_businessmodule_fragment_demand_info_layout,null);
        return mView;
    }

    @Override
    protected void init() {
        // Only requests the data; the page content is filled later in showDemandData, so
        // initMyView must already have found the views when that callback arrives.
        mPresenter.getDemandData();//模拟数据获取服务
    }

    /**
     * 设置申请人相关信息
     */
    private void setApplicantInfo() {
        // The cast throws ClassCastException if ViewUtils returns another drawable type; both size
        // arguments are the x20 dimension, so the icon is square.
        VectorDrawableCompat drawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(context,R.drawable.citywide_commonmodule_drawable_svg_icon_female,
                (int) context.getResources().getDimension(R.dimen.x20),
                (int) context.getResources().getDimension(R.dimen.x20));
        drawableCompat.setTint(Color.parseColor("#ffffff"));
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
        // current bounds, so the icon must arrive already sized; the white tint set above shows
        // against the colored background set on the next line.
        citywide_businessmodule_demand_age.setCompoundDrawables(drawableCompat, null, null, null);//设置标签左图标
        citywide_businessmodule_demand_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
        citywide_businessmodule_demand_age.setText("32");//设置年龄
        // Local list that shadows the field of the same name; it holds seven proof entries with
        // ids "1", "2", "13", "4", "5", "7" and "8", all using the launcher image, and only the
        // adapter receives it.
        List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> integerList = new ArrayList<>();
        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove.setProveId("1");
        bean_issueNeeds_prove.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove2 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove2.setProveId("2");
        bean_issueNeeds_prove2.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove2);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove3 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove3.setProveId("13");
        bean_issueNeeds_prove3.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove3);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove4 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove4.setProveId("4");
        bean_issueNeeds_prove4.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove4);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove5 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove5.setProveId("5");
        bean_issueNeeds_prove5.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove5);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove6 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove6.setProveId("7");
        bean_issueNeeds_prove6.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove6);

        CityWide_BusinessModule_Bean_IssueNeeds_Prove bean_issueNeeds_prove7 = new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
        bean_issueNeeds_prove7.setProveId("8");
        bean_issueNeeds_prove7.setProveImg(R.mipmap.icon_launcher);
        integerList.add(bean_issueNeeds_prove7);

        adapter_issue_proveList = new CityWide_BusinessModule_Adapter_Issue_ProveList(context,integerList,R.layout.citywide_businessmodule_adapter_issue_provelist_layout);
        // Lays the proofs out in one horizontal row, with the first entry at the left because
        // reverseLayout is false.
        citywide_businessmodule_demand_prove_list.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        citywide_businessmodule_demand_prove_list.setAdapter(adapter_issue_proveList);
        // Only even page indexes replace the advantage text: page 0 or 2 gives remainder 0, while
        // page 3 gives 1 and keeps the layout's text; a page still at -1 gives -1 in Java and also
        // keeps it.
        if (position % 2 == 0){
            citywide_businessmodule_demand_advantage_info.setText("1\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b2111\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b21\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b211\u5143/\u6b21");
        }
        // The state picks the right button's text and action; with the value 0 set here, the first
        // branch runs, setting the deposit hint and a pay-now button that opens the payment route.
        int cityWide_commonmodule_demandInfoState = 0;
        // The left button's text is set for every state, but this method attaches no click
        // handling to it.
        citywide_businessmodule_demand_time_btn_left.setText("发消息");
        if (cityWide_commonmodule_demandInfoState == 0){
            stateDescriptionTxt.setText("与服务者建立沟通后确定Ta的技能，约Ta见面，先给Ta支付定金吧");
            citywide_businessmodule_demand_time_btn_right.setText("立即付款");
            citywide_businessmodule_demand_time_btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by URI, through the base fragment's intent tool, to the order
                    // payment-mode screen.
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OrderPayModeActivity");
                }
            });
        }else  if (cityWide_commonmodule_demandInfoState == 0){
            citywide_businessmodule_demand_time_btn_right.setText("支付尾款");
            citywide_businessmodule_demand_time_btn_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OrderPayModeActivity");
                }
            });
        }else if (cityWide_commonmodule_demandInfoState == 1){
            // State 1 relabels the right button but attaches no listener here, so the button keeps
            // whatever click handling it had before.
            citywide_businessmodule_demand_time_btn_right.setText("再次邀约");
        }else{
            // Any state other than 0 and 1 hides the right button, and state 2 also sets the
            // description to the refund-rejected message.
            citywide_businessmodule_demand_time_btn_right.setVisibility(View.GONE);
            if (cityWide_commonmodule_demandInfoState == 2){
                stateDescriptionTxt.setText("申请退款被对方驳回");
            }
        }

    }

    @Override
    protected void setListeners() {
        // Both rows use this fragment as their listener, so their clicks arrive in onClick and are
        // told apart by view id.
        telLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone and video rows open the same activity route and differ only in the
        // advisoryTepy query value: 2 for the phone row, 1 for the video row.
        if (v.getId() == R.id.citywide_businessmodule_demand_telLayout){
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/AdvisoryVideoModeActivity?advisoryTepy=2");
        }else if (v.getId() == R.id.citywide_businessmodule_demand_videoLayout){
            getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/AdvisoryVideoModeActivity?advisoryTepy=1");
        }else {
            // Clicks from any other view fall through to the base fragment's handling.
            super.onClick(v);
        }
    }

    @Override
    public void showDemandData() {
        // Fills the page from the fixed values in setApplicantInfo; it must run after initMyView,
        // since every view it touches is found there.
        setApplicantInfo();
    }
}
