/*
 * Defines the contract for listing a skill's education entries. requestEducationExperienceList
 * takes a skill id. The View receives SkillEducationInfo beans through setEducationExperienceList
 * and stops refreshing through closeRefresh.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

/**
 * initData takes a count named countHttpMethod, as in the sibling list contracts.
 */
public interface CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract {
    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();

        /*设置 学习经历*/
        void setEducationExperienceList(List<CityWide_BusinessModule_Bean_SkillEducationInfo> educationExperienceIntroduces);

    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initData(int countHttpMethod);
        /*请求 学习经历列表*/
        public abstract void requestEducationExperienceList(String skillID);
    }
}
