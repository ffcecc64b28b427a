/*
 * Builds six recharge package entries in memory and hands them to the view; no request is made.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardRecharge_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Setmeal;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Act_FuelCardRecharge_Presenter extends CityWide_UserInfoModule_Act_FuelCardRecharge_Contract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void requestSetmealInfo() {
        List<CityWide_UserInfoModule_Bean_Setmeal> setmealList = new ArrayList<>();
        for (int i = 0; i < 6; i ++) {
            CityWide_UserInfoModule_Bean_Setmeal setmeal = new CityWide_UserInfoModule_Bean_Setmeal();
            // All start unselected, and every entry shares the same three discount strings.
            setmeal.setSelected(false);
            // i + 1 is added as ints before joining the empty string, so i = 0 gives "1" and the
            // months run "1" to "6".
            setmeal.setMonth(i + 1 + "");
            setmeal.setNormalDiscount("100");
            setmeal.setFriendDiscount("98.8");
            setmeal.setPartnerDiscount("95.8");
            setmealList.add(setmeal);
        }
        mView.setSetmealList(setmealList);
    }
}
