/*
 * Registration contract in which the presenter works directly on Android widgets. It gets the
 * phone and image code fields from the view and receives the code TextView, the form's edit texts
 * and a CheckBox. Results go back through registerSuccess and setCodeImage. There are two register
 * requests, plain and third-party, and a count-down can be continued on a TextView with a given
 * time.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_Register_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        /**
         * Returns a boolean, so the view gives an answer back to the presenter when told that
         * registration succeeded.
         */
        boolean registerSuccess();

        /**
         * The presenter reads the phone and image code fields through these getters instead of
         * taking their values as arguments.
         */
        ClearEditText getEditTextPhone();

        ClearEditText getEditTextImgCode();

        /**
         * Declared as Object, so the view must handle whatever type the presenter passes for the
         * image.
         */
        void setCodeImage(Object captcha_img);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        /**
         * The TextView itself is handed over with phone and image code, so the presenter can change
         * that widget directly.
         */
        public abstract void getCode(TextView textView, String phone, String imgCode);

        /**
         * Takes the whole form as widgets, plus the CheckBox and the third-party content string,
         * so reading the input happens in the presenter.
         */
        public abstract void registerBtn(ClearEditText editTextPhoneNum, ClearEditText editTextCode, ClearEditText editTextPassword, ClearEditText invitationCode, CheckBox cb, String thiryParty_content);

        /**
         * The long time comes from the caller, so the count-down on the given TextView continues
         * from that value.
         */
        public abstract void continueCountDownTimer(TextView textView, long time);

        public abstract void getImgCode();

        public abstract void requestRegister(String username, String mobile, String sms_code, String password, String registerCode);

        public abstract void initP();

        /**
         * Third-party registration also takes the third-party login content, unlike requestRegister.
         */
        public abstract void requestThiryPartyRegitser(String mobile, String sms_code, String password, String registerCode, String thiryParty_content);

    }
}
