/*
 * Defines the contract for resetting a password with an SMS code. The Presenter drives a countdown
 * on a TextView, requests the phone code, and submits the code and new password read straight from
 * EditText widgets. The View receives the phone text and a success flag.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_FindPayPassword_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    /**
     * Receives a boolean result rather than a message.
     */
    void setSuccessful(boolean isSuccessful);

    void setTextPhone(String phone);

  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_FindPayPassword_Contract.View> {

    /**
     * Takes the widget to update and a long time value, so a countdown can resume on it.
     */
    public abstract void continueCountDownTimer(TextView tv, long timeLong);

    /**
     * Takes only the TextView; no phone number is passed in.
     */
    public abstract void getPhoneCode(TextView tv);

    /**
     * Reads its values from the widgets passed in. The button tv is a TextView rather than an
     * EditText.
     */
    public abstract void updateLoginPwd(EditText code, EditText news, EditText again, TextView tv);

  }

}
