/*
 * Pay password contract in which two presenter paths share the one view callback, setSuccessful.
 * One path changes an existing password from old, new and confirm fields; the other sets a
 * password from the new and confirm fields only.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_RevisePayPassword_Contract {

    interface View extends CityWide_CommonModule_BaseView {
        void setSuccessful(boolean successful);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void updateLoginPwd(EditText edOldPwd, EditText edNewPwd, EditText edConfirmPwd, TextView tvSubmit);

        /**
         * Has no old-password field, unlike updateLoginPwd above; both methods take the submit
         * TextView.
         */
        public abstract void setPayPwd(EditText edNewPwd, EditText edConfirmPwd, TextView tvSubmit);
    }
}
