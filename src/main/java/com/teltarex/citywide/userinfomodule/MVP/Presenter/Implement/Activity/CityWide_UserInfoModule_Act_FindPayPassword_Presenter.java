/*
 * Drives the pay-password reset screen: it shows the signed-in user's mobile number, sends a trade
 * verification code on tap and starts a resend countdown, then validates the three input fields
 * and submits the new password. Submission is two chained POST requests, first fetching a one-off
 * token and then sending the update with that token added, so the update runs only after the token
 * call succeeds. The isCode flag, set once a code is sent, links the code request to the later
 * validation prompt. The send time is saved to shared preferences so continueCountDownTimer can
 * resume a running countdown when the screen is rebuilt.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FindPayPassword_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_FindPayPassword_Presenter extends CityWide_UserInfoModule_Act_FindPayPassword_Contract.Presenter {

    /**
     * Replaced by a new instance on every start or resume; the earlier timer object is not stopped
     * here.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Becomes true after a successful code request and is not reset here; it only decides which
     * prompt requestPwd shows when the code field is empty.
     */
    boolean isCode = false;
    /**
     * Set true only when the update request succeeds, then handed to the view.
     */
    boolean flag = false;
    CityWide_UserInfoModule_Application_Interface cityWideUserInfoModuleApplicationInterface;

    @Override
    public void onStart() {

    }

    public CityWide_UserInfoModule_Act_FindPayPassword_Presenter() {
        cityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    @Override
    public void getPhoneCode(final TextView tv) {
        // The number is shown at once, but no code is requested until tv is tapped; each tap sends
        // a fresh request carrying only bizType and type, with no phone number.
        String phone = cityWideUserInfoModuleApplicationInterface.getUseInfoVo().getMobile();
        mView.setTextPhone(phone);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String, Object> params = new HashMap<>();
                params.put("bizType", "ddt");
                params.put("type", "tradeCode");
                mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_GETVALIDCODE_SESSION#false", params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean requestBean) {
                        // On failure only the log line runs and the countdown is not started.
                        if (isSucc) {
                            isCode = true;
                            ToastUtils.RightImageToast(context, msg);
                            startCountDownTimer(tv, CityWide_CommonModule_PublicMsg.millisInFuture);
                        }
                        Log.d("FindPayPwd", "onResult: " + msg);
                    }

                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
            }
        });

    }

    @Override
    public void updateLoginPwd(final EditText code, final EditText news, final EditText again, TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPwd(code, news, again);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty new password,
     * empty repeat, mismatch, empty code, then length. For example "12345" entered twice with a
     * code passes the first four checks and fails only on length; there is no upper bound, so
     * "1234567" is accepted here.
     */
    public void requestPwd(EditText code, EditText news, EditText again) {
        final Map<String, Object> params = new HashMap<>();
        String validCode = code.getText().toString();
        String newPwd = news.getText().toString();
        String newPwdAgain = again.getText().toString();
        if (newPwd == null || newPwd.equals("")) {
            ToastUtils.RightImageToast(context, "请输入6位支付密码");
        } else {
            if (newPwdAgain == null || newPwdAgain.equals("")) {
                ToastUtils.RightImageToast(context, "请再次输入6位支付密码");
            } else {
                if (!newPwd.equals(newPwdAgain)) {
                    ToastUtils.RightImageToast(context, "确认新支付密码与新支付密码不一致");
                } else {
                    if (validCode == null || validCode.equals("")) {
                        // An empty code gets one of two prompts: enter the code if one was already
                        // sent, otherwise fetch one first.
                        if (isCode) {
                            ToastUtils.RightImageToast(context, "请输入验证码");
                        } else {
                            ToastUtils.RightImageToast(context, "请获取验证码");
                        }
                    } else {
                        if (newPwd.length() < 6 || newPwdAgain.length() < 6) {
                            ToastUtils.RightImageToast(context, "请输入6位支付密码");
                        } else {
                            // params is final so the token callback can add submitToken to this
                            // same map before passing it on.
                            params.put("newPswd", newPwd);
                            params.put("againNewPswd", newPwdAgain);
                            params.put("validCode", validCode);
                            //获取token
                            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
                                @Override
                                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean type) {
                                    if (isSucc) {
                                        // The token is read from the "token" field of the JSON in
                                        // the response data; if the token call fails, the update
                                        // request is never sent and no message is shown.
                                        String token = JSONObject.parseObject(type.getData().toString()).getString("token");
                                        params.put("submitToken", token);
                                        requestPayPwd(params);
                                    }
                                }
                            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends the map built by requestPwd, which by now holds newPswd, againNewPswd, validCode and
     * submitToken; on failure the view is not told anything.
     */
    private void requestPayPwd(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_UPDATETRADEPSWD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    flag = true;
                    ToastUtils.RightImageToast(context, msg);
                    mView.setSuccessful(flag);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 开始倒计时
     *
     * @param countdown_text
     * @param millisInFuture
     */
    public void startCountDownTimer(TextView countdown_text, long millisInFuture) {
        // Prompt texts come from shared string resources; the start time recorded just after
        // starting is what continueCountDownTimer later reads to work out the time left.
        mCountDownTimerUtils = new CountDownTimerUtils(countdown_text, millisInFuture, context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        mCountDownTimerUtils.start();
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    /**
     * 是否需要继续倒计时
     *
     * @param countdown_text
     * @param millisInFuture
     */
    @Override
    public void continueCountDownTimer(TextView countdown_text, long millisInFuture) {
        Long userRegisterCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTime();
        // A stored 0 means no start time was recorded, so there is nothing to resume.
        if (userRegisterCodeTime == 0) {
            return;
        } else {
            // Remaining time is start plus full length minus now: a 60000 ms countdown started
            // 20000 ms ago resumes with 40000 ms, while one started 70000 ms ago gives -10000 and
            // returns without a timer.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes <= 0) {
                return;
            } else {
                mCountDownTimerUtils = new CountDownTimerUtils(countdown_text, countDownTimes, context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
                mCountDownTimerUtils.start();
            }
        }
    }

}
