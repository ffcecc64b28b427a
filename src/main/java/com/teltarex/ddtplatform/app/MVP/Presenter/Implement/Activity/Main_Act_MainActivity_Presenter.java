/*
 * Main screen presenter with no behaviour of its own beyond delegating destruction to its base
 * class.
 */
package com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Activity;

import com.teltarex.ddtplatform.app.MVP.Contract.Activity.Main_Act_MainActivity_Contract;

public class Main_Act_MainActivity_Presenter extends Main_Act_MainActivity_Contract.PresenterDdtPlatform {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
