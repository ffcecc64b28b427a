/*
 * Runs a screen that adds, edits or deletes one honor record of a skill, made of a name, an
 * issuing body and a date. getBundleValues fills skillDetailsBean and honorBean before initMyView,
 * which selects edit mode and prefills the form when honorBean is present. The date is chosen in a
 * dialog and kept as a millisecond string in the date view's tag, which checkContent reads back.
 * checkContent either adds through requestToken or updates the existing record, and commitSuccess
 * closes the screen and posts a change event tagged "honor".
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ToolsUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 同城业务 技能举证 资质荣誉添加/编辑界面
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity"}
        , interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_Presenter> implements CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract.View {

    /**
     * 技能详情
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    /**
     * 技能略缩图
     */
    private ImageView mSkillHonorInfoAddSkillIcon;
    /**
     * 技能名称
     */
    private TextView mSkillHonorInfoAddSkillName;
    /**
     * 等级
     */
    private TextView mSkillHonorInfoAddSkillGrade;
    /**
     * 技能等级图标
     */
    private ImageView skillGradeIcon;
    /**
     * 发布时间
     */
    private TextView mSkillHonorInfoAddSkillPublishTime;
    /**
     * 提交（添加模式）
     */
    private CardView mSkillHonorInfoAddCommit;
    /**
     * 编辑修改布局（删除、保存）
     */
    private LinearLayout mSkillHonorInfoAddEditLayout;
    /**
     * 删除
     */
    private CardView mSkillHonorInfoAddDelete;
    /**
     * 保存修改
     */
    private CardView mSkillHonorInfoAddSave;
    /**
     * 资质荣誉详情（编辑模式）
     */
    private CityWide_BusinessModule_Bean_SkillHonor honorBean;
    /**
     * 荣誉名称、颁发机构
     */
    private EditText mHonorName;
    // Both values are trimmed in checkContent before they are checked and sent.
    private EditText mIssuingAuthority;
    /**
     * 获得时间
     */
    private TextView mGetDate;

    // Edit mode depends on honorBean having been set by getBundleValues beforehand. The stored
    // date goes through setDateText, so its tag holds the value that is resubmitted if the user
    // does not pick a new one.
    @Override
    protected void initMyView() {
        mSkillHonorInfoAddSkillIcon = (ImageView) findViewById(R.id.skillHonorInfoAdd_skillIcon);
        mSkillHonorInfoAddSkillName = (TextView) findViewById(R.id.skillHonorInfoAdd_skillName);
        mSkillHonorInfoAddSkillGrade = (TextView) findViewById(R.id.skillHonorInfoAdd_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillHonorInfoAddSkillPublishTime = (TextView) findViewById(R.id.skillHonorInfoAdd_skillPublishTime);
        mSkillHonorInfoAddCommit = (CardView) findViewById(R.id.skillHonorInfoAdd_commit);
        mSkillHonorInfoAddEditLayout = (LinearLayout) findViewById(R.id.skillHonorInfoAdd_edit_layout);
        mSkillHonorInfoAddDelete = (CardView) findViewById(R.id.skillHonorInfoAdd_delete);
        mSkillHonorInfoAddSave = (CardView) findViewById(R.id.skillHonorInfoAdd_save);
        mHonorName = (EditText) findViewById(R.id.skillHonorInfoAdd_honorName);
        mIssuingAuthority = (EditText) findViewById(R.id.skillHonorInfoAdd_issuingAuthority);
        mGetDate = (TextView) findViewById(R.id.skillHonorInfoAdd_getDate);

        // 传入了已有记录为编辑模式：隐藏提交，显示删除、保存；否则为添加模式
        if (honorBean != null) {
            mSkillHonorInfoAddCommit.setVisibility(View.GONE);
            mSkillHonorInfoAddEditLayout.setVisibility(View.VISIBLE);
            mHonorName.setText(honorBean.getHonorName() == null ? "" : honorBean.getHonorName());
            mIssuingAuthority.setText(honorBean.getIssuingAuthority() == null ? "" : honorBean.getIssuingAuthority());
            setDateText(mGetDate, honorBean.getGetDate());
        } else {
            mSkillHonorInfoAddCommit.setVisibility(View.VISIBLE);
            mSkillHonorInfoAddEditLayout.setVisibility(View.GONE);
        }
    }

    // A missing "honorBean" parcel means add mode. A missing "skillBean" leaves the skill header
    // unfilled and makes checkContent refuse to submit.
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            skillDetailsBean = mBundle.getParcelable("skillBean");
            honorBean = mBundle.getParcelable("honorBean");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_honor_info_add_layout);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·资质荣誉", R.color.white, R.color.black, true, true);
    }

    // There is no dictionary to load here. Only the skill header is filled, and only when a skill
    // was passed.
    @Override
    protected void init() {
        if (skillDetailsBean != null) {
            setSkillInfoDate();
        }
    }

    @Override
    protected void setListeners() {
        mSkillHonorInfoAddCommit.setOnClickListener(this);
        mSkillHonorInfoAddDelete.setOnClickListener(this);
        mSkillHonorInfoAddSave.setOnClickListener(this);
        mGetDate.setOnClickListener(this);
    }

    // Commit and save both go to checkContent, which chooses between add and update on its own.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.skillHonorInfoAdd_commit || v.getId() == R.id.skillHonorInfoAdd_save) {
            checkContent();
        } else if (v.getId() == R.id.skillHonorInfoAdd_delete) {
            // The delete button is made visible only in edit mode, where honorBean is set.
            mPresenter.deleteHonorIntroduce(honorBean.getId());
        } else if (v.getId() == R.id.skillHonorInfoAdd_getDate) {
            showDatePicker(mGetDate);
        }
    }

    /**
     * 验证填写内容的合法性，添加走 requestToken，编辑走修改接口
     */
    private void checkContent() {
        // Checks stop at the first failure with a single toast. For example, a missing honor name
        // is reported even when the date is also empty. No date-order check is needed because
        // there is only one date.
        String honorName = mHonorName.getText().toString().trim();
        String issuingAuthority = mIssuingAuthority.getText().toString().trim();
        // Read from the tag, so an untouched date in add mode gives "" and fails the date check
        // below.
        String getDate = getDateMillis(mGetDate);
        if (!CheckUtils.checkStringNoNull(honorName)) {
            ToastUtils.RightImageToast(context, "请输入荣誉名称");
        } else if (!CheckUtils.checkStringNoNull(issuingAuthority)) {
            ToastUtils.RightImageToast(context, "请输入颁发机构");
        } else if (!CheckUtils.checkStringNoNull(getDate)) {
            ToastUtils.RightImageToast(context, "请选择获得时间");
        } else if (skillDetailsBean == null) {
            ToastUtils.RightImageToast(context, "缺少技能信息");
        } else if (honorBean != null) {
            // The update call passes the skill id as a string, then the existing record id, then
            // the form values in the same order as the add call.
            mPresenter.updataHonorIntroduce(skillDetailsBean.getSkillId() + "", honorBean.getId(), honorName, issuingAuthority, getDate);
        } else {
            mPresenter.requestToken(skillDetailsBean.getSkillId() + "", honorName, issuingAuthority, getDate);
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void getData() {

    }

    /**
     * 设置技能的信息
     */
    private void setSkillInfoDate() {
        //封样图
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillHonorInfoAddSkillIcon);
        //技能名称
        mSkillHonorInfoAddSkillName.setText(skillDetailsBean.getSkillName());
        //等级
        mSkillHonorInfoAddSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        //技能等级图标
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        //发布时间
        mSkillHonorInfoAddSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    /**
     * 选择日期：textView 显示 yyyy-MM-dd，tag 中保存提交用的毫秒时间戳（列表按毫秒值格式化显示）
     */
    private void showDatePicker(final TextView textView) {
        // The dialog always opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // clear() removes the time of day, so the value is midnight of the chosen date in
                // the default time zone. DatePicker's zero-based month matches Calendar.set, so
                // picking 1 January passes month 0.
                selected.clear();
                selected.set(year, month, dayOfMonth);
                setDateText(textView, String.valueOf(selected.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 显示毫秒时间戳对应的日期，并把时间戳保存在 tag 中
     */
    private void setDateText(TextView textView, String millis) {
        // The tag is set first, so a stored date that is not numeric is still the value submitted.
        textView.setTag(millis);
        try {
            textView.setText(ToolsUtils.getDateToString(Long.valueOf(millis), "yyyy-MM-dd"));
        } catch (Exception e) {
            // Shows empty text for null, and the raw value for anything Long.valueOf cannot parse.
            textView.setText(millis == null ? "" : millis);
        }
    }

    /**
     * 读取 textView 中保存的毫秒时间戳，未选择时为 ""
     */
    private String getDateMillis(TextView textView) {
        // Returns "" when no date was picked or prefilled, which checkContent treats as missing.
        return textView.getTag() == null ? "" : textView.getTag().toString();
    }

    /**
     * 前一个日期是否晚于后一个日期
     */
    private boolean isAfter(String firstMillis, String secondMillis) {
        try {
            return Long.valueOf(firstMillis) > Long.valueOf(secondMillis);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void commitSuccess(String msg) {
        // A null msg is shown as the text "null" because of the string concatenation.
        ToastUtils.RightImageToast(context, "" + msg);
        // The screen finishes before the change event is posted.
        FinishA();
        // 通知列表页、技能编辑页刷新
        EventBus.getDefault().post(new CityWide_BusinessModule_PublicSkillInfoChange_EventBus(true, "honor"));
    }
}
