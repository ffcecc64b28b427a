/*
 * Declares the MVP pair for one screen: an empty View extending the common base view, and an
 * abstract Presenter bound to that View that adds nothing to its base.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_AboutUs_Contract {
  interface View extends CityWide_CommonModule_BaseView {

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_AboutUs_Contract.View> {

  }

}
