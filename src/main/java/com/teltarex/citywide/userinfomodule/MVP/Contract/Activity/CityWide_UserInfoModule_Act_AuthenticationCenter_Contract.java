/*
 * Declares an empty View and an abstract Presenter with no members of their own. Inside the
 * interface, the bare name View in the Presenter's type argument resolves to the nested View.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_AuthenticationCenter_Contract {

  interface View extends CityWide_CommonModule_BaseView {

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

  }
}
