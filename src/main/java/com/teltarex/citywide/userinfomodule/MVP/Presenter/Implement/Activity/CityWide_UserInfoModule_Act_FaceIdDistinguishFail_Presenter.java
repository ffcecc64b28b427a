/*
 * Presenter for the face-recognition failure screen; it adds nothing to its contract, and onStart
 * does no work.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Contract;

public class CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Presenter extends CityWide_UserInfoModule_Act_FaceIdDistinguishFail_Contract.Presenter{

    @Override
    public void onStart() {

    }
}
