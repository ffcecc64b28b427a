/*
 * Runs a screen that adds, edits or deletes one work-history record of a skill, made of an
 * employer, a position, and entry and leaving dates. getBundleValues fills skillDetailsBean and
 * workInfo, and initMyView uses workInfo to pick edit mode and prefill the form, so the bundle
 * must be read first. Dates picked in a dialog are stored as millisecond strings in the date
 * views' tags. checkContent reads them back and validates the form, including the date order.
 * Valid input goes to the presenter as a new record or an update, and commitSuccess closes the
 * screen and posts a change event tagged "work".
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
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillWorkInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ToolsUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 同城业务 技能举证 工作经历添加/编辑界面
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity"}
        , interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_WorkExperienceIntroduceActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Presenter> implements CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract.View {

    /**
     * 技能详情
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    /**
     * 技能略缩图
     */
    private ImageView mSkillWorkExperienceIntroduceSkillIcon;
    /**
     * 技能名称
     */
    private TextView mSkillWorkExperienceIntroduceSkillName;
    /**
     * 等级
     */
    private TextView mSkillWorkExperienceIntroduceSkillGrade;
    /**
     * 技能等级图标
     */
    private ImageView skillGradeIcon;
    /**
     * 发布时间
     */
    private TextView mSkillWorkExperienceIntroduceSkillPublishTime;
    /**
     * 提交（添加模式）
     */
    private CardView mSkillWorkExperienceIntroduceCommit;
    /**
     * 编辑修改布局（删除、保存）
     */
    private LinearLayout mSkillWorkExperienceIntroduceEditLayout;
    /**
     * 删除
     */
    private CardView mSkillWorkExperienceIntroduceDelete;
    /**
     * 保存修改
     */
    private CardView mSkillWorkExperienceIntroduceSave;
    /**
     * 工作经历详情（编辑模式）
     */
    private CityWide_BusinessModule_Bean_SkillWorkInfo workInfo;
    /**
     * 工作单位、职位
     */
    private EditText mWorkplace;
    // Both text values are trimmed in checkContent before they are checked and sent.
    private EditText mPosition;
    /**
     * 入职时间、离职时间
     */
    private TextView mEntryDate;
    // Shown as yyyy-MM-dd, but the submitted value is kept in each view's tag.
    private TextView mQuitDate;

    // Looks up the views, then picks the mode from workInfo, which is set only if getBundleValues
    // found a "workInfo" parcel. In edit mode, null text values are shown as empty.
    @Override
    protected void initMyView() {
        mSkillWorkExperienceIntroduceSkillIcon = (ImageView) findViewById(R.id.skillWorkExperienceIntroduce_skillIcon);
        mSkillWorkExperienceIntroduceSkillName = (TextView) findViewById(R.id.skillWorkExperienceIntroduce_skillName);
        mSkillWorkExperienceIntroduceSkillGrade = (TextView) findViewById(R.id.skillWorkExperienceIntroduce_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillWorkExperienceIntroduceSkillPublishTime = (TextView) findViewById(R.id.skillWorkExperienceIntroduce_skillPublishTime);
        mSkillWorkExperienceIntroduceCommit = (CardView) findViewById(R.id.skillWorkExperienceIntroduce_commit);
        mSkillWorkExperienceIntroduceEditLayout = (LinearLayout) findViewById(R.id.skillWorkExperienceIntroduce_edit_layout);
        mSkillWorkExperienceIntroduceDelete = (CardView) findViewById(R.id.skillWorkExperienceIntroduce_delete);
        mSkillWorkExperienceIntroduceSave = (CardView) findViewById(R.id.skillWorkExperienceIntroduce_save);
        mWorkplace = (EditText) findViewById(R.id.skillWorkExperienceIntroduce_workplace);
        mPosition = (EditText) findViewById(R.id.skillWorkExperienceIntroduce_position);
        mEntryDate = (TextView) findViewById(R.id.skillWorkExperienceIntroduce_entryDate);
        mQuitDate = (TextView) findViewById(R.id.skillWorkExperienceIntroduce_quitDate);

        // 传入了已有记录为编辑模式：隐藏提交，显示删除、保存；否则为添加模式
        if (workInfo != null) {
            mSkillWorkExperienceIntroduceCommit.setVisibility(View.GONE);
            mSkillWorkExperienceIntroduceEditLayout.setVisibility(View.VISIBLE);
            mWorkplace.setText(workInfo.getWorkplace() == null ? "" : workInfo.getWorkplace());
            mPosition.setText(workInfo.getPosition() == null ? "" : workInfo.getPosition());
            // Routing the stored dates through setDateText puts them in the tags, so an edit that
            // leaves the dates unchanged resubmits the original values.
            setDateText(mEntryDate, workInfo.getEntryDate());
            setDateText(mQuitDate, workInfo.getQuitDate());
        } else {
            mSkillWorkExperienceIntroduceCommit.setVisibility(View.VISIBLE);
            mSkillWorkExperienceIntroduceEditLayout.setVisibility(View.GONE);
        }
    }

    // A missing "workInfo" parcel means add mode. A missing "skillBean" leaves the skill header
    // unfilled and makes checkContent refuse to submit.
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            skillDetailsBean = mBundle.getParcelable("skillBean");
            workInfo = mBundle.getParcelable("workInfo");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_work_experience_introduce_layout);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·工作经历", R.color.white, R.color.black, true, true);
    }

    // Only the skill header is filled here, and only when a skill was passed.
    @Override
    protected void init() {
        if (skillDetailsBean != null) {
            setSkillInfoDate();
        }
    }

    @Override
    protected void setListeners() {
        mSkillWorkExperienceIntroduceCommit.setOnClickListener(this);
        mSkillWorkExperienceIntroduceDelete.setOnClickListener(this);
        mSkillWorkExperienceIntroduceSave.setOnClickListener(this);
        mEntryDate.setOnClickListener(this);
        mQuitDate.setOnClickListener(this);
    }

    // Commit and save both go to checkContent, which decides between add and update from workInfo.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.skillWorkExperienceIntroduce_commit || v.getId() == R.id.skillWorkExperienceIntroduce_save) {
            checkContent();
        } else if (v.getId() == R.id.skillWorkExperienceIntroduce_delete) {
            // The delete button is made visible only in edit mode, where workInfo is set.
            mPresenter.deleteWorkExperienceIntroduce(workInfo.getId());
        } else if (v.getId() == R.id.skillWorkExperienceIntroduce_entryDate) {
            showDatePicker(mEntryDate);
        } else if (v.getId() == R.id.skillWorkExperienceIntroduce_quitDate) {
            showDatePicker(mQuitDate);
        }
    }

    /**
     * 验证填写内容的合法性，添加走 requestToken，编辑走修改接口
     */
    private void checkContent() {
        // Checks stop at the first failure with one toast. For example, an empty workplace is
        // reported even when the position and dates are also empty. The skill check comes only
        // after all form checks pass.
        String workplace = mWorkplace.getText().toString().trim();
        String position = mPosition.getText().toString().trim();
        // Dates come from the view tags and are "" when never picked or prefilled.
        String entryDate = getDateMillis(mEntryDate);
        String quitDate = getDateMillis(mQuitDate);
        if (!CheckUtils.checkStringNoNull(workplace)) {
            ToastUtils.RightImageToast(context, "请输入工作单位");
        } else if (!CheckUtils.checkStringNoNull(position)) {
            ToastUtils.RightImageToast(context, "请输入职位");
        } else if (!CheckUtils.checkStringNoNull(entryDate)) {
            ToastUtils.RightImageToast(context, "请选择入职时间");
        } else if (!CheckUtils.checkStringNoNull(quitDate)) {
            ToastUtils.RightImageToast(context, "请选择离职时间");
        } else if (isAfter(entryDate, quitDate)) {
            // Reached when the entry value is larger than the leaving value, for example entry
            // "200" and leaving "100". Equal dates pass, and values that cannot be parsed skip
            // this check because isAfter returns false.
            ToastUtils.RightImageToast(context, "离职时间不能早于入职时间");
        } else if (skillDetailsBean == null) {
            ToastUtils.RightImageToast(context, "缺少技能信息");
        } else if (workInfo != null) {
            // Here the record id comes first and the skill id, as a string, second, followed by
            // the form values in the same order as the add call below.
            mPresenter.updataWorkExperienceIntroduce(workInfo.getId(), skillDetailsBean.getSkillId() + "", workplace, position, entryDate, quitDate);
        } else {
            mPresenter.requestToken(skillDetailsBean.getSkillId() + "", workplace, position, entryDate, quitDate);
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
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillWorkExperienceIntroduceSkillIcon);
        //技能名称
        mSkillWorkExperienceIntroduceSkillName.setText(skillDetailsBean.getSkillName());
        //等级
        mSkillWorkExperienceIntroduceSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        //技能等级图标
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        //发布时间
        mSkillWorkExperienceIntroduceSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    /**
     * 选择日期：textView 显示 yyyy-MM-dd，tag 中保存提交用的毫秒时间戳（列表按毫秒值格式化显示）
     */
    private void showDatePicker(final TextView textView) {
        // The dialog opens on today's date, whatever the field already shows.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // clear() removes today's time of day, so the value is midnight of the chosen date
                // in the default time zone. Two picks of the same day therefore store equal values
                // and pass the order check.
                selected.clear();
                // DatePicker's month is zero-based like Calendar.set's, so picking 1 January
                // passes month 0 without adjustment.
                selected.set(year, month, dayOfMonth);
                setDateText(textView, String.valueOf(selected.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 显示毫秒时间戳对应的日期，并把时间戳保存在 tag 中
     */
    private void setDateText(TextView textView, String millis) {
        // The tag is set before parsing, so even an unparsable stored date is what gets submitted.
        textView.setTag(millis);
        try {
            textView.setText(ToolsUtils.getDateToString(Long.valueOf(millis), "yyyy-MM-dd"));
        } catch (Exception e) {
            // Long.valueOf throws for null or non-numeric text. Null is then shown as empty, and
            // other values are shown raw.
            textView.setText(millis == null ? "" : millis);
        }
    }

    /**
     * 读取 textView 中保存的毫秒时间戳，未选择时为 ""
     */
    private String getDateMillis(TextView textView) {
        // An empty result makes checkContent report the date as not chosen.
        return textView.getTag() == null ? "" : textView.getTag().toString();
    }

    /**
     * 前一个日期是否晚于后一个日期
     */
    private boolean isAfter(String firstMillis, String secondMillis) {
        try {
            // A parse failure returns false, so the date order is not enforced for non-numeric
            // values.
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
        EventBus.getDefault().post(new CityWide_BusinessModule_PublicSkillInfoChange_EventBus(true, "work"));
    }
}
