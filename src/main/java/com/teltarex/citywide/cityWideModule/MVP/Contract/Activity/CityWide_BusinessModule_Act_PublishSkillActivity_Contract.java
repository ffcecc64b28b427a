package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.EditText;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandQuestion;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contract for publishing or editing a skill. The question list bean is shared with the
 * publish-demand contract.
 */
public interface CityWide_BusinessModule_Act_PublishSkillActivity_Contract {

    /**
     * toModifySkills and toNext both carry the option ids and the introduction.
     * updateSkillInfoSuccess is the View's callback after requestUpdateSkillInfo. checkSkill works
     * directly on Android EditText and CheckBox widgets, so it has to be called from the thread
     * that owns those views. requestUpdateSkillInfo takes eight positional Strings and a list, so
     * argument order has to match exactly.
     */
    interface View extends CityWide_CommonModule_BaseView {
        /*跳转修改技能界面*/
        void toModifySkills(String optionIds, String introduce);
        /*跳转下一个界面*/
        void toNext(String optionIds, String introduce);
        /*设置发布需求问题列表界面*/
        void setPublishQuestionList(List<CityWide_BusinessModule_Bean_DemandQuestion> publishQuestionList);
        /*设置 技能详情*/
        void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skill);

        /*修改技能成功*/
        void updateSkillInfoSuccess();

        /*设置 暖心tip*/
        void setCozyHint(String cozyHint);
    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*请求 我的技能的问题列表 数据*/
        public abstract void requestPublishSkillOption(Map<String, Object> params);
        /*获取请求 我的技能的问题列表数据 的所需的参数*/
        public abstract Map<String, Object> getPublishSkillOption_Params(String serviceProjectId);
        /*锁定我的技能输入框*/
        public abstract void checkSkill(List<CityWide_BusinessModule_Bean_DemandQuestion> demandQuestionList,
                                               EditText introduce_edit, CheckBox agreement_checkbox
                                                 ,boolean isEditMode);

        /*请求 技能详情*/
        public abstract void requestSkillDetailsInfo(String skillId);
        /*修改技能*/
        public abstract void requestUpdateSkillInfo(ArrayList<String> pictureUrl, String skillCategory
                , String skillSubCategory, String serviceIntroduced, String voiceIntroduced, String attrId, String skillId, String voiceLength);
        /*请求 暖心tip*/
        public abstract void requestCozyHint();

    }
}
