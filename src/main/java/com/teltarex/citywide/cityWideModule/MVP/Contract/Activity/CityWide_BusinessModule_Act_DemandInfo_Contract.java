/*
 * MVP contract for the detail screen of one demand. initPresenter fixes the demand id, and the
 * argument-free requests then load the demand info and its applicants into the view. The presenter
 * also handles pay confirmation and deleting the item.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillInvitedOthers;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_DemandInfo_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setDemandInfoData(CityWide_BusinessModule_Bean_DemandInfo demandInfo);

        void setDemandApplicantInfos(List<CityWide_BusinessModule_Bean_SkillInvitedOthers> applicantInfos);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * The later requests and the delete take no id, so this call is where the presenter gets
         * the demand it works on.
         */
        public abstract void initPresenter(String demandId);

        public abstract void reuqestDemandInfo();

        public abstract void requestApplicants();

        /**
         * Takes a prepared map, such as the one returned by getRequestAffirmPay_Prarms.
         */
        public abstract void requestAffirmPay(Map<String, Object> request_params);

        /**
         * Returns the map for requestAffirmPay, built from an order number and a trade password.
         */
        public abstract Map<String, Object> getRequestAffirmPay_Prarms(String orderSn, String pwd);

        public abstract void deleteDemandInfoItem();
    }

}
