package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Fra_VerificationLoging_Contract {

    /**
     * Four login entry points on the view: phone plus code, third-party, and a verification-code
     * variant of each. All take raw string values.
     */
    interface View extends CityWide_CommonModule_BaseView{

        void requestLoging(String phone,String code);
        void requestThiryLoging(String userName, String password, String thiryParty_content);
        void requestVerificationCodeLoging(String phoneNum, String codeNum);
        void requestVerificationCodeThiryLoging(String phoneNum, String codeNum, String thiryParty_content);
    }
    /**
     * onStart is empty. GetVerificationCode and login take edit fields, so the presenter reads
     * their text. continueCountDownTimer resumes the countdown from the full period and the
     * stored send time.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * 获取短信验证码
         * @param mPhoneNumber
         * @param tvGetVerificationCode
         */
        public abstract void GetVerificationCode(ClearEditText mPhoneNumber, TextView tvGetVerificationCode);

        /**
         * 继续倒计时获取验证码
         * @param textView
         */
        public abstract void continueCountDownTimer(TextView textView, long millisInFuture);

        /**请求接口
         *
         * @param mPhoneNumber
         * @param mPhoneCode
         * @param thiryParty_content
         */
        public abstract void login(ClearEditText mPhoneNumber, ClearEditText mPhoneCode,String thiryParty_content);
    }

}
