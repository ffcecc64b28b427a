/*
 * Pairs a view and presenter for resetting a password by phone or email code. The view exposes its
 * phone and image-code fields and reports the reset result. The presenter's abstract steps take
 * widgets and a type string and cover the image code, the SMS code, resuming the countdown and the
 * final reset; onStart is overridden empty.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract {

    interface View extends CityWide_CommonModule_BaseView{

        /**
         * Typed as Object, so this contract does not fix the form of the image.
         */
        void setCodeImage(Object data);
        ClearEditText getEditTextPhone();

        ClearEditText getEditTextImgCode();

        boolean resetPasswordSuccess(String msg);

    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        @Override
        public void onStart() {

        }

        //获取图形验证码
        public abstract void getImgCode();

        //获取短信验证码
        public abstract void getCode(TextView textView,String phone,String imgCode,String type);

        //继续倒计时获取验证码
        public abstract void continueCountDownTimer(TextView tvGetSmsCode,long millisInFuture,String type);

        //重置密码
        public abstract void confirmBtn(ClearEditText mClearEditTextPhone, ClearEditText mClearEditTextSmsCode, ClearEditText mClearEditTextPassWord,String type);
    }
}
