/*
 * Presenter for the search screen. A search from the activity saves the keyword to the stored
 * search history before showing results. A search from the fragment only shows the results.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SeekActivity_Contact;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.utlis.lib.Textutils;

public class CityWide_BusinessModule_Act_SeekActivity_Presenter extends CityWide_BusinessModule_Act_SeekActivity_Contact.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void seedAction_act(String keyword) {
        CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().putAddSearchKeyword(keyword);
        seedAction_fra(keyword);
    }

    @Override
    public void seedAction_fra(String keyword) {
        // A keyword that fails checkStringNoNull produces no result view, but a search from the
        // activity has already stored it by this point.
        if (Textutils.checkStringNoNull(keyword)) {
            mView.showSeekResultView(keyword);
        }
    }
}
