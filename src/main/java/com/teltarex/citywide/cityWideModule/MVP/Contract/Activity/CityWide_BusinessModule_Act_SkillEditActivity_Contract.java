/*
 * Defines the contract for a skill's edit hub. Besides the skill details, the Presenter checks
 * four sections: work experience, education, aptitude, and questions with answers. The View takes
 * one boolean per section through its set...State methods. Unlike the detail contract,
 * initPresenter and every request here take the skill id. getSkillDetail returns the Skill bean
 * straight to the caller, not through the View.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SkillEditActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {

        /**
         * Each set...State method takes a single boolean flag for its section.
         */
        void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData);

        /*工作经历*/
        void setWorkExperienceState(boolean workExperienceState);
        /*教育经历*/

        void setEduExperienceState(boolean eduExperienceState);
        /*技能资质*/
        void setAptitudeState(boolean aptitudeState);
        /*问题和答案*/
        void setQueAndAnsState(boolean queAndAnsState);
    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化参数*/
        public abstract void initPresenter(String skillId);
        /*请求 技能详情*/
        public abstract void requestSkillDetailsInfo(String skillId);
        /*获取技能详情*/
        public abstract CityWide_BusinessModule_Bean_Skill getSkillDetail();
        /*工作经历*/
        public abstract void isWorkExperience(String skillId);
        /*教育经历*/
        public abstract void isEduExperience(String skillId);
        /*技能资质*/
        public abstract void isAptitude(String skillId);
        /*问题和答案*/
        public abstract void isQueAndAns(String skillId);
    }
}
