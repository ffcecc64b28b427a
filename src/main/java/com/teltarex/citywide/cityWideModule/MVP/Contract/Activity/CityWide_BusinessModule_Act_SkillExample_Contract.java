/*
 * Defines the contract for showing a skill's example: requestExample takes a skill id, and the
 * View takes one SkillClassDetail bean through setExample.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillClassDetail;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SkillExample_Contract {
    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {

        /**
         * One bean per call, not a list.
         */
        void setExample(CityWide_BusinessModule_Bean_SkillClassDetail ClassSkillDetail);

    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /*请求 技能变现案例*/
        public abstract void requestExample(String skillId);

    }
}
