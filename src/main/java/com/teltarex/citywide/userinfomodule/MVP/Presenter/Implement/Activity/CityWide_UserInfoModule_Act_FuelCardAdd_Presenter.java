/*
 * Presenter for the fuel-card add screen with no behaviour of its own, since its only method,
 * onStart, is empty.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FuelCardAdd_Contract;

public class CityWide_UserInfoModule_Act_FuelCardAdd_Presenter extends CityWide_UserInfoModule_Act_FuelCardAdd_Contract.Presenter {

    @Override
    public void onStart() {

    }
}
