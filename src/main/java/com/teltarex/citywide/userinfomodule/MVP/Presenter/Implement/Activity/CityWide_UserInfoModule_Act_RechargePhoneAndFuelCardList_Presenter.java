/*
 * Fills the phone and fuel card recharge list by building a fixed list of six entries locally,
 * without any network request, and passing it straight to the view.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Presenter extends CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_Contract.Presenter {
    /**
     * Nothing is prepared at start; requestListData is the only place the view receives data.
     */
    @Override
    public void onStart() {

    }

    /**
     * Each call builds a new list with the same six entries and hands it to the view in one
     * setListViewData call.
     */
    @Override
    public void requestListData() {
        List<CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList> list = new ArrayList<>();
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("3月套餐", "2018-09-12 09:20", "100", "9.8折", "98", 1));
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("2月套餐", "2018-09-12 09:20", "100", "9.8折", "0", 2));
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("1月套餐", "2018-09-12 09:20", "100", "9.8折", "98", 1));
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("12月套餐", "2018-09-12 09:20", "100", "9.8折", "0", 2));
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("11月套餐", "2018-09-12 09:20", "100", "9.8折", "98", 2));
        list.add(new CityWide_UserInfoModule_Bean_RechargePhoneAndFuelCardList("10月套餐", "2018-09-12 09:20", "100", "9.8折", "98", 1));
        mView.setListViewData(list);
    }
}
