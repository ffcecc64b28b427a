/*
 * Presenter for the classification lookup screen. It holds no state and makes no requests, and
 * onStart has an empty body.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_ClassificationLookup_Contract;

public class CityWide_BusinessModule_Act_ClassificationLookup_Presenter extends CityWide_BusinessModule_Act_ClassificationLookup_Contract.Presenter {
    @Override
    public void onStart() {

    }
}
