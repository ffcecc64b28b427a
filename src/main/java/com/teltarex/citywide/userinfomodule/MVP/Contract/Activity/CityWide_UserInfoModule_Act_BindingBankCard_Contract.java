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

    String getBankId();

    void setIsShowDefaultUi(boolean b);

    void editBankCardResponse(String cardinfo);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_BindingBankCard_Contract.View> {

    public abstract void requestSecurityCenter();


    /**
     * Both this and getMessageCode take the TextView they act on. This one also takes a long
     * timeLong.
     */
    public abstract void continueCountDownTimer(TextView textView, long timeLong);

    public abstract void getMessageCode(TextView textView);

    /**
     * Takes the widgets themselves rather than their text, so the presenter reads them directly.
     * cardNumberParam and realName arrive as strings next to those fields. et_binding_bankCardType
     * is a TextView, not an EditText.
     */
    public abstract void requestBindingBankCard(String cardNumberParam, EditText et_binding_bankCardNumber, TextView et_binding_bankCardType, String realName, EditText et_binding_realName, EditText et_binding_IDNumber, EditText et_binding_messageCode, ClearEditText et_binding_bankCardNumberDefault, ClearEditText et_binding_bankCardNumberDefault_end, ClearEditText et_binding_realNameDefault, CheckBox ck_userAgreement);
  }

}
