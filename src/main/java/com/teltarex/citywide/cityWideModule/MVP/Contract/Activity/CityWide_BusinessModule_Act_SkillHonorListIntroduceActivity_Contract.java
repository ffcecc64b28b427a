/*
 * Defines the contract for listing a skill's honors and certificates.
 * requestHonorListExperienceList takes a skill id. The View receives SkillHonor beans through
 * setHonorList and stops refreshing through closeRefresh. initData takes a count named
 * countHttpMethod, as in the other list contracts.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();

        /*设置 证书荣誉*/
        void setHonorList(List<CityWide_BusinessModule_Bean_SkillHonor> certificateHonorIntroduceList);
    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initData(int countHttpMethod);
        /*请求 证书荣誉列表*/
        public abstract void requestHonorListExperienceList(String skillId);
    }
}
