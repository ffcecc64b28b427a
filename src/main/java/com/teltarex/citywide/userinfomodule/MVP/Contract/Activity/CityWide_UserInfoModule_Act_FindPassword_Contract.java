/*
 * Declares an empty View and a Presenter that adds no abstract methods but overrides onStart.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_FindPassword_Contract {
  interface View extends CityWide_CommonModule_BaseView {

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_FindPassword_Contract.View> {

    /**
     * The empty body means subclasses inherit onStart as a no-op and need not override it.
     */
    @Override
    public void onStart() {

    }
  }

}
