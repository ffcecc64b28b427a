/*
 * Supplies the guide screen with a fixed set of three drawable resources as its pages, and adds
 * nothing to teardown.
 */
package com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Activity;

import com.teltarex.ddtplatform.app.MVP.Contract.Activity.Main_Act_Guide_Contract;
import com.teltarex.ddtplatform.app.R;

public class Main_Act_Guide_Presenter extends Main_Act_Guide_Contract.PresenterDdtPlatform {

    @Override
    public int[] getDefaultGuidPage() {
        // Builds a new array on each call, holding the three drawable ids in a fixed
        // first-to-third order.
        return new int[]{R.drawable.ddtplatform_commonmodule_bg_guide1,
                R.drawable.ddtplatform_commonmodule_bg_guide2,
                R.drawable.ddtplatform_commonmodule_bg_guide3};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
