/*
 * Declares the MVP contract for a partner page with a ranking chart, the user's invitations and
 * share content: each of the three request methods on the Presenter is paired by name with a View
 * setter that takes the matching list.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersMake;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;

import java.util.List;

public interface OilBenefit_BusinessModule_Fra_PartnersMake_Contract {

    interface  View extends OilBenefit_CommonModule_BaseView{
        void setTheCharts(List<OilBenefit_BusinessModule_Bean_PartnersMake> datas);
        void setMyInvitate(List<OilBenefit_BusinessModule_Bean_PartnersMake> datas);
        void setShare(List<PublicProject_CommonModule_Bean_CommonShare> datas);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        /**
         * None of the requests takes arguments, so what each one asks for is decided inside the
         * presenter.
         */
        abstract public void requestTheChartsData();
        abstract public void requestMyInvitateData();
        abstract public void requestShare();
    }
}
