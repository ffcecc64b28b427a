/*
 * A list screen contract in which the presenter declares one request method, requestListData, and
 * the view one setter that takes a list of phone and fuel card beans.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList;

import java.util.List;

public interface CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setListViewData(List<CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList> list);

    }

    /**
     * onStart is not overridden here, so the base presenter's definition applies.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestListData();

    }

}
