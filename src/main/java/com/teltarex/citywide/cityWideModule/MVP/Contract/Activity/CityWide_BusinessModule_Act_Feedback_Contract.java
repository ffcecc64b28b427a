/*
 * MVP contract for feedback. The presenter offers initPresenter and requestAllSys, and the view
 * takes a list of strings through setAllApply.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_Feedback_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setAllApply(List<String> allApply);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        public abstract void initPresenter();

        public abstract void requestAllSys();

    }
}
