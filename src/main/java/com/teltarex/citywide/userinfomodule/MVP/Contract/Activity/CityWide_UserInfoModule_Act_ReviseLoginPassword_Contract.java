/*
 * Login password change contract. The presenter is given the old, new and confirm fields and the
 * submit TextView, and it reports back through a single boolean callback, setSuccessful.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_ReviseLoginPassword_Contract {

    interface View extends CityWide_CommonModule_BaseView {
        void setSuccessful(boolean successful);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /**
         * Takes widgets instead of strings, so the presenter reads the three fields itself and can
         * act on the submit view.
         */
        public abstract void updateLoginPwd(EditText edOldPwd, EditText edNewPwd, EditText edConfirmPwd, TextView tvSubmit);
    }
}
