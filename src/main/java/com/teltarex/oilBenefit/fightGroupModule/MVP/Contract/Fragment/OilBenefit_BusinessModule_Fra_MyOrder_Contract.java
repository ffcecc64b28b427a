/*
 * Declares the MVP contract for an order list: the presenter requests orders filtered by a status
 * string and keeps the page number, which the fragment can read or set, and the View receives the
 * list and a call to stop refreshing.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyOrder;

import java.util.List;

public interface OilBenefit_BusinessModule_Fra_MyOrder_Contract {

    interface View extends OilBenefit_CommonModule_BaseView{
        void closeRefresh();
        void setOilOrderList(List<OilBenefit_BusinessModule_Bean_MyOrder> datas);
    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View>{
        abstract public void requestOilOrderList(String status);
        abstract public  void setPage(int page);
        abstract public  int getPage();
    }
}
