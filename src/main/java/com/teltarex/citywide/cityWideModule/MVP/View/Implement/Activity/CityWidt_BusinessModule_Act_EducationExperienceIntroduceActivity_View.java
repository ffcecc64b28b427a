/*
 * Runs a screen that adds, edits or deletes one education record tied to a skill, getting the
 * skill and an optional existing record from the launch Bundle. getBundleValues fills
 * skillDetailsBean and educationInfo, and initMyView then picks edit mode when educationInfo is
 * present and add mode otherwise, so the bundle must be read before the views are set up. init
 * asks the presenter for the degree dictionary, which the degree popup lists. Picked dates are
 * kept as millisecond strings in each date view's tag. checkContent validates the form and sends
 * it as a new record or an update, and commitSuccess closes the screen and posts a change event.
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
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ToolsUtils;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_HotTag_Bean;
import com.utlis.lib.pop.PopListWin;

import java.util.ArrayList;
import java.util.List;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 同城业务 技能举证 教育经历添加/编辑界面
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity"}
        , interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_EducationExperienceIntroduceActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Presenter> implements CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract.View {

    /**
     * 技能详情
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;
    /**
     * 技能略缩图
     */
    private ImageView mSkillEducationExperienceIntroduceSkillIcon;
    /**
     * 技能名称
     */
    private TextView mSkillEducationExperienceIntroduceSkillName;
    /**
     * 等级
     */
    private TextView mSkillEducationExperienceIntroduceSkillGrade;
    /**
     * 技能等级图标
     */
    private ImageView skillGradeIcon;
    /**
     * 发布时间
     */
    private TextView mSkillEducationExperienceIntroduceSkillPublishTime;
    /**
     * 提交（添加模式）
     */
    private CardView mSkillEducationExperienceIntroduceCommit;
    /**
     * 编辑修改布局（删除、保存）
     */
    private LinearLayout mSkillEducationExperienceIntroduceEditLayout;
    /**
     * 删除
     */
    private CardView mSkillEducationExperienceIntroduceDelete;
    /**
     * 保存修改
     */
    private CardView mSkillEducationExperienceIntroduceSave;
    /**
     * 教育经历详情（编辑模式）
     */
    private CityWide_BusinessModule_Bean_SkillEducationInfo educationInfo;
    /**
     * 学校名称
     */
    private EditText mSchoolName;
    /**
     * 学历布局、学历
     */
    private LinearLayout mEducationLayout;
    // Shows only the degree name; the value that is submitted is educationCode, which is set
    // together with this text in the popup listener or from educationInfo in edit mode.
    private TextView mEducation;
    /**
     * 入学时间、毕业时间
     */
    private TextView mStartDate;
    // Both date views hold their submitted value in the view tag, not in the visible text;
    // setDateText writes it and getDateMillis reads it back.
    private TextView mEndDate;
    /**
     * 选中的学历编码
     */
    private String educationCode;
    /**
     * 学历列表的弹出框
     */
    PopListWin popListWin;

    // Looks up every view, then chooses the mode from educationInfo, which is non-null only if
    // getBundleValues already ran with an "educationInfo" parcel. In edit mode the form is
    // prefilled, with null names shown as empty text. The stored dates go through setDateText so
    // their tags carry the values that checkContent reads.
    @Override
    protected void initMyView() {
        mSkillEducationExperienceIntroduceSkillIcon = (ImageView) findViewById(R.id.skillEducationExperienceIntroduce_skillIcon);
        mSkillEducationExperienceIntroduceSkillName = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_skillName);
        mSkillEducationExperienceIntroduceSkillGrade = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillEducationExperienceIntroduceSkillPublishTime = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_skillPublishTime);
        mSkillEducationExperienceIntroduceCommit = (CardView) findViewById(R.id.skillEducationExperienceIntroduce_commit);
        mSkillEducationExperienceIntroduceEditLayout = (LinearLayout) findViewById(R.id.skillEducationExperienceIntroduce_edit_layout);
        mSkillEducationExperienceIntroduceDelete = (CardView) findViewById(R.id.skillEducationExperienceIntroduce_delete);
        mSkillEducationExperienceIntroduceSave = (CardView) findViewById(R.id.skillEducationExperienceIntroduce_save);
        mSchoolName = (EditText) findViewById(R.id.skillEducationExperienceIntroduce_schoolName);
        mEducationLayout = (LinearLayout) findViewById(R.id.skillEducationExperienceIntroduce_education_layout);
        mEducation = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_education);
        mStartDate = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_startDate);
        mEndDate = (TextView) findViewById(R.id.skillEducationExperienceIntroduce_endDate);

        // 传入了已有记录为编辑模式：隐藏提交，显示删除、保存；否则为添加模式
        if (educationInfo != null) {
            mSkillEducationExperienceIntroduceCommit.setVisibility(View.GONE);
            mSkillEducationExperienceIntroduceEditLayout.setVisibility(View.VISIBLE);
            mSchoolName.setText(educationInfo.getSchoolName() == null ? "" : educationInfo.getSchoolName());
            mEducation.setText(educationInfo.getEducationName() == null ? "" : educationInfo.getEducationName());
            // Seeds the degree code from the record, so saving without reopening the popup keeps
            // the existing degree.
            educationCode = educationInfo.getEducation();
            setDateText(mStartDate, educationInfo.getStartDate());
            setDateText(mEndDate, educationInfo.getEndDate());
        } else {
            mSkillEducationExperienceIntroduceCommit.setVisibility(View.VISIBLE);
            mSkillEducationExperienceIntroduceEditLayout.setVisibility(View.GONE);
        }
    }

    // A missing "educationInfo" parcel leaves the field null, which means add mode. A missing
    // "skillBean" leaves skillDetailsBean null, which skips the skill header in init and blocks
    // submission in checkContent.
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            skillDetailsBean = mBundle.getParcelable("skillBean");
            educationInfo = mBundle.getParcelable("educationInfo");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_education_experience_introduce_layout);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·教育经历", R.color.white, R.color.black, true, true);
    }

    // Fills the skill header only when a skill was passed. The degree dictionary is requested up
    // front so the popup can have data by the time the degree row is tapped.
    @Override
    protected void init() {
        if (skillDetailsBean != null) {
            setSkillInfoDate();
        }
        //学历字典
        mPresenter.requestEducationDegree();
    }

    @Override
    protected void setListeners() {
        mSkillEducationExperienceIntroduceCommit.setOnClickListener(this);
        mSkillEducationExperienceIntroduceDelete.setOnClickListener(this);
        mSkillEducationExperienceIntroduceSave.setOnClickListener(this);
        mEducationLayout.setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);
    }

    // Commit and save share checkContent, which decides between add and update from educationInfo.
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.skillEducationExperienceIntroduce_commit || v.getId() == R.id.skillEducationExperienceIntroduce_save) {
            checkContent();
        } else if (v.getId() == R.id.skillEducationExperienceIntroduce_delete) {
            // Reached only from the delete button, which initMyView makes visible only in edit
            // mode, when educationInfo is set.
            mPresenter.deleteEducationExperienceIntroduce(educationInfo.getId());
        } else if (v.getId() == R.id.skillEducationExperienceIntroduce_education_layout) {
            showEducationListPop();
        } else if (v.getId() == R.id.skillEducationExperienceIntroduce_startDate) {
            showDatePicker(mStartDate);
        } else if (v.getId() == R.id.skillEducationExperienceIntroduce_endDate) {
            showDatePicker(mEndDate);
        }
    }

    /**
     * 验证填写内容的合法性，添加走 requestToken，编辑走修改接口
     */
    private void checkContent() {
        // Checks run in order and stop at the first failure, so one toast appears per tap. For
        // example, an empty school name is reported even when both dates are also missing. The
        // skill check comes after the form checks, and a presenter call is made only when every
        // check passes.
        String schoolName = mSchoolName.getText().toString().trim();
        // Dates come from the tags, not the displayed text, and are "" when they were never picked
        // or prefilled.
        String startDate = getDateMillis(mStartDate);
        String endDate = getDateMillis(mEndDate);
        if (!CheckUtils.checkStringNoNull(schoolName)) {
            ToastUtils.RightImageToast(context, "请输入学校名称");
        } else if (!CheckUtils.checkStringNoNull(educationCode)) {
            ToastUtils.RightImageToast(context, "请选择学历");
        } else if (!CheckUtils.checkStringNoNull(startDate)) {
            ToastUtils.RightImageToast(context, "请选择入学时间");
        } else if (!CheckUtils.checkStringNoNull(endDate)) {
            ToastUtils.RightImageToast(context, "请选择毕业时间");
        } else if (isAfter(startDate, endDate)) {
            ToastUtils.RightImageToast(context, "毕业时间不能早于入学时间");
        } else if (skillDetailsBean == null) {
            ToastUtils.RightImageToast(context, "缺少技能信息");
        } else if (educationInfo != null) {
            // Edit mode sends the skill id converted to a string, followed by the existing record
            // id. Add mode below sends the same form values without a record id through
            // requestToken.
            mPresenter.updataEducationExperienceIntroduce(skillDetailsBean.getSkillId() + "", educationInfo.getId(), schoolName, educationCode, startDate, endDate);
        } else {
            mPresenter.requestToken(skillDetailsBean.getSkillId() + "", schoolName, educationCode, startDate, endDate);
        }
    }

    /**
     * 显示学历列表
     */
    private void showEducationListPop() {
        // The popup is created on first use and reused afterwards, and its data and listener are
        // replaced each time it opens.
        if (popListWin == null) {
            popListWin = new PopListWin(this);
        }
        // Names are copied into nameList in the same order as degreeList, so the index the popup
        // reports maps straight back to a degree. For example, index 2 sets both the displayed
        // name and educationCode from degreeList.get(2).
        final List<CityWide_CommonModule_HotTag_Bean> degreeList = mPresenter.getHotTagBeanList();
        if (degreeList != null && degreeList.size() > 0) {
            List<String> nameList = new ArrayList<>();
            for (int i = 0; i < degreeList.size(); i++) {
                nameList.add(degreeList.get(i).getName());
            }
            popListWin.setListData(nameList);
            popListWin.show(mEducationLayout);
            popListWin.setOnSelectClickListener(new PopListWin.OnSelectClickListener() {
                @Override
                public void onSelectClickListener(boolean isfromRight, String childValue, int index) {
                    mEducation.setText(degreeList.get(index).getName());
                    educationCode = degreeList.get(index).getCode();
                }
            });
        } else {
            // With no dictionary loaded the popup is not shown. The request is sent again, and the
            // user must tap the row again once the data has arrived.
            mPresenter.requestEducationDegree();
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
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillEducationExperienceIntroduceSkillIcon);
        //技能名称
        mSkillEducationExperienceIntroduceSkillName.setText(skillDetailsBean.getSkillName());
        //等级
        mSkillEducationExperienceIntroduceSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        //技能等级图标
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        //发布时间
        mSkillEducationExperienceIntroduceSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    /**
     * 选择日期：textView 显示 yyyy-MM-dd，tag 中保存提交用的毫秒时间戳（列表按毫秒值格式化显示）
     */
    private void showDatePicker(final TextView textView) {
        // The dialog opens on today's date, whatever the field already holds.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // clear() removes the current time of day, so the stored value is midnight of the
                // chosen date in the default time zone. Without it, two picks of the same day
                // could store different values, and isAfter would compare times as well as dates.
                selected.clear();
                // DatePicker reports a zero-based month, and Calendar.set also takes a zero-based
                // month. Picking 5 March 2020 therefore passes month 2 and yields midnight of that
                // day.
                selected.set(year, month, dayOfMonth);
                setDateText(textView, String.valueOf(selected.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 显示毫秒时间戳对应的日期，并把时间戳保存在 tag 中
     */
    private void setDateText(TextView textView, String millis) {
        // The tag is set before formatting, so a value that cannot be parsed is still what
        // getDateMillis returns and what gets submitted.
        textView.setTag(millis);
        try {
            textView.setText(ToolsUtils.getDateToString(Long.valueOf(millis), "yyyy-MM-dd"));
        } catch (Exception e) {
            // Long.valueOf throws for null or non-numeric text. A null value then shows as empty,
            // and any other unparsable value is shown as it came.
            textView.setText(millis == null ? "" : millis);
        }
    }

    /**
     * 读取 textView 中保存的毫秒时间戳，未选择时为 ""
     */
    private String getDateMillis(TextView textView) {
        // An empty string here makes checkContent report the date as not chosen.
        return textView.getTag() == null ? "" : textView.getTag().toString();
    }

    /**
     * 前一个日期是否晚于后一个日期
     */
    private boolean isAfter(String firstMillis, String secondMillis) {
        // A value that is not a number makes this return false, so the order check is skipped
        // instead of blocking submission.
        try {
            return Long.valueOf(firstMillis) > Long.valueOf(secondMillis);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void commitSuccess(String msg) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        ToastUtils.RightImageToast(context, "" + msg);
        // The screen is finished before the change event is posted. The "education" tag
        // distinguishes this event from the honor and work screens, which post "honor" and "work".
        FinishA();
        // 通知列表页、技能编辑页刷新
        EventBus.getDefault().post(new CityWide_BusinessModule_PublicSkillInfoChange_EventBus(true, "education"));
    }
}
