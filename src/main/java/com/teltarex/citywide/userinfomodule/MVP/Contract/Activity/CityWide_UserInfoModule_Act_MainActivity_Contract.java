/*
 * Declares an empty View and Presenter pair for the main activity, adding nothing to the base
 * types beyond a no-op onStart override.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_MainActivity_Contract {
    interface ViewCityWide extends CityWide_CommonModule_BaseView {
    }
    abstract class PresenterCityWide extends CityWide_CommonModule_BasePresenter<ViewCityWide> {
        @Override
        public void onStart() {
        }
    }
}
