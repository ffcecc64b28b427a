/*
 * Presenter for the about-us screen. It has no requests or state, only the contract's start hook.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AboutUs_Contract;

/**
 * <p>文件描述：关于我们页交互事件Presenter<p>
 */

public class CityWide_UserInfoModule_Act_AboutUs_Presenter extends CityWide_UserInfoModule_Act_AboutUs_Contract.Presenter {

    /**
     * Nothing happens on start, because this screen has nothing to load.
     */
    @Override
    public void onStart() {

    }
}
