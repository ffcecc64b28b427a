/*
 * Pairs a view that receives skill lists and a submit message with a presenter. The presenter
 * fetches skills by an int role and submits either a skill sub-category string or a skills string.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

/**
 * The presenter loads skill data and submits services or skills. Results come back through
 * the View.
 */
public interface CityWide_BusinessMidule_Act_OneClickRelease_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setSkillData(List<CityWide_BusinessModule_Bean_OneClickSkill> skillData);

        void submitSuccess(String msg);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestSkillData(int role);

        public abstract void submitService(String skillSubCategory);

        public abstract void submitSkill(String skills);

        /**
         * Presenters of this contract inherit an empty onStart, so subclasses need not implement
         * it.
         */
        @Override
        public void onStart() {

        }
    }

}
