/*
 * Lets the user choose service modes for a skill and submit them, either publishing a new skill or
 * changing the modes of an existing one. Bundle values set the mode: a non-null skillId means
 * edit, otherwise the child service type drives a new publish. In edit mode the skill details are
 * fetched first, and only their callback asks for the service mode list, so the list callback can
 * mark the saved modes and prices. The confirm button hands the adapter-backed list and checkbox
 * views to the presenter, whose success callbacks close the screen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_ServiceMode;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_EditServiceMode_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillSuccess_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ChildServiceType;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceMode;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_EditServiceMode_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑服务方式
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/editServiceModeActivity", interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_EditServiceMode_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_EditServiceMode_Contract.Presenter,
        CityWide_BusinessModule_Act_EditServiceMode_Presenter>
        implements CityWide_BusinessModule_Act_EditServiceMode_Contract.View {
    private RecyclerView service_mode_recycler;
    private CheckBox setting_receive_notify_status;
    private TextView confirm_btn;
    private CheckBox agreement_checkbox;
    private TextView agreement_text;
    private ImageView icon_service_mode, skill_info;
    private TextView platform_warn;
    private TextView agreement;

    // Created on the first non-null list and reused afterwards; it shares the same list object
    // held in serviceModeList.
    private CityWide_BusinessModule_Adapter_ServiceMode serviceModeAdapter;// 服务方式适配器
    private CityWide_BusinessModule_Bean_ChildServiceType childServiceType;// 传过来的分类bean
    // Read from the bundle and used only by the publish request; editing never sends them.
    private String optionIds, introduce, voiceFname, skillId;
    // Stays null until the presenter delivers a list, and is passed to the presenter as is when
    // confirm is tapped.
    private List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList;// 服务方式列表
    private ArrayList<String> pictureUrl;
    //编辑模式
    private boolean isEditMode;
    // Set only in edit mode; setServiceModeList reads it, so it must arrive before the list, which
    // setSkillDetailsData guarantees by requesting the list itself.
    private CityWide_BusinessModule_Bean_Skill skillDetailsData;
    private AppCompatImageView citywideBusinessActAddDynamic_closeHintTxt;
    /**
     * 提示布局
     */
    private LinearLayout citywideBusinessActAddDynamic_hintTxtLayout;
    private CityWide_CommonModule_ProjectUtil_Interface projectUtilInterface;

    @Override
    protected void initMyView() {
        service_mode_recycler = findViewById(R.id.service_mode_recycler);
        setting_receive_notify_status = findViewById(R.id.setting_receive_notify_status);
        confirm_btn = findViewById(R.id.confirm_btn);
        agreement_checkbox = findViewById(R.id.agreement_checkbox);
        agreement_text = findViewById(R.id.agreement_text);
        icon_service_mode = findViewById(R.id.icon_service_mode);
        skill_info = findViewById(R.id.skill_info);
        platform_warn = findViewById(R.id.platform_warn);
        agreement = findViewById(R.id.agreement);
        agreement.setText("发布服务成功，即为同意");
        citywideBusinessActAddDynamic_closeHintTxt = findViewById(R.id.citywideBusinessActAddDynamic_closeHintTxt);
        citywideBusinessActAddDynamic_hintTxtLayout = findViewById(R.id.citywideBusinessActAddDynamic_hintTxtLayout);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_edit_service_mode_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);

        // With no bundle, isEditMode keeps its default of false and every bundle field stays null.
        if (mBundle != null) {
            pictureUrl = mBundle.getStringArrayList("pictureUrl");
            childServiceType = mBundle.getParcelable("childServiceType");
            optionIds = mBundle.getString("optionIds");
            introduce = mBundle.getString("introduce");
            voiceFname = mBundle.getString("voiceFname");
            skillId = mBundle.getString("skillId");
            //判断是否技能id,是编辑模式
            if (skillId != null){
                isEditMode = true;
            }else {
                isEditMode = false;
            }
        }

    }

    @Override
    protected void init() {
        projectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();

        initViewStyle();
        // The hint is requested in both modes and shown by setCozyHint.
        mPresenter.requestCozyHint();
        if (isEditMode){
            // The service mode list is not requested here in edit mode; setSkillDetailsData
            // requests it with the skill's sub-category once details arrive.
            mPresenter.requestSkillDetailsInfo(skillId);
        }else {
            mPresenter.requestServiceMode(childServiceType.getChildTypeId());
        }

    }

    private void initViewStyle() {
        // Solid red rounded background whose corner radius comes from the x40 dimension, with a
        // zero-width stroke.
        confirm_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x40),
                0, 0, Color.parseColor("#ff4c49")));
        service_mode_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Turns off the list's own nested scrolling.
        service_mode_recycler.setNestedScrollingEnabled(false);
        icon_service_mode.setImageResource(R.drawable.citywide_commonmodule_icon_service_mode_red);
        skill_info.setImageResource(R.drawable.citywide_commonmodule_icon_skillinfo_grey);
    }

    @Override
    protected void setListeners() {
        confirm_btn.setOnClickListener(this);
        agreement_text.setOnClickListener(this);
        citywideBusinessActAddDynamic_closeHintTxt.setOnClickListener(this);
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.confirm_btn) {
            if (isEditMode){
                // The edit path sends only the list, the notify checkbox and the skill id; the
                // agreement checkbox is not passed.
                mPresenter.requestToken(serviceModeList, setting_receive_notify_status, skillId);
            }else {
                // The checkbox views themselves are passed, so the presenter reads their checked
                // state at the moment of the tap.
                mPresenter.requestPublishSkill(serviceModeList, setting_receive_notify_status, agreement_checkbox, pictureUrl, childServiceType.getFid(),
                        childServiceType.childTypeId, optionIds, introduce, voiceFname);
            }

        } else if (v.getId() == R.id.citywideBusinessActAddDynamic_closeHintTxt) {
            citywideBusinessActAddDynamic_hintTxtLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.agreement_text) {
            // The agreement address is the shared agreement base path with a fixed suffix
            // appended.
            projectUtilInterface.urlIntentJudge(context, PublicProject_CommonModule_WeiXinHttpPath.getAGREEMENT() + "DDTTCYHXY", "大德通同城用户协议");
        } else if (v.getId() == R.id.tvRightTitleRight) {
            projectUtilInterface.urlIntentJudge(context, CityWide_CommonModule_WeiXinHttpPath.USE_HELP, "同城 • 使用帮助");
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 编辑服务方式", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
        tvRightTitleRight.setVisibility(View.VISIBLE);
        VectorDrawableCompat right_top_image_drawable = (VectorDrawableCompat) ViewUtils.
                getDrawableSvg(context,
                        R.drawable.citywide_commonmodule_drawable_svg_ask,
                        (int) getResources().getDimension(R.dimen.x45),
                        (int) getResources().getDimension(R.dimen.x45));
        tvRightTitleRight.setCompoundDrawables(right_top_image_drawable, null,
                right_top_image_drawable, null);
        tvRightTitleRight.setText("");
        // This later call replaces the earlier one, so the icon ends up only at the right end of
        // the now empty title button.
        tvRightTitleRight.setCompoundDrawables(null, null, right_top_image_drawable, null);

    }

    // Intentionally empty; loading starts from init instead.
    @Override
    protected void getData() {

    }

    @Override
    public void setServiceModeList(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList) {
        // A null list is ignored, leaving any earlier list and adapter contents untouched.
        if (serviceModeList != null) {
            this.serviceModeList = serviceModeList;
            //编辑模式
            if (isEditMode){
                // Each saved price entry is compared by service type name against every mode name;
                // each match takes the saved price and is selected. For example, saved entries A
                // at 30 and C at 10 against modes A and B mark only A, priced 30, while C is
                // dropped. Duplicate mode names all get the match.
                for (int i=0;i<skillDetailsData.getServicePriceList().size();i++){
                    for (int j=0;j<serviceModeList.size();j++) {
                        if (skillDetailsData.getServicePriceList().get(i).getServiceType().equals(serviceModeList.get(j).getServiceModeName())) {
                            serviceModeList.get(j).setPrice(skillDetailsData.getServicePriceList().get(i).getPrice());
                            serviceModeList.get(j).setSelect(true);
                        }
                    }
                }
            }else {
                // A new publish preselects the first mode; an empty list selects nothing.
                if (serviceModeList.size() > 0) {
                    serviceModeList.get(0).setSelect(true);
                }
            }

            if (serviceModeAdapter == null) {
                serviceModeAdapter = new CityWide_BusinessModule_Adapter_ServiceMode(context, serviceModeList, R.layout.citywide_businessmodule_item_service_mode_layout);
                service_mode_recycler.setAdapter(serviceModeAdapter);
            } else {
                // Later lists replace the adapter contents instead of building a new adapter.
                serviceModeAdapter.replaceAll(serviceModeList);
            }
        }
    }

    @Override
    public void publishSkillSuccess() {
        //跳转审核中页面
        getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillInReviewActivity");

        //刷新列表
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CityWide_BusinessModule_PublicSkillSuccess_EventBus(true));
            }
        }, 300);

        FinishA();
    }

    @Override
    public void updateServiceSuccess() {
        // Unlike publishing, a successful edit only shows a toast and closes, posting no refresh
        // event.
        ToastUtils.RightImageToast(context,"服务方式修改成功");
        FinishA();
    }

    /**
     * 获取技能详情信息返回
     *
     * @param skillDetailsData
     */
    @Override
    public void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData) {
        // Stored before the list request so setServiceModeList can match saved prices against the
        // returned modes.
        this.skillDetailsData = skillDetailsData;
        mPresenter.requestServiceMode(skillDetailsData.getSkillSubCategory()); //请求服务方式列表
    }

    /**
     * 获取备注
     * @param cozyHint
     */
    @Override
    public void setCozyHint(String cozyHint) {
        // The hint arrives as HTML markup and is rendered through Html.fromHtml instead of shown
        // as plain text.
        platform_warn.setText(Html.fromHtml(cozyHint));
    }
}
