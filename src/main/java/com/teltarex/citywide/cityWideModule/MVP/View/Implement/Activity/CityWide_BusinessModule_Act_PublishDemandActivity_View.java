/*
 * Shows the form for publishing a demand in one service subcategory, which arrives as a parcelable
 * in the launch bundle. After the view shows that subcategory's name and remark, it asks the
 * presenter to load data for the subcategory's ID. The presenter then calls back with the question
 * list, the earnest-money options and the service modes, and each gets a fixed-column grid backed
 * by an option adapter. On publish, the presenter collects the form through the getters at the
 * bottom, and the agreement checkbox is checked before submitting. showPayDialog opens the payment
 * dialog, and a successful payment routes to the success screen and closes this one.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandOptionList;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandServiceOptionList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishDemandActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_PublishDemandActivity_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandPay;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/publishDemandActivity"}, interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_PublishDemandActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_PublishDemandActivity_Contract.Presenter, CityWide_BusinessModule_Act_PublishDemandActivity_Presenter> implements CityWide_BusinessModule_Act_PublishDemandActivity_Contract.View {

    private TextView demand_classification;
    private TextView demand_classification_describe;
    private RecyclerView earnest_money_recycler;
    private RecyclerView service_mode_recycler;

    private CheckBox agreement_checkbox;
    private TextView agreement_text;

    private CheckBox subscribe_checkbox;
    private TextView subscribe_text;

    private TextView publish_btn;

    private LinearLayout option_list_parent;

    // Read in initViewStyle, getData and showPayDialog without a null check, so the launch bundle
    // must carry it under the key "childServiceType".
    CityWide_BusinessModule_Bean_ChildServiceType childServiceType;
    // Stays null until setPublishQuestionList receives a non-null list, so getSelectQuestionList
    // returns null before then.
    List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList;

    // Kept as a field so getSelectServiceMode can read its data; the earnest-money adapter is
    // instead read back from its RecyclerView.
    private CityWide_BusinessModule_Adapter_DemandServiceOptionList serviceOptionListAdapter;

    @Override
    protected void initMyView() {
        demand_classification = (TextView) findViewById(R.id.demand_classification);
        demand_classification_describe = (TextView) findViewById(R.id.demand_classification_describe);
        earnest_money_recycler = (RecyclerView) findViewById(R.id.earnest_money_recycler);
        service_mode_recycler = (RecyclerView) findViewById(R.id.service_mode_recycler);
        agreement_checkbox = (CheckBox) findViewById(R.id.agreement_checkbox);
        agreement_text = (TextView) findViewById(R.id.agreement_text);
        subscribe_checkbox = (CheckBox) findViewById(R.id.subscribe_checkbox);
        subscribe_text = (TextView) findViewById(R.id.subscribe_text);
        publish_btn = (TextView) findViewById(R.id.publish_btn);

        option_list_parent = (LinearLayout) findViewById(R.id.option_list_parent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_publish_demand_layout);
    }


    @Override
    public void getBundleValues(Bundle mBundle) {
        // getParcelable returns null when the key is absent, and the later calls on
        // childServiceType would then throw.
        childServiceType = mBundle.getParcelable("childServiceType");
    }

    @Override
    protected void init() {
        initViewStyle();
    }

    private void initViewStyle() {
        demand_classification.setText(childServiceType.getChildTypeName());
        demand_classification_describe.setText(childServiceType.getRemark());

        // The radius comes from the x40 dimension, converted to whole pixels, and the fill is the
        // app's main color.
        publish_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x40), 0, 0, getResources().getColor(R.color.citywide_commonmodule_app_color)));

        //获取android资源中的颜色，设置color
        SpannableString spannableString = new SpannableString("我同意" + getResources().getString(R.string.citywide_businessmodule_publish_demand_agreement));
        // The span starts at index 3 because the prefix "我同意" is three characters long. Only the
        // agreement title after it takes the app color, and the prefix keeps the default text
        // color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.citywide_commonmodule_app_color)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement_text.setText(spannableString);
    }

    // Shared by the earnest-money grid and every question grid. isRequired and isSingle are passed
    // to the adapter as "1" or "2" codes, as mapped in addOptionView.
    private void initRecyclerView(int spanCount, int spacing, boolean includeEdge, RecyclerView recyclerView, List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList, String isRequired, String isSingle) {
        // canScrollVertically is overridden to return false, which turns off the grid's own
        // vertical scrolling.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each call adds another decoration, so running this twice on the same RecyclerView stacks
        // spacing decorations.
        recyclerView.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        CityWide_BusinessModule_Adapter_DemandOptionList moneyOptionListAdapter = new CityWide_BusinessModule_Adapter_DemandOptionList(context, demandOptionList, R.layout.citywide_businessmodule_item_demand_option_layout, isRequired, isSingle);
        recyclerView.setAdapter(moneyOptionListAdapter);
    }

    /**
     * @param spanCount    每行几个
     * @param spacing      每一项间隔
     * @param includeEdge  是否到顶都有间隔
     * @param recyclerView
     */
    private void initServiceRecyclerView(int spanCount, int spacing, boolean includeEdge, RecyclerView recyclerView, List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList) {
        // Same grid setup as initRecyclerView, but it uses the service-option adapter and keeps it
        // in serviceOptionListAdapter.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        serviceOptionListAdapter = new CityWide_BusinessModule_Adapter_DemandServiceOptionList(context, demandOptionList, R.layout.citywide_businessmodule_item_demand_service_option_layout);
        recyclerView.setAdapter(serviceOptionListAdapter);
    }

    @Override
    protected void setListeners() {
        publish_btn.setOnClickListener(this);
        agreement_text.setOnClickListener(this);
        subscribe_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.publish_btn) {
            // The presenter builds the request parameters from this view's getters and then
            // submits them; the agreement is checked after the form's own checks.
            Bundle params = mPresenter.getPublishDemand_Params();
            // The warning shows only when the presenter returned parameters and the box is
            // unchecked; a null result skips this check and is passed on as it is.
            if (params != null && !agreement_checkbox.isChecked()) {
                ToastUtils.WarnImageToast(context, "请先同意" + getResources().getString(R.string.citywide_businessmodule_publish_demand_agreement));
                return;
            }
            mPresenter.submitPublishDeamnd(params);
        } else if (v.getId() == R.id.agreement_text) {     //协议
            // The agreement address is the shared agreement path with a fixed suffix appended;
            // urlIntentJudge receives it together with the page title.
            new CityWide_CommonModule_ProjectUtil_Implement().urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.getAGREEMENT() + "DDTTCYHXY", "示例同城用户协议");
        } else if (v.getId() == R.id.subscribe_text) {     //定阅须知
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 发布需求", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {
        // Starts loading the data for this subcategory, which later arrives through the set...List
        // callbacks below.
        mPresenter.initPresenter(childServiceType.getChildTypeId());
    }

    @Override
    public void showPayDialog(Bundle bundle) {
        // The presenter's bundle is extended with the parent and child category IDs, plus a flag
        // marking this as a demand publication, before the dialog reads it.
        bundle.putString("skillCategory", childServiceType.getFid());  //大分类ID
        bundle.putString("skillSubCategory", childServiceType.getChildTypeId());   //小分类ID
        bundle.putBoolean("isPublishDemand", true);
        CityWide_BusinessModule_Dialog_DemandPay demandPayDialogFra = CityWide_BusinessModule_Dialog_DemandPay.getInstance(bundle);
        demandPayDialogFra.setOnDemandPayResultListener(new CityWide_BusinessModule_Dialog_DemandPay.OnDemandPayResultListener() {
            @Override
            public void onDemandPayResultListener(boolean isSucceed, String requireId, String msg) {
                // Only success is handled, so on failure the dialog is left as it is and msg is
                // not shown.
                if (isSucceed) {
                    // A new bundle shadows the outer parameter and holds only what the success
                    // screen needs: the new requireId, the parent category ID and the subcategory
                    // name.
                    Bundle bundle = new Bundle();
                    bundle.putString("requireId", requireId);
                    bundle.putString("skillId", childServiceType.getFid());
                    bundle.putString("demandName", childServiceType.getChildTypeName());
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/publishDemandSuccessActivity", bundle);
                    demandPayDialogFra.dismiss();

                    // Closes this form after routing, so going back from the success screen does
                    // not return to the filled-in form.
                    FinishA();
                }
            }
        });
        demandPayDialogFra.show(getFragmentManager(), null);
    }

    /**
     * 有几题就返回几个View，所以单独抽取出来
     *
     * @param demandQuestion 需求题目信息
     * @return
     */
    private View addOptionView(CityWide_BusinessModule_Bean_DemandQuestion demandQuestion) {
        // -1 and -2 are the platform values MATCH_PARENT and WRAP_CONTENT: full width, content
        // height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout parameters are set by hand on the next line.
        View view = inflater.inflate(R.layout.citywide_businessmodule_include_demand_option_layout, null);
        view.setLayoutParams(lp);

        TextView option_name = (TextView) view.findViewById(R.id.option_name);
        TextView is_certainly = (TextView) view.findViewById(R.id.is_certainly);
        TextView is_single = (TextView) view.findViewById(R.id.is_single);
        RecyclerView option_recycler = (RecyclerView) view.findViewById(R.id.option_recycler);

        option_name.setText(demandQuestion.getQuestionTitle());

        String isRequired;
        // Calling equals on the field means a null getIsRequired throws. "Y" maps to "1"
        // (required), and any other value, such as "N", maps to "2" (optional).
        if (demandQuestion.getIsRequired().equals("Y")) {
            isRequired = "1";
            is_certainly.setText("（必填）");
        } else {
            isRequired = "2";
            is_certainly.setText("（选填）");
        }

        String singLe;
        // Only the exact value "radio" gives "1" (single choice); any other value becomes "2" and
        // is labeled multiple choice.
        if (demandQuestion.getIsSingle().equals("radio")) {
            singLe = "1";
            is_single.setText("（单选）");
        } else {
            singLe = "2";
            is_single.setText("（多选）");
        }
        // Each question shows its options three per row, spaced by the x30 dimension, with no
        // outer edge spacing.
        initRecyclerView(3, (int) getResources().getDimension(R.dimen.x30), false, option_recycler, demandQuestion.getDemandOptionList(), isRequired, singLe);

        return view;
    }


    /**
     * @param demandQuestionList 需求题目列表，每题添加一个选项View
     */
    @Override
    public void setPublishQuestionList(List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList) {
        // A null list is ignored and keeps any earlier list. A second non-null call replaces the
        // field but appends another full set of views under the existing ones.
        if (demandQuestionList != null) {
            this.demandQuestionList = demandQuestionList;

            for (CityWide_BusinessModule_Bean_DemandQuestion demandQuestion : demandQuestionList) {
                option_list_parent.addView(addOptionView(demandQuestion));
            }
        }
    }

    @Override
    public void setEarnestmoneyList(List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList) {
        // Earnest money is always passed as required ("1") and single choice ("1"), three per row.
        initRecyclerView(3, (int) getResources().getDimension(R.dimen.x30), false, earnest_money_recycler, demandOptionList, "1", "1");
    }

    @Override
    public void setServiceModeList(List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList) {
        // Service modes use two columns and their own adapter, with no required or single-choice
        // codes.
        initServiceRecyclerView(2, (int) getResources().getDimension(R.dimen.x30), false, service_mode_recycler, demandOptionList);
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandQuestion> getSelectQuestionList() {
        // Returns the same list instance given to setPublishQuestionList, not a copy built from
        // the views.
        return demandQuestionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getSelectEarnestmoneyList() {
        List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList = null;
        // The cast assumes setEarnestmoneyList has installed a DemandOptionList adapter. Before
        // that, getAdapter returns null and this method returns null.
        CityWide_BusinessModule_Adapter_DemandOptionList adapterList = (CityWide_BusinessModule_Adapter_DemandOptionList) earnest_money_recycler.getAdapter();
        if (adapterList != null) {
            demandOptionList = adapterList.getData();
        }
        return demandOptionList;
    }

    @Override
    public List<CityWide_BusinessModule_Bean_DemandOption> getSelectServiceMode() {
        // Null until setServiceModeList has run, so callers must handle a null result.
        return serviceOptionListAdapter != null ? serviceOptionListAdapter.getData() : null;
    }
}
