/*
 * Pairs an empty View with a presenter that is set up through initPresenter and supplies the
 * screen's fragments from getFragments. Unlike most contracts in this package, it does not
 * override onStart.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.support.v4.app.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_UserInfoModule_Act_MessageCenter_Contract {
    interface View extends CityWide_CommonModule_BaseView {


    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter();
        public abstract List<Fragment> getFragments();
    }
}
