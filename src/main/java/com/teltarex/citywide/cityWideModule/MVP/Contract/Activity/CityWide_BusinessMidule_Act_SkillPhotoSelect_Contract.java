/*
 * The presenter's requestCozyHint fetches a hint string, which it hands back to the view through
 * setCozyHint.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessMidule_Act_SkillPhotoSelect_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setCozyHint(String cozyHint);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestCozyHint();
    }

}
