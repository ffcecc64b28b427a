/*
 * Shows one skill's header and its list of education entries, and opens the entry introduce screen
 * with or without a chosen entry. The skill arrives as a parcel under skillBean. init fills the
 * header from it and asks the presenter for the list by skill id, and the list comes back through
 * setEducationExperienceList. The commit button and a list tap both route to the same introduce
 * screen carrying the skill, and a tap also carries the tapped entry. The activity stays
 * registered on EventBus from its first resume until destroy, so a successful education change
 * event re-requests the list even while this screen sits behind another one.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.ListViewForScrollView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillEducationList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillEducationExperienceListActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 同城业务 技能举证 技能教育经历列表界面
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceListActivity"}
        , interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWidt_BusinessModule_Act_EducationExperienceListActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillEducationExperienceListActivity_Presenter> implements CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract.View {

    /**
     * 技能图片
     */
    private ImageView mSkillEducationExperienceListSkillIcon;
    /**
     * 技能名称
     */
    private TextView mSkillEducationExperienceListSkillName;
    /**
     * 技能等級
     */
    private TextView mSkillEducationExperienceListSkillGrade;
    /**技能等级图标*/
    private ImageView skillGradeIcon;

    /**
     * 技能发布时间
     */
    private TextView mSkillEducationExperienceListSkillPublishTime;
    /**
     * 教育经历list
     */
    private ListViewForScrollView mSkillEducationExperienceListListview;
    /**
     * 提交按钮
     */
    private CardView mSkillEducationExperienceListCommit;
    /**
     * 技能信息实体类
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;

    // Created on the first list delivery and reused after that.
    CityWide_BusinessModule_Adapter_SkillEducationList educationListAdapter;

    @Override
    protected void initMyView() {
        mSkillEducationExperienceListSkillIcon = (ImageView) findViewById(R.id.skillEducationExperienceList_skillIcon);
        mSkillEducationExperienceListSkillName = (TextView) findViewById(R.id.skillEducationExperienceList_skillName);
        mSkillEducationExperienceListSkillGrade = (TextView) findViewById(R.id.skillEducationExperienceList_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillEducationExperienceListSkillPublishTime = (TextView) findViewById(R.id.skillEducationExperienceList_skillPublishTime);
        mSkillEducationExperienceListListview = (ListViewForScrollView) findViewById(R.id.skillEducationExperienceList_listview);
        mSkillEducationExperienceListCommit = (CardView) findViewById(R.id.skillEducationExperienceList_commit);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);

        // Without a bundle the skill stays null, and init then neither fills the header nor
        // requests the list.
        if (mBundle!=null){
            skillDetailsBean = mBundle.getParcelable("skillBean");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_education_experience_list_layout);
    }

    @Override
    protected void init() {
        if (skillDetailsBean != null) {
            setSkillVideoIntroduceDate();
            // Concatenating with an empty string sends the id as text.
            mPresenter.requestEducationExperienceList(skillDetailsBean.getSkillId()+"");
        }
    }

    /**
     * @描述 设置技能简介数据
     */
    private void setSkillVideoIntroduceDate() {
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillEducationExperienceListSkillIcon);
        mSkillEducationExperienceListSkillName.setText(skillDetailsBean.getSkillName());
        mSkillEducationExperienceListSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        // Shows the add date followed by 创建; a date D is displayed as D创建.
        mSkillEducationExperienceListSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }
    @Override
    protected void setListeners() {
        mSkillEducationExperienceListCommit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The base handler runs for every click before the commit check.
        super.onClick(v);
        if (v.getId() == R.id.skillEducationExperienceList_commit) {
            // Without a skill the commit button does nothing.
            if (skillDetailsBean != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("skillBean", skillDetailsBean);
                getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity", bundle);
            }
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城·教育经历", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setEducationExperienceList(final List<CityWide_BusinessModule_Bean_SkillEducationInfo> educationExperienceList) {
        // The adapter is built only once. Later deliveries swap its data, then the adapter is set
        // on the list again and told to redraw.
        if (educationListAdapter == null){
            educationListAdapter = new CityWide_BusinessModule_Adapter_SkillEducationList(context,educationExperienceList);
        }else{
            educationListAdapter.setData(educationExperienceList);
        }
        mSkillEducationExperienceListListview.setAdapter(educationListAdapter);
        educationListAdapter.notifyDataSetChanged();

        // The listener is replaced on each delivery, so a tap indexes into the list from the
        // latest call; position is used directly as the list index.
        mSkillEducationExperienceListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityWide_BusinessModule_Bean_SkillEducationInfo educationInfo = educationExperienceList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("educationInfo",educationInfo);
                // A tap routes only when the skill is present; without it the tapped entry is not
                // sent anywhere.
                if (skillDetailsBean != null){
                    bundle.putParcelable("skillBean", skillDetailsBean);
                    getIntentTool().intent_destruction_other_activity_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/skillEducationExperienceIntroduceActivity", bundle);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, and EventBus rejects a second registration
        // of the same subscriber, so this check stops repeat resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is paused behind
        // another screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 教育经历变更后刷新列表
     * @param changeEventBus
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void educationExperienceListChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus){
        // Reloads only for a successful change whose type is exactly education, and only when the
        // skill is known; other types and failed changes are ignored.
        if (changeEventBus != null && changeEventBus.isChangeSuccess() && changeEventBus.getType().equals("education") && skillDetailsBean != null){
            mPresenter.requestEducationExperienceList(skillDetailsBean.getSkillId()+"");
        }
    }
}
