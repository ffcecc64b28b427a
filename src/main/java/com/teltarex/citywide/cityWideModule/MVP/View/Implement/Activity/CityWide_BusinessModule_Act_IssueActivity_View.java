/*
 * Runs the screen where the current user books another user's skill. The target user's id and
 * skill id come from the launch bundle and go to the presenter. The presenter reports back through
 * setSkillInfo, showIssueInfo and setEarnestmoneyList, which fill the profile header, the
 * horizontal proof-image strip, the skill text and a three-column grid of earnest-money options.
 * Fields mid, skillId and distance carry values from the bundle and the presenter callbacks to
 * onClick. The submit button needs the agreement box ticked and one selected option, then opens a
 * payment dialog. The back key and the left title both go through one confirm-exit dialog.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_DemandOptionList;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_Issue_ProveList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_IssueActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_IssueActivity_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_DemandPay;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

/**
 * Opened through this router path; the listed interceptor is run by the router before the activity
 * is launched.
 */
@Route(
        value = {"TeltarexCityWideRoute://TeltarexCityWide/IssueActivity"},
        interceptors = {"TeltarexCityWideRoute://userInfo"}
)
public class CityWide_BusinessModule_Act_IssueActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_IssueActivity_Contract.Presenter, CityWide_BusinessModule_Act_IssueActivity_Presenter>
        implements CityWide_BusinessModule_Act_IssueActivity_Contract.View {


    // Bound in initMyView; every later method that touches these views relies on that binding
    // having happened.
    private CircleImageView citywide_businessmodule_issue_icon;
    private TextView citywide_businessmodule_issue_name;
    private TextView citywide_businessmodule_issue_age;
    private RecyclerView citywide_businessmodule_issue_prove_list;
    private TextView citywide_businessmodule_issue_skill;
    private TextView citywide_businessmodule_issue_skill_content;
    private EmptyRecyclerView citywide_businessmodule_issue_money_recy;
    private TextView citywide_businessmodule_issue_city_agree;
    private CheckBox citywide_businessmodule_issue_city_check;
    private Button citywide_businessmodule_issue_btn;
    private LinearLayout citywide_businessmodule_issue_sex_age_ll;


    // Stays null until the presenter delivers the option list, so onClick must check it before
    // reading the selection.
    private CityWide_BusinessModule_Adapter_DemandOptionList adapter_demandOptionList;
    // Replaced with a new adapter on every showIssueInfo call rather than updated in place.
    private CityWide_BusinessModule_Adapter_Issue_ProveList adapter_issue_proveList;

    // Id of the user being booked: read from the bundle, compared with the current user's id, and
    // sent to the payment dialog as serviceMid.
    private String mid;
    private String skillId;
    // Set only in showIssueInfo; if submit runs before that, the payment bundle receives the text
    // "null".
    private String distance;
    private CityWide_BusinessModule_Bean_DemandOption option;

    @Override
    protected void initMyView() {
        citywide_businessmodule_issue_icon = (CircleImageView) findViewById(R.id.citywide_businessmodule_issue_icon);
        citywide_businessmodule_issue_name = (TextView) findViewById(R.id.citywide_businessmodule_issue_name);
        citywide_businessmodule_issue_age = (TextView) findViewById(R.id.citywide_businessmodule_issue_age);
        citywide_businessmodule_issue_prove_list = (RecyclerView) findViewById(R.id.citywide_businessmodule_issue_prove_list);
        citywide_businessmodule_issue_skill = (TextView) findViewById(R.id.citywide_businessmodule_issue_skill);
        citywide_businessmodule_issue_skill_content = (TextView) findViewById(R.id.citywide_businessmodule_issue_skill_content);
        citywide_businessmodule_issue_money_recy = (EmptyRecyclerView) findViewById(R.id.citywide_businessmodule_issue_money_recy);
        citywide_businessmodule_issue_city_check = (CheckBox) findViewById(R.id.citywide_businessmodule_issue_city_check);
        citywide_businessmodule_issue_city_agree = (TextView) findViewById(R.id.citywide_businessmodule_issue_city_agree);
        citywide_businessmodule_issue_btn = (Button) findViewById(R.id.citywide_businessmodule_issue_btn);
        citywide_businessmodule_issue_sex_age_ll = (LinearLayout) findViewById(R.id.citywide_businessmodule_issue_sex_age_ll);
        // Starts ticked, so the user can submit without touching the agreement box unless they
        // clear it.
        citywide_businessmodule_issue_city_check.setChecked(true);
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_issue_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Bundle.getString returns null for a missing key; the checks below turn that into a
        // warning and finish().
        mid = mBundle.getString("mid");
        skillId = mBundle.getString("skillId");
        // Refuses to book yourself: when user info exists and its id equals mid, it warns and
        // closes. A null mid never matches here and is caught by the next check.
        if (CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo() != null && CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo().getUserId().equals(mid)) {
            ToastUtils.WarnImageToast(CityWide_BusinessModule_Act_IssueActivity_View.this, "不能约本人哦，换个人试试吧！");
            // The return skips the parameter check, so only one warning toast is shown.
            CityWide_BusinessModule_Act_IssueActivity_View.this.finish();
            return;
        }
        // A skill id of "0" counts as missing, like null or empty. For example, mid "12" with
        // skillId "0" warns and finishes.
        if (!Textutils.checkStringNoNull(mid) || !Textutils.checkStringNoNull(skillId) || skillId.equals("0")) {
            ToastUtils.WarnImageToast(CityWide_BusinessModule_Act_IssueActivity_View.this, "所需参数不可为空");
            CityWide_BusinessModule_Act_IssueActivity_View.this.finish();
            return;
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void init() {

        // Gives the submit button a solid rounded background whose corner size comes from the x50
        // dimension.
        citywide_businessmodule_issue_btn.setBackgroundDrawable(
                ViewUtils.getGradientDrawable(
                        (int) context.getResources().getDimension(R.dimen.x50),
                        0,
                        0,
                        Color.parseColor("#fc6d66")
                )
        );

    }

    @Override
    protected void setListeners() {
        // Both views use this activity as the listener; onClick tells them apart by view id.
        citywide_businessmodule_issue_btn.setOnClickListener(this);
        citywide_businessmodule_issue_city_agree.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城约Ta", R.color.transparent, R.color.black, true, true);
    }

    @Override
    protected void getData() {

        // Starts loading with the two bundle values. The results come back through the contract
        // methods below, not as a return value.
        mPresenter.initPresenter(mid, skillId);
    }

    @Override
    public void setSkillInfo(String skillName, String skillDes) {
        citywide_businessmodule_issue_skill.setText(skillName);
        citywide_businessmodule_issue_skill_content.setText(skillDes);
    }

    @Override
    public void showIssueInfo(CityWide_BusinessModule_Bean_IssueNeeds bean_issueNeeds) {
        // Saved for the payment bundle built in onClick.
        distance = bean_issueNeeds.getDist();

        CityWide_CommonModule_ImageLoaderUtils.getInstance().
                displayImage(
                        bean_issueNeeds.getHeadPhoto(),
                        citywide_businessmodule_issue_icon
                );
        citywide_businessmodule_issue_name.setText(bean_issueNeeds.getNickName());

        // The badge is styled only for the exact values "male" or "female". For any other value
        // its visibility is left as it is, but the age text below is still set.
        if (Textutils.checkStringNoNull(bean_issueNeeds.getSex()) && (bean_issueNeeds.getSex().equals("male") || bean_issueNeeds.getSex().equals("female"))) {
            citywide_businessmodule_issue_age.setVisibility(View.VISIBLE);
            if (bean_issueNeeds.getSex().equals("male")) {
                // Builds an icon sized to the x20 dimension. It is tinted white so it stands out
                // on the colored badge.
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(
                        context,
                        R.drawable.citywide_commonmodule_drawable_svg_icon_man,
                        (int) context.getResources().getDimension(R.dimen.x20),
                        (int) context.getResources().getDimension(R.dimen.x20));
                vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));

                // Puts the sex icon at the left of the age text.
                citywide_businessmodule_issue_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);

                // The blue background marks male, in contrast with the red used for female below.
                citywide_businessmodule_issue_age.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int) context.getResources().getDimension(R.dimen.x5),
                                0,
                                0,
                                Color.parseColor("#9fcaff")
                        )
                );
            } else {
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(
                        context,
                        R.drawable.citywide_commonmodule_drawable_svg_icon_female,
                        (int) context.getResources().getDimension(R.dimen.x20),
                        (int) context.getResources().getDimension(R.dimen.x20));
                vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));

                citywide_businessmodule_issue_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);

                citywide_businessmodule_issue_age.setBackgroundDrawable(
                        ViewUtils.getGradientDrawable(
                                (int) context.getResources().getDimension(R.dimen.x5),
                                0,
                                0,
                                Color.parseColor("#fc6d66")
                        )
                );
            }
        }
        // Runs on every call, whatever the sex branch did.
        citywide_businessmodule_issue_age.setText(bean_issueNeeds.getAge());
        // Binds the bean's proof images to a horizontal, non-reversed list.
        adapter_issue_proveList = new CityWide_BusinessModule_Adapter_Issue_ProveList(
                context,
                bean_issueNeeds.getIssueNeedsImg(),
                R.layout.citywide_businessmodule_adapter_issue_provelist_layout
        );
        citywide_businessmodule_issue_prove_list.setLayoutManager(
                new LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
        );
        citywide_businessmodule_issue_prove_list.setAdapter(adapter_issue_proveList);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any id not handled here falls through to the base
        // class.
        if (v.getId() == R.id.citywide_businessmodule_issue_btn) {


            // The agreement box must be ticked before any option check is made.
            Boolean isChecked = citywide_businessmodule_issue_city_check.isChecked();

            if (!isChecked) {
                ToastUtils.WarnImageToast(context, "请同意同城用户信息");
            } else {
                // Both a list that has not arrived and an empty list end in the read-error toast
                // at the end of this branch.
                if (adapter_demandOptionList != null && adapter_demandOptionList.getData() != null && adapter_demandOptionList.getData().size() > 0) {
                    List<CityWide_BusinessModule_Bean_DemandOption> optionList = adapter_demandOptionList.getData();
                    CityWide_BusinessModule_Bean_DemandOption demandOption = new CityWide_BusinessModule_Bean_DemandOption();
                    // Stops at the first selected option; otherwise ends on the last one
                    for (int i = 0; i < optionList.size(); i++) {
                        // With options [a, b, c] and only b selected, the loop stops at index 1
                        // and payMoney is b's tag.
                        demandOption = optionList.get(i);
                        if (demandOption.isSelected()) {
                            break;
                        }
                    }

                    // If nothing is selected, the loop leaves the last option in demandOption, so
                    // this test fails and the user is told to pick an amount.
                    if (!demandOption.isSelected()) {
                        ToastUtils.WarnImageToast(context, "请选择诚意金的金额");
                        return;
                    }

                    // These keys are the inputs the payment dialog receives through getInstance.
                    final Bundle bundle = new Bundle();
                    bundle.putString("payMoney", demandOption.getTag());
                    bundle.putString("skillId", skillId);
                    bundle.putString("serviceMid", mid);
                    // The concatenation turns a null distance into the text "null" instead of
                    // passing null.
                    bundle.putString("distance", distance + "");

                    final CityWide_BusinessModule_Dialog_DemandPay demandPayDialogFra = CityWide_BusinessModule_Dialog_DemandPay.getInstance(bundle);
                    // Only a successful result closes the dialog and shows any non-empty message.
                    // On failure the dialog stays open and this activity does nothing.
                    demandPayDialogFra.setOnDemandPayResultListener(new CityWide_BusinessModule_Dialog_DemandPay.OnDemandPayResultListener() {
                        @Override
                        public void onDemandPayResultListener(boolean isSucceed, String requireId, String msg) {
                            if (isSucceed) {
                                demandPayDialogFra.dismiss();
                                if (Textutils.checkStringNoNull(msg)) {
                                    ToastUtils.WarnImageToast(context, msg);
                                }
                            }
                        }
                    });
                    // Shown through the platform fragment manager with no tag.
                    demandPayDialogFra.show(getFragmentManager(), null);

                } else {
                    ToastUtils.WarnImageToast(context, "诚意金信息读取错误");
                }
            }
        } else if (v.getId() == R.id.tvLeftTitle) {
            // A click on the left title asks for confirmation, the same as the back key.
            showExitDialog();
        } else if (v.getId() == R.id.citywide_businessmodule_issue_city_agree) {

            // Opens the user agreement page. Its address is the agreement base path plus a fixed
            // suffix, and the second argument is the page title.
            new CityWide_CommonModule_ProjectUtil_Implement().urlIntentJudge(
                    context, PublicProject_CommonModule_WeiXinHttpPath.getAGREEMENT() + "DDTTCYHXY",
                    "星河同城用户协议"
            );
        } else {
            // Passes every other id on to the base activity's own handling.
            super.onClick(v);
        }
    }

    @Override
    public void setEarnestmoneyList(List<CityWide_BusinessModule_Bean_DemandOption> optionList) {
        // The empty view is inflated from another module's resources. The EmptyRecyclerView shows
        // it when the option list has no items.
        View emptyView = LayoutInflater.from(context).inflate(com.teltarex.citywide.userinfomodule.R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        citywide_businessmodule_issue_money_recy.setEmptyView(emptyView);


        // Builds the option adapter that onClick later reads for the selected amount.
        adapter_demandOptionList = new CityWide_BusinessModule_Adapter_DemandOptionList(
                context,
                optionList,
                R.layout.citywide_businessmodule_item_demand_option_layout,
                "1",
                "1"
        );
        // Lays the options out three to a row.
        citywide_businessmodule_issue_money_recy.setLayoutManager(
                new GridLayoutManager(
                        context,
                        3
                )

        );

        // The span count given to the spacing decoration, 3, matches the grid's three columns,
        // with gaps from the x30 dimension. Each call adds one more decoration.
        citywide_businessmodule_issue_money_recy.addItemDecoration(
                new CityWide_CommonModule_GridSpacingItemDecoration
                        (
                                3,
                                (int) getResources().getDimension
                                        (R.dimen.x30),
                                false
                        )
        );

        // Once set, onClick's null check on adapter_demandOptionList passes, and the selection can
        // be read.
        citywide_businessmodule_issue_money_recy.setAdapter(adapter_demandOptionList);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key press, so the activity does not close until the user confirms in
        // the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Built on first use and then reused, so repeated back presses show the same dialog.
    AlertDialog alertDialog;

    private void showExitDialog() {
        // The builder runs only once. Later calls skip straight to show().
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("还差一点就约到Ta，您真的要走吗？")
                    .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Confirming calls FinishA. The negative button has no listener, so
                            // choosing it only closes the dialog and the user stays on the screen.
                            FinishA();
                        }
                    })
                    .setNegativeButton("我再想想", null)
                    .create();
        }
        // Shows the cached dialog again even if it was dismissed before.
        alertDialog.show();
    }
}
