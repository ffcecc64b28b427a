/*
 * Defines the contract for binding a bank card. The Presenter fetches security-center data, runs a
 * verification-code countdown on a TextView, and submits the binding form. Unlike most contracts
 * here, the Presenter works directly on Android widgets passed in by the caller. The View supplies
 * the bank id on demand and receives user info, security data and a result message.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_SecurityCenter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;

public interface CityWide_UserInfoModule_Act_BindingBankCard_Contract {
  interface View extends CityWide_CommonModule_BaseView {

    void setUserInfo(CityWide_CommonModule_UserInfoBean commonModule_userInfoBean);

    void securityCenterResponse(CityWide_CommonModule_Bean_SecurityCenter cityWide_commonModule_bean_securityCenter);

    /**
     * Lets the Presenter pull the selected bank id from the View instead of receiving it as an
     * argument.
     */
    String getBankId();

    /**
     * The boolean controls whether the default-card UI is shown.
     */
    void setIsShowDefaultUi(boolean isShow);

    void editBankCardResponse(String msg);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_BindingBankCard_Contract.View> {

    /**
     * Takes no arguments; its result type matches the parameter of securityCenterResponse.
     */
    public abstract void requestSecurityCenter();


    /**
     * Receives the TextView to update and a long time value, so a countdown can resume on that
     * widget.
     */
    public abstract void continueCountDownTimer(TextView textView, long timeLong);

    /**
     * Takes the TextView that shows the code state rather than a phone number.
     */
    public abstract void getMessageCode(TextView textView);

    /**
     * Takes the widgets themselves rather than their text, so the presenter reads them directly.
     * cardNumberParam and bankCode arrive as strings next to those fields. bank_name
     * is a TextView, not an EditText.
     */
    public abstract void requestBindingBankCard(String cardNumberParam, EditText card_username_edit, TextView bank_name, String bankCode, EditText bank_number_edit, EditText bank_detailed_edit, EditText verification_code_edit, ClearEditText card_id_edit, ClearEditText card_password_edit, ClearEditText card_password_confirm_edit, CheckBox setting_default_status);
  }

}
