/*
 * Declares an empty View and an abstract Presenter with no members of their own. The bare name
 * View resolves to the nested interface.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_FuelCardAdd_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        
    }
    
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        
    }
    
}
