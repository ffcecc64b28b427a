/*
 * Drives a forgot-password screen that works by phone or by mailbox, chosen by the type string
 * "phone" or "mailbox". The captcha image is loaded through a URL request that carries the cookies
 * cached for the host. Asking for a code first validates the account field and the captcha field.
 * On a successful send it starts a countdown on the given TextView and stores the send time, which
 * continueCountDownTimer uses to resume the countdown later. Confirming validates account, code
 * and password in turn, then sends two chained requests: one checks the code, and only its success
 * triggers the one that sets the new password and notifies the view.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HostPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CookieMapBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Presenter extends CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Contract.Presenter {
    /**
     * Set to null in onDestroy; the code-check callback tests this field to skip the reset request
     * after that.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    /**
     * Holds the most recently started countdown so onDestroy can cancel it.
     */
    CountDownTimerUtils mCountDownTimerUtils;//倒计时
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;

    public CityWide_UserInfoModule_Fra_FindPassword_PhoneOrEmail_Presenter() {
        mCityWideUserInfoModuleApplicationInterface= CityWide_UserInfoModule_Application_Utils.getApplication();
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /*
     * 获取图形验证码
     */
    @Override
    public void getImgCode() {
        // All cookies cached for HOSTS are sent together with the image request. With no cached
        // cookie, no image is set.
        HashSet<String> cookie_session = getCookie(CityWide_CommonModule_HostPath.HOSTS);
        // With no cached cookie for the host, no image is set on the view.
        if (cookie_session != null && !cookie_session.isEmpty()){
            Iterator<String> iterator = cookie_session.iterator();
            if(iterator.hasNext()){
                // All cookies in the set are joined with "; " into one Cookie header value for the
                // Glide request.
                String cookie = TextUtils.join("; ", cookie_session);
                // getDimension returns device pixels, truncated here to int, and the two sizes
                // become the w and h query values of the image URL.
                int w = (int) context.getResources().getDimension(R.dimen.x150);
                int h = (int) context.getResources().getDimension(R.dimen.x68);
                GlideUrl glideUrl = new GlideUrl(CityWide_CommonModule_HttpPath.IMAGE_VERIFICATION_CODE+"?w="+w+"&h="+h, new LazyHeaders.Builder().addHeader("Cookie", cookie).build());
                mView.setCodeImage(glideUrl);
            }
        }
    }

    /**
     * Returns null when there is no cookie cache, no entry for the host, or an empty set, so a
     * caller gets either null or a non-empty set.
     */
    private HashSet<String> getCookie(String urlHost) {
        HashSet<String> cookie_session = null;
        CityWide_CommonModule_CookieMapBean cookieMapBean = CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache();
        if (cookieMapBean != null) {//cookieMapBean缓存
            if (!"".equals(cookieMapBean)) {
                HashSet<String > mHashSetCookie= (HashSet<String>) cookieMapBean.getCookieMap().get(urlHost);
                if (mHashSetCookie != null && !mHashSetCookie.isEmpty()){//获取Cookie
                    cookie_session = mHashSetCookie;
                }
            }
        }
        return cookie_session;
    }

    /**
     * 验证码倒计时
     * @param countDownTimerView 倒计时显示控件
     * @param millisInFuture 倒计时间隔
     * @param type 验证类型 phone手机验证 mailbox邮箱验证
     */
    public void startCountDownTimer(TextView countDownTimerView, long millisInFuture,String type) {
        // Each call builds and starts a new timer and keeps it in mCountDownTimerUtils.
        mCountDownTimerUtils = new CountDownTimerUtils(
                countDownTimerView,
                millisInFuture,
                context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),
                context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        mCountDownTimerUtils.start();
        // The start time is stored per type so continueCountDownTimer can resume after the screen
        // is rebuilt; a type other than phone or mailbox stores nothing.
        if (type.equals("phone")){
            CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutFindPasswordPhoneCodeTime(System.currentTimeMillis());
        }else if(type.equals("mailbox")){
            CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutFindPasswordMailCodeTime(System.currentTimeMillis());
        }
    }

    /**
     * 验证码倒计时(刷新后继续倒计时)
     * @param countDownTimerView 倒计时显示控件
     * @param millisInFuture 倒计时间隔
     * @param type 验证类型 phone手机验证 mailbox邮箱验证
     */
    @Override
    public void continueCountDownTimer(TextView countDownTimerView, long millisInFuture,String type) {
        Long Time = 0L;
        if (type.equals("phone")) {
            Time = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetFindPasswordPhoneTime();
        }else if(type.equals("mailbox")) {
            Time = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetFindPasswordMailTime();
        }
        // A stored time of 0 means no code was sent for this type, so no timer starts; an unknown
        // type also leaves it at 0.
        if (Time !=0){
            // Remaining time is the send time plus the full period minus now. Example: a code sent
            // at T with a 60000 ms period, checked at T+20000, leaves 40000 ms. Once the period
            // has passed the result is not positive and no timer starts.
            Long countDownTimes =  Time + millisInFuture - System.currentTimeMillis();
            if(countDownTimes > 0){
                mCountDownTimerUtils = new CountDownTimerUtils(
                        countDownTimerView,
                        countDownTimes,//总计时间
                        context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt),//正在倒计时的提示语
                        context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));//倒计时完成后的提示语
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 验证手机号是否正确
     */
    public boolean checkPhone(ClearEditText phone,String type){
        // Each failing check shows a warning toast, shakes the field and returns false at the
        // first failure; a type other than phone or mailbox skips all checks and returns true.
        boolean isTrue = false;
        String phoneText = Textutils.getEditText(phone);
        if (type.equals("phone")){
            if (!CheckUtils.checkStringNoNull(phoneText)) {
                ToastUtils.WarnImageToast(context, "请输入手机号");
                phone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            } else if (!CheckUtils.chekPhone(phoneText)) {
                ToastUtils.WarnImageToast(context, "手机号码格式不正确");
                phone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            } else if (!CheckUtils.isAttack2(phoneText)) {
                ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
                phone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            }
        }else if(type.equals("mailbox")){
            if (!CheckUtils.checkStringNoNull(phoneText)) {
                ToastUtils.WarnImageToast(context, "请输入邮箱");
                phone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            } else if (!CheckUtils.isEmail(phoneText)) {
                ToastUtils.WarnImageToast(context, "邮箱格式不正确");
                phone.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            }
        }
        isTrue = true;
        return isTrue;
    }

    /**
     * 验证图形验证码是否正确
     */
    public boolean checkImgCode(ClearEditText picCode){
        boolean isTrue = false;
        String picCodeText = Textutils.getEditText(picCode);
        // The field must be filled only while it is shown; a hidden field skips straight to the
        // character check.
        if (picCode.isShown() && !CheckUtils.checkStringNoNull(picCodeText)) {
            ToastUtils.WarnImageToast(context, "请输入图像中的验证码");
            picCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(picCodeText)) {
            ToastUtils.WarnImageToast(context, "图形验证码中不能包含非法字符！");
            picCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        }else {
            isTrue = true;
            return isTrue;
        }
        return isTrue;
    }

    /**
     * 验证短信验证码是否正确
     */
    public boolean checkSmsCode(ClearEditText smsCode, String type){
        // Same order as checkPhone, presence then illegal characters, with messages worded for
        // phone or mailbox; any other type returns true.
        boolean isTrue = false;
        String smsCodeText = Textutils.getEditText(smsCode);
        if (type.equals("phone")){
            if (!CheckUtils.checkStringNoNull(smsCodeText)) {
                ToastUtils.WarnImageToast(context, "请输入短信验证码");
                smsCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            } else if (!CheckUtils.isAttack2(smsCodeText)) {
                ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
                smsCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            }
        }else if (type.equals("mailbox")){
            if (!CheckUtils.checkStringNoNull(smsCodeText)) {
                ToastUtils.WarnImageToast(context, "请输入邮箱验证码");
                smsCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            } else if (!CheckUtils.isAttack2(smsCodeText)) {
                ToastUtils.WarnImageToast(context, "邮箱验证码中不能包含非法字符！");
                smsCode.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return isTrue;
            }
        }
        isTrue = true;
        return isTrue;
    }
    /**
     * 验证密码
     */
    public boolean checkPassWord(ClearEditText passWord){
        boolean isTrue = false;

        String confirmPwd = Textutils.getEditText(passWord);
        // Empty text fails here; otherwise checkName8_20 decides, and its failure shows the toast
        // about 8 to 20 characters with letters and digits.
        if(confirmPwd.length()==0 || !CheckUtils.checkStringNoNull(confirmPwd)){
            ToastUtils.WarnImageToast(context,"请输入密码");
            passWord.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if(!CheckUtils.checkName8_20(confirmPwd)){
            ToastUtils.WarnImageToast(context,"密码8到20位，至少包含字母和数字");
            passWord.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        }else {
            isTrue = true;
            return isTrue;
        }
        return isTrue;
    }

    /**
     * 手机获取验证码
     */
    @Override
    public void getCode(TextView countDownTimerView, String phone, String code, String type) {
        // The checks read the view's own fields, not the phone and code arguments, while the
        // request params are built from the arguments. Because of &&, the captcha field is not
        // checked when the account field fails.
        if (checkPhone(mView.getEditTextPhone(),type) && checkImgCode(mView.getEditTextImgCode())){
            Map<String, Object> params = getCode_Params(phone,code);
            getCode(countDownTimerView,params,type);
        }
    }

    /**
     * 二次封装验证码请求
     * @param countDownTimerView 更新验证码显示按钮
     * @param params 请求参数
     * @param type 验证类型 phone手机验证 mailbox邮箱验证
     */
    public void getCode(final TextView countDownTimerView, Map<String, Object> params, final String type){
        // The same request name is used for both phone and mailbox, with params from
        // getCode_Params.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_MEMBER__FORGETPSWDMOBILESEND#false",
                params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc){
                            // Only a successful send shows the server message and starts the
                            // countdown, which also records the send time for this type.
                            ToastUtils.RightImageToast(context, msg);
                            startCountDownTimer(countDownTimerView,
                                    CityWide_CommonModule_PublicMsg.millisInFuture,
                                    type);
                        }
                        // The captcha image is reloaded after every response, success or failure.
                        getImgCode();
                    }
                },true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 初始化手机获取验证码参数
     */
    public Map<String, Object> getCode_Params(String phone, String code){
        // Both values go under the fixed keys mobile and picValidCode whatever the type.
        Map<String, Object> params=new HashMap<>();
        params.put("mobile",phone);
        params.put("picValidCode",code);
        return params;
    }

    /*
     * 提交按钮
     */
    @Override
    public void confirmBtn(ClearEditText mClearEditTextPhone, ClearEditText mClearEditTextSmsCode, ClearEditText mClearEditTextPassWord, String type) {
        // Checks run one after another and each runs only if the previous one passed, so at most
        // one warning shows per press.
        boolean isTrue_Phone = checkPhone(mClearEditTextPhone,type);
        if (isTrue_Phone){
            boolean isTrue_Smscode = checkSmsCode(mClearEditTextSmsCode,type);
            if (isTrue_Smscode){
                boolean isTrue_PawwWord = checkPassWord(mClearEditTextPassWord);
                if (isTrue_PawwWord){
                    if (isTrue_Phone && isTrue_Smscode && isTrue_PawwWord){
                        String commitPhone = Textutils.getEditText(mClearEditTextPhone);
                        String commitSmsCode = Textutils.getEditText(mClearEditTextSmsCode);
                        String commitPassWord = Textutils.getEditText(mClearEditTextPassWord);
                        // Each value passes through Textutils.checkText before it is sent.
                        commitPhone = Textutils.checkText(commitPhone);
                        commitSmsCode = Textutils.checkText(commitSmsCode);
                        commitPassWord = Textutils.checkText(commitPassWord);
                        requestForgotPassword(commitPhone,commitSmsCode,commitPassWord,type);
                    }
                }
            }
        }

    }

    /**
     * 设置密码
     * @param phone 手机号/邮箱
     * @param sms_code 手机验证码/邮箱验证码
     * @param password 密码
     * @param type 验证类型 phone手机验证 mailbox邮箱验证
     */
    private void requestForgotPassword(final String phone, final String sms_code, final String password, final String type) {
        // The account goes under mobile or mailbox depending on type; any other type sends no
        // account key, only mobileCode.
        Map<String, Object> map = new HashMap<>();
        if (type.equals("phone")){
            map.put("mobile", phone);
        }else if (type.equals("mailbox")){
            map.put("mailbox", phone);
        }
        // The entered code goes under mobileCode for both phone and mailbox.
        map.put("mobileCode", sms_code);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(
                context,
                "DDT_TC_MEMBER__FORGETPSWDMOBILECHECK#false",
                map,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // The reset request is sent only after a successful code check and only if
                        // onDestroy has not cleared the request object; otherwise nothing further
                        // happens and no message is shown from here.
                        if (isSucc && mCityWideCommon_Module_base_httpRequest_interface != null){
                            Map<String, Object> param = new HashMap<>();
                            // The reset request carries only the new password, not the account or
                            // the code.
                            param.put("newPswd", password);
                            mCityWideCommon_Module_base_httpRequest_interface.requestData(
                                    context,
                                    "DDT_TC_MEMBER__FORGETPSWDRESET#false",
                                    param,
                                    new CityWide_CommonModule_ResultDataListener() {
                                        @Override
                                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                            if (isSucc){
                                                // The view is told only on success; a failed reset
                                                // shows nothing from this presenter.
                                                resetPasswordSuccess(msg);
                                            }
                                        }
                                    },true,
                                    CityWide_CommonModule_HttpRequestMethod.POST);
                        }
                    }
                },true,
                CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 修改密码成功消息处理
     */
    private void resetPasswordSuccess(String msg){
        mView.resetPasswordSuccess(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this makes a code-check response that arrives later skip the reset request.
        mCityWideCommon_Module_base_httpRequest_interface = null;
        if (mCountDownTimerUtils != null) {
            // Cancelling stops the countdown from updating its TextView after the screen is gone.
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        mCityWideUserInfoModuleApplicationInterface = null;
    }
}
