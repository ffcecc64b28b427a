/*
 * Password setting contract: confirmBtn hands the presenter the password and confirm fields, and a
 * message goes back through setPasswordSuccess.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_SetLogingPassword_Contract {

    interface View extends CityWide_CommonModule_BaseView {

            /**
             * Takes the message and also returns a boolean to the presenter.
             */
            boolean  setPasswordSuccess(String msg);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

            @Override
            public void onStart() {
            }

            public abstract void confirmBtn(ClearEditText editTextPassword, ClearEditText editTextConfirmPassword);

    }

}
