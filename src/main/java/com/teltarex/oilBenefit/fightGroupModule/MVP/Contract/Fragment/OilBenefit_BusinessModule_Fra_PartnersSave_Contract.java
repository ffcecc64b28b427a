/*
 * Declares the MVP contract for a partner page that shows a reminder text, a large picture and a
 * list of records, each loaded by its own request method and delivered through its own View
 * setter.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersSave;

import java.util.List;

public interface OilBenefit_BusinessModule_Fra_PartnersSave_Contract {

    interface View extends OilBenefit_CommonModule_BaseView{
        void setReminder(String content);
        /**
         * Receives a URL string, not an image; loading it is left to the view.
         */
        void setBigPic(String url);
        void setDataList(List<OilBenefit_BusinessModule_Bean_PartnersSave> datas);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        abstract public void requestData();
        abstract public void requestReminder();
        abstract public void requestBigPic();
    }
}
