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
        void requestThiryLoging(String openId, String token, String platform);
        void requestVerificationCodeLoging(String openId, String token);
        void requestVerificationCodeThiryLoging(String openId, String token, String platform);
    }
    /**
     * onStart is empty. GetVerificationCode and login take edit fields, so the presenter reads
     * their text. continueCountDownTimer resumes the countdown from the remaining time, for
     * example 30000 milliseconds means 30 seconds left.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

        /**
         * 获取短信验证码
         * @param mPhoneNumber
         * @param mTvPhone
         */
        public abstract void GetVerificationCode(ClearEditText mPhoneNumber, TextView mTvPhone);

        /**
         * 继续倒计时获取验证码
         * @param mTvPhone
         */
        public abstract void continueCountDownTimer(TextView mTvPhone, long millisUntilFinished);

        /**请求接口
         *
         * @param mPhoneNumber
         * @param mPhoneCode
         * @param platform
         */
        public abstract void login(ClearEditText mPhoneNumber, ClearEditText mPhoneCode,String platform);
    }

}
