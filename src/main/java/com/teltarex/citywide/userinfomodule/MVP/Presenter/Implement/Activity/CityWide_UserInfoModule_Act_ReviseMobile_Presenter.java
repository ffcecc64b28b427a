/*
 * Drives a two-page flow for changing the account's mobile number. Page one shows the current
 * number, sends an SMS code to it and verifies that code, and on success the view is told to
 * switch pages. Page two checks a new number, sends a code to it, verifies the code and number
 * together, refreshes the user info and reports success. All requests share the params map, which
 * is cleared in success callbacks, and the two countdown timers save their start times so they can
 * be resumed later. requestReviseNum must run before requestFirstCode, because it fills the mobile
 * field that request sends.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_ReviseMoblie_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_ReviseMobile_Presenter  extends CityWide_UserInfoModule_Act_ReviseMoblie_Contract.Presenter {

    /**
     * Request body shared by all four requests; keys are added just before each call and removed
     * only in success callbacks.
     */
    Map<String,Object> params = new HashMap<>();

    /**
     * Current number of the logged-in user; it stays null until requestReviseNum runs.
     */
    private String mobile;
    //记录是否已经发送过验证码
    boolean isCode = false;

    //获取当前App实例
    CityWide_UserInfoModule_Application_Interface cityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    CityWide_CommonModule_UserAll_Presenter_Interface moduleUserAllPresenterInterface = new CityWide_CommonModule_UserAll_Presenter_Implement();
    //验证码发送计时器
    CountDownTimerUtils mCountDownTimerUtils;
    //验证码发送计时器(第二页)
    CountDownTimerUtils mCountDownTimerUtils_mobile;

    @Override
    public void onStart() {
    }
    /**
     *  获得当前手机号码（第一页）
     */
    @Override
    public void requestReviseNum() {
        mobile = cityWideUserInfoModuleApplicationInterface.getUseInfoVo().getMobile();
        mView.setPhoneNum(mobile);
    }


    /**
     *  开始短信计时器
     */
    public void startCountDownTimer(TextView textView,long millisInFuture){
        // Uses the shared prompt strings for the countdown text. The start time is saved
        // afterwards so that continueCountDownTimer can work out how much time is left when the
        // screen is created again.
        mCountDownTimerUtils = new CountDownTimerUtils(textView,millisInFuture,context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        mCountDownTimerUtils.start();
        //在本地保存当前验证码的获取时间
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }



    /**
     *  开始短信计时器  第二页
     */
    public void startCountDownTimerMobile(TextView textView,long millisInFuture){
        // Same as startCountDownTimer, but it uses its own timer field and its own saved time, so
        // the two pages' countdowns do not overwrite each other.
        mCountDownTimerUtils_mobile = new CountDownTimerUtils(textView,millisInFuture,context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        mCountDownTimerUtils_mobile.start();
        //在本地保存当前验证码的获取时间
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTimeSecond(System.currentTimeMillis());
    }


    /**
     *恢复短信计时器
     */
    @Override
    public void continueCountDownTimer(TextView textView,long millisInFuture){
        Long userRegisterCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTime();
        // A stored time of 0 means no send time was recorded, so no timer is resumed.
        if(userRegisterCodeTime!=0){
            // Remaining time is the start time plus the full duration minus now. For example, if
            // the timer started at T with 60000 ms and it is now T+20000, then 40000 ms are left.
            Long countDownTimes = userRegisterCodeTime+millisInFuture-System.currentTimeMillis();
            // If the full period has already passed, the result is zero or negative and the button
            // is left as it is.
            if(countDownTimes>0){
                mCountDownTimerUtils = new CountDownTimerUtils(textView,countDownTimes,context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
                mCountDownTimerUtils.start();
            }
        }
    }



    /**
     *恢复短信计时器  第二页
     */
    @Override
    public void continueCountDownTimerTwo(TextView textView,long millisInFuture){
        // Reads the second-page time, so this resumes only the new-number countdown.
        Long userRegisterCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTimeSecond();
        if(userRegisterCodeTime!=0){
            Long countDownTimes = userRegisterCodeTime+millisInFuture-System.currentTimeMillis();
            if(countDownTimes>0){
                mCountDownTimerUtils_mobile = new CountDownTimerUtils(textView,countDownTimes,context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
                mCountDownTimerUtils_mobile.start();
            }
        }
    }

    /**
     * 第一次验证获取验证码
     * @param tv_code 验证码按钮
     */
    @Override
    public void requestFirstCode(TextView tv_code) {
// 获取旧手机号码短信验证码
        params.put("mobile", mobile);
        // Sends the number stored by requestReviseNum; a failed request leaves isCode and the
        // timer unchanged.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SENDOLDMOBILECODE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Marks that a code has been sent, so an empty submit asks the user to enter
                    // the code instead of asking them to request one.
                    isCode = true;
                    // Removes "mobile" so it is not carried into the following verification
                    // request.
                    params.clear();
                    ToastUtils.RightImageToast(context,msg);
                    startCountDownTimer(tv_code, CityWide_CommonModule_PublicMsg.millisInFuture);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     *第二次验证获取验证码
     * @param mobile 手机号码
     * @param tv_code 验证码按钮
     */
    @Override
    public void requestSecondCode(String mobile, final TextView tv_code) {
// 获取新手机号码短信验证码
        if(!TextUtils.isEmpty(mobile)&&!mobile.equals("")&&mobile!=null) {
            // A non-empty input that fails the phone format check stops here with a toast. An
            // empty input skips the whole method without any message.
            if (!CheckUtils.chekPhone(mobile)) {
                ToastUtils.RightImageToast(context, "请输入有效的手机号");
                return;
            }
            params.put("newMobile", mobile);
            // Runs only for a well-formed number and starts the second-page timer on success.
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SENDNEWMOBILECODE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        isCode = true;
                        params.clear();
                        ToastUtils.RightImageToast(context, msg);
                        startCountDownTimerMobile(tv_code, CityWide_CommonModule_PublicMsg.millisInFuture);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }

    /**
     * 点击下一步(提交第一页)
     * @param code 验证码
     */
    @Override
    public void submitFirst(String code) {
        // An empty code sends nothing; which toast is shown depends on isCode.
        if(!TextUtils.isEmpty(code)&&!code.equals("")&&code!=null){
            params.put("mobileCode", code);
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_CHECKOLDMOBILECODE#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if(isSucc){
                        ToastUtils.RightImageToast(context,msg);
                        // The timer is null when no code was requested or resumed in this
                        // presenter instance.
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.stop();
                        }
                        // Moves the view to the second page only after the server accepts the
                        // old-number code.
                        mView.hideOrShow();
                        params.clear();
                        // Reset so that the second page's empty-code prompt asks for a code until
                        // requestSecondCode succeeds.
                        isCode = false;
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }else{
            if(isCode) {
                ToastUtils.RightImageToast(context,"请输入验证码");
            }else{
                ToastUtils.RightImageToast(context,"请获取验证码");
            }
        }

    }


    /**
     * 点击确定(提交第二页)
     * @param code 验证码
     * @param mobile 手机号码
     */
    @Override
    public void submitSecond(String code, String mobile) {
        // An empty mobile makes the method return without a toast, even when a code was typed.
        if(!TextUtils.isEmpty(mobile)&&!mobile.equals("")&&mobile!=null){
            if (!CheckUtils.chekPhone(mobile)) {
                ToastUtils.RightImageToast(context,"请输入有效的手机号");
                return;
            }
            if(!TextUtils.isEmpty(code)&&!code.equals("")&&code!=null){
                // Code and new number go in one request so they are checked together.
                params.put("mobileCode",code);
                params.put("newMobile",mobile);
                mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_CHECKNEWMOBILECODE#false", params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            if (mCountDownTimerUtils_mobile != null) {
                                // Stops the new-number countdown after the verification succeeds.
                                mCountDownTimerUtils_mobile.stop();
                            }
                            //通用型——刷新用户信息
                            moduleUserAllPresenterInterface.refreshUserInfo(context, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                                @Override
                                public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                                    // The refreshed info is not inspected: the view is told of
                                    // success and the verification's msg is shown whether or not
                                    // the refresh succeeded.
                                    mView.setSuccessful();
                                    ToastUtils.RightImageToast(context,msg);
                                    params.clear();
                                }
                            }, true);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);

            }else{
                if(isCode) {
                    ToastUtils.RightImageToast(context,"请输入验证码");
                }else{
                    ToastUtils.RightImageToast(context,"请获取验证码");
                }
            }
        }

    }


}
