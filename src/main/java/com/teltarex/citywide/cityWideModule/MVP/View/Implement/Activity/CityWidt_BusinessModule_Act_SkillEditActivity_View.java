/*
 * Shows a skill's header and five status entries (video, education, work, honor, help), plus two
 * edit areas, each routing to another screen with the skill bean or its id. The skill id comes
 * from the bundle, and each onResume passes it to the presenter's initPresenter. The presenter
 * then pushes the header back through setSkillDetailsData and four completion flags through the
 * set...State methods. Those flags, kept in fields, decide on click whether an entry opens a list
 * screen or an add screen. Clicks act only once the presenter holds a skill detail. The page is
 * registered with the default EventBus while alive, but its handler only logs.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEditActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillEditActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_EvaluateList;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoDynamic;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(interceptors = "TeltarexCityWideRoute://userInfo", value = "TeltarexCityWideRoute://TeltarexCityWide/skillEditActivity")
public class CityWidt_BusinessModule_Act_SkillEditActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillEditActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillEditActivity_Presenter> implements CityWide_BusinessModule_Act_SkillEditActivity_Contract.View {

    ImageView skillIcon;
    TextView skillName;
    TextView skillGrade;
    ImageView skillGradeIcon;
    TextView skillAddTime;
    TextView skillVideoState;
    TextView skillEducationState;
    TextView skillJobState;
    TextView skillHonorState;
    TextView skillHelpState;
    CardView skillEditBut;

    private CityWide_UserInfoModule_Adapter_PersonalInfoDynamic personalInfoDynamicAdapter;
    private CityWide_UserInfoModule_Adapter_EvaluateList cityWide_userInfoModule_adapter_evaluateList;

    private LinearLayout mCityWideBusinessActSkillEditSkillInfoEdit;
    //编辑服务方式
    private LinearLayout mCityWideBusinessActSkillEditSkillServiceMothod;

    /**
     * All four flags start false until the presenter reports otherwise, so a click before that
     * opens the add screens rather than the list screens.
     */
    private boolean isEducation, isWork, isHonor, isHelp;
    /**
     * Set from the bundle; if the key is absent it stays null and onResume skips loading.
     */
    private String skillId;

    @Override
    protected void initMyView() {
        skillIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillEdit_skillIcon);
        skillName = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillName);
        skillGrade = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        skillAddTime = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillAddTime);

        skillVideoState = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillVideoState);
        skillEducationState = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillEducationState);
        skillJobState = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillJobState);
        skillHonorState = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillHonorState);
        skillHelpState = (TextView) findViewById(R.id.cityWideBusinessActSkillEdit_skillHelpState);

        skillEditBut = (CardView) findViewById(R.id.cityWideBusinessActSkillEdit_skillConfirmBut);

        // One drawable object, built from two dimension resources and two colours, is set as the
        // background of all five status labels, so they share a single instance.
        Drawable drawable = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x45),
                (int) context.getResources().getDimension(R.dimen.x1),
                getResources().getColor(R.color.citywide_commonmodule_app_color), Color.parseColor("#ffffff"));
        skillVideoState.setBackgroundDrawable(drawable);
        skillEducationState.setBackgroundDrawable(drawable);
        skillJobState.setBackgroundDrawable(drawable);
        skillHonorState.setBackgroundDrawable(drawable);
        skillHelpState.setBackgroundDrawable(drawable);

        mCityWideBusinessActSkillEditSkillInfoEdit = (LinearLayout) findViewById(R.id.cityWideBusinessActSkillEdit_skillInfoEdit);
        mCityWideBusinessActSkillEditSkillServiceMothod = (LinearLayout) findViewById(R.id.cityWideBusinessActSkillEdit_skillServiceMothod);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skilledit_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Unlike the answers page, this override neither calls super nor checks the bundle, and it
        // reads only the id string, not a skill bean.
        skillId = mBundle.getString("skillId");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        skillVideoState.setOnClickListener(this);
        skillEducationState.setOnClickListener(this);
        skillJobState.setOnClickListener(this);
        skillHonorState.setOnClickListener(this);
        skillHelpState.setOnClickListener(this);
        skillEditBut.setOnClickListener(this);
        mCityWideBusinessActSkillEditSkillInfoEdit.setOnClickListener(this);
        mCityWideBusinessActSkillEditSkillServiceMothod.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Every click, including ones meant for the base class, is dropped until the presenter has
        // loaded a skill detail, because super.onClick is only reached inside this check.
        if (mPresenter.getSkillDetail() != null) {
            if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillInfoEdit) {
                // The two edit areas send only the skill id as a string, while the status entries
                // below send the whole skill bean.
                bundle.putString("skillId", "" + mPresenter.getSkillDetail().getSkillId());
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/publishSkillActivity", bundle);
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillServiceMothod) {
                bundle.putString("skillId", "" + mPresenter.getSkillDetail().getSkillId());
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/editServiceModeActivity", bundle);
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillConfirmBut) {
                //提交编辑技能
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillInReviewActivity");
                // After routing to the review screen, FinishA is called for this page, unlike the
                // other entries, which leave it open.
                FinishA();
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillVideoState) {
                bundle.putParcelable("skillBean", mPresenter.getSkillDetail());
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillVideoIntroduceActivity", bundle);
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillEducationState) {
                bundle.putParcelable("skillBean", mPresenter.getSkillDetail());
                // isEducation comes from setEduExperienceState. True opens the education list,
                // false opens the add screen. The next three branches follow the same rule with
                // their own flags.
                if (isEducation) {  //跳到教育经历列表中
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceListActivity", bundle);
                } else {  //去添加教育经历
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity", bundle);
                }
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillJobState) {
                bundle.putParcelable("skillBean", mPresenter.getSkillDetail());
                if (isWork) {  //去工作经历列表中
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillWorkListIntroduceActivity", bundle);
                } else {  //去添加工作经历
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillWorkExperienceIntroduceActivity", bundle);
                }
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillHonorState) {
                bundle.putParcelable("skillBean", mPresenter.getSkillDetail());
                if (isHonor) {  //跳到荣誉资质展示页面中
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoListActivity", bundle);
                } else {  //去添加荣誉资质
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillHonorInfoAddActivity", bundle);
                }
            } else if (v.getId() == R.id.cityWideBusinessActSkillEdit_skillHelpState) {
                bundle.putParcelable("skillBean", mPresenter.getSkillDetail());
                // With isHelp true the user goes to the answers list page, which reads the same
                // "skillBean" key; otherwise the user goes straight to the answer screen.
                if (isHelp) {  //跳到问题列表页面中
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersListActivity", bundle);
                } else {  //去回答问题
                    getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/SkillAnswersActivity", bundle);
                }
            } else {
                // Ids not matched above fall through to the base class handler, but only while a
                // skill detail is loaded.
                super.onClick(v);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 · 编辑技能", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard keeps repeated onResume calls from registering twice, which EventBus would
        // reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loading in onResume rather than init means that returning from any of the routed screens
        // asks the presenter again, refreshing the header and the four flags.
        if (skillId != null) {
            mPresenter.initPresenter(skillId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData) {
        // The detail is not stored here; onClick reads it from the presenter through
        // getSkillDetail instead.
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsData.getCategoryImg(), skillIcon);
        skillName.setText(skillDetailsData.getSkillName());
        skillGrade.setText(skillDetailsData.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsData.getLevelImg(), skillGradeIcon);
        // The label is the prefix followed directly by the raw add date.
        skillAddTime.setText("发布时间：" + skillDetailsData.getAddDate());
    }

    /**
     * Stores the flag that onClick uses to choose between list and add screen, and shows the
     * matching completed or to-complete label. The next three setters do the same for work, honor
     * and help.
     */
    @Override
    public void setEduExperienceState(boolean flag) {
        isEducation = flag;
        if (flag) {
            skillEducationState.setText("已完善");
        } else {
            skillEducationState.setText("去完善");
        }
    }

    @Override
    public void setWorkExperienceState(boolean flag) {
        isWork = flag;
        if (flag) {
            skillJobState.setText("已完善");
        } else {
            skillJobState.setText("去完善");
        }
    }

    @Override
    public void setAptitudeState(boolean flag) {
        isHonor = flag;
        if (flag) {
            skillHonorState.setText("已完善");
        } else {
            skillHonorState.setText("去完善");
        }
    }

    @Override
    public void setQueAndAnsState(boolean flag) {
        isHelp = flag;
        if (flag) {
            skillHelpState.setText("已完善");
        } else {
            skillHelpState.setText("去完善");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void invitedStatueChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus) {
        // Only logs on a successful change; the visible refresh of this page comes from
        // initPresenter being called again in onResume.
        if (changeEventBus != null && changeEventBus.isChangeSuccess()) {
            L.e("tag", "完善资料页面刷新");
        }
    }

}
