/*
 * Drives SMS-code login by validating the phone and code fields, requesting a login code and
 * running a countdown on the send-code text view. GetVerificationCode validates the phone, builds
 * the parameters with getCode_Params and posts them through getCode. Only a successful reply
 * starts the countdown, which also saves the send time in shared preferences. Because that time is
 * stored, continueCountDownTimer can resume the remaining countdown later from the saved
 * timestamp. login validates both fields and then hands the trimmed values to the view, choosing
 * plain or third-party login. onDestroy cancels any running timer.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_VerificationLoging_Presenter extends CityWide_UserInfoModule_Fra_VerificationLoging_Contract.Presenter {
    // 接口声明的实例化
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    /**
     * 启动计时器 展示用户获取验证码的状态
     */
    CountDownTimerUtils mCountDownTimerUtils;

    public CityWide_UserInfoModule_Fra_VerificationLoging_Presenter() {
        // 接口声明的实例化
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * 验证手机号码合法性的方法
     */
    private boolean checkPhone(ClearEditText cetPhone) {
        // The checks run in order and stop at the first failure. That one failure gets a warning
        // toast and a shake, and status stays false.
        boolean status = false;

        String cetPhoneText = Textutils.getEditText(cetPhone);

        // The empty check comes first, so blank input never reaches the format or character
        // checks.
        if (!CheckUtils.checkStringNoNull(cetPhoneText)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            cetPhone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.chekPhone(cetPhoneText)) {
            ToastUtils.WarnImageToast(context, "手机号码格式不正确");
            cetPhone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(cetPhoneText)) {
            ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
            cetPhone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            status = true;
        }

        return status;
    }


    /**
     * Unlike the phone check, the code is only tested for being non-empty and for passing
     * isAttack2. No length or digit format is enforced here.
     */
    private boolean checkSmsCode(ClearEditText cetCode) {
        boolean status = false;

        String cetCodeText = Textutils.getEditText(cetCode);
        if (!CheckUtils.checkStringNoNull(cetCodeText)) {
            ToastUtils.WarnImageToast(context, "请输入验证码");
            cetCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(cetCodeText)) {// 用户填写的验证密码格式是否异常
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
            cetCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            status = true;
        }
        return status;
    }

    /*****************************
     * 实现的父类方法
     ******************************/

    /**
     * 获取验证码
     */
    @Override
    public void GetVerificationCode(ClearEditText cetPhone, TextView tvGetVerificationCode) {
        // If the phone is invalid, checkPhone has already warned the user and no request is sent.
        if (checkPhone(cetPhone)) { // 手机号验证通过。
            // 用户的手机号码
            String phoneNum = Textutils.checkText(Textutils.getEditText(cetPhone));
            // The phone text is passed through Textutils.checkText before it becomes the "mobile"
            // parameter.
            getCode(tvGetVerificationCode, getCode_Params(phoneNum));
        }
    }

    /**
     * 获取验证码的参数.
     */
    public Map<String, Object> getCode_Params(String phone) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The request carries only the "mobile" key.
        params.put("mobile", phone);
        return params;
    }

    /**
     * 获取验证码
     */
    public void getCode(final TextView textView, Map<String, Object> params) {
        // The code is requested by POST. The result arrives asynchronously, so the countdown
        // starts only inside the callback.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context,
                "DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE#false", params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                        // On failure no countdown starts and no timestamp is saved, so
                        // continueCountDownTimer will not resume anything for this attempt.
                        if (isSucc) {
                            // The server's message is shown as the success toast.
                            ToastUtils.RightImageToast(context, msg);
                            startCountDownTimer(textView, CityWide_CommonModule_PublicMsg.millisInFuture);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 启动计时器 展示用户获取短信验证码的状态
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // The countdown uses the shared full duration and the two prompt strings from resources.
        // The new timer replaces whatever instance the field held.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(
                R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        // The timestamp is saved as the timer starts, so a later continueCountDownTimer measures
        // remaining time from this moment.
        mCountDownTimerUtils.start();
        // 以本地时间戳作为验证码发送的时间。
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance()
                .sharePre_PutLogingVerificationCodeTime(System.currentTimeMillis());
    }

    /**
     * 继续验证码获取的时钟.
     *
     * @param millisInFuture
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        // The stored send time is boxed as a Long; a value of 0 means no code has been recorded.
        Long userLogingVerificationCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().
                sharePre_GetLogingVerificationCodeTime();
        if (!userLogingVerificationCodeTime.equals(0l)) {// 用户登陆时已经获取过验证码了.
            // Remaining time is send time plus duration minus now. For example, sent at 1,000,000
            // ms with a 60,000 ms duration and now at 1,030,000 gives 30,000 ms left.
            Long countDownTimes = userLogingVerificationCodeTime + millisInFuture - System.currentTimeMillis();
            // When the window has passed, the result is zero or negative and no timer is created.
            if (countDownTimes > 0) { // 验证码有效期内
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(
                        R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 登陆
     */
    @Override
    public void login(ClearEditText cetPhone, ClearEditText cetCode, String thiryParty_content) {
        // The phone is validated before the code, so only the first invalid field is flagged.
        if (checkPhone(cetPhone)) {
            if (checkSmsCode(cetCode)) {
                // 用户的手机号码
                String phoneNum = Textutils.checkText(Textutils.getEditText(cetPhone));
                // 用户的验证码
                String codeNum = Textutils.checkText(Textutils.getEditText(cetCode));
                // A null or empty third-party string means plain phone login. Any other value is
                // forwarded so the view can bind that third-party account.
                if (thiryParty_content == null || "".equals(thiryParty_content)) {// 手机号登陆
                    mView.requestVerificationCodeLoging(phoneNum, codeNum);
                } else {// 第三方捆绑。
                    mView.requestVerificationCodeThiryLoging(phoneNum, codeNum, thiryParty_content);
                }

            }
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling stops further ticks on the text view after the screen is gone. Nulling the
        // field makes a repeated onDestroy skip this block.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
