/*
 * Drives the registration screen. initP sets up the Geetest helper and asks the server for two
 * switches: one turns on a Geetest check before SMS code requests, and the other turns on an image
 * captcha loaded through Glide with the host's cached cookies. getCode validates the phone and
 * image code and may first pass the Geetest dialog, whose challenge, validate and seccode values
 * land in fields that getCode_Params reads. It then requests the SMS code and starts a countdown
 * whose start time is stored so continueCountDownTimer can resume it. registerBtn validates the
 * form and posts a plain or third-party registration, and both end in registerSuccess.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HostPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CookieMapBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SystemConfiguration;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Register_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.geetest.gt3unbindsdk.Bind.GT3Toast;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Its fields are state shared between the asynchronous switch replies, the Geetest callbacks and
 * later user actions, so values set in one callback are read by requests built afterwards.
 */
public class CityWide_UserInfoModule_Act_Register_Presenter extends CityWide_UserInfoModule_Act_Register_Contract.Presenter {

    /**
     * Every server call in this presenter goes through this instance. onDestroy sets it to null,
     * so the request methods rely on being called before teardown.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();//网络访问接口
    /**
     * Starts false and becomes true only when the captcha switch reply has value "1". It gates
     * both getImgCode and checkImgCode, so while it is false the captcha is neither fetched nor
     * checked.
     */
    private boolean isImgCode = false;//是否开启图片验证码
    /**
     * Becomes true only after the Geetest switch reply arrives with a value containing "Y". Until
     * then getCode sends SMS requests without opening the dialog.
     */
    boolean isOpenGT3 = false;// 默认不开启
    GT3GeetestUtilsBind gt3GeetestUtils;
    //极验二次验证参数
    String geetest_challenge = "";
    /**
     * These three values are filled by gt3GetDialogResult and read by getCode_Params. Each keeps
     * its latest value, or its initial value if no dialog has supplied that key.
     */
    String geetest_validate = "";
    String geetest_seccode = "";
    //计时器
    CountDownTimerUtils mCountDownTimerUtils;
    //全局的Application
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();

    /**
     * Both switch requests are asynchronous, so the two flags stay false until their replies come
     * back. The Geetest helper is built first so openGt3 has an instance to use.
     */
    @Override
    public void initP() {
        //进入请求开启系统默认值
        initGeetestUtils();
        requestSwitchFlag();
    }

    /**
     * 初始化极验信息数据
     */
    private void initGeetestUtils() {
        // The helper is created with the presenter's context and given the captcha API URL here.
        // openGt3 later attaches a listener and opens the dialog on this same instance.
        gt3GeetestUtils = new GT3GeetestUtilsBind(context);
        gt3GeetestUtils.gtDologo(CityWide_CommonModule_HttpPath.URL_API_GET_GEETEST, "", null);
        gt3GeetestUtils.setDialogTouch(true);
    }

    /**
     * 初始化请求参数以及开启系统配置
     */
    private void requestSwitchFlag() {
        //极验验证开关
        Map<String, Object> paramGeetest = new HashMap<>();
        paramGeetest.put("bizType", "tc");
        paramGeetest.put("key", "geetest_flag");

        // The reply data is parsed as JSON, and its "sysProfileVo" field is mapped to the
        // configuration bean. Geetest turns on when the value contains "Y" anywhere, so "Y" and
        // "YES" both enable it.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", paramGeetest, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failed call or null data leaves the flag at its default false, so the screen
                // falls back to requesting codes without Geetest.
                if (isSucc && request_bean.getData() != null) {
                    CityWide_CommonModule_SystemConfiguration commonModuleSystemConfiguration = JSONObject.parseObject(JSON.parseObject(request_bean.getData().toString()).getString("sysProfileVo"), CityWide_CommonModule_SystemConfiguration.class);
                    if (commonModuleSystemConfiguration != null && commonModuleSystemConfiguration.getValue().contains("Y")) {
                        isOpenGT3 = true;
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

        //图形验证码验证方式
        Map<String, Object> paramPic = new HashMap<>();
        paramPic.put("bizType", "ddt");
        paramPic.put("key", "pic_validcode_switch");
        // Same request key as the Geetest switch but with different parameters. Here the value
        // must equal "1" exactly, so "1" enables the captcha and "01" does not. Once it is
        // enabled, the first image is fetched at once.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false", paramPic, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    CityWide_CommonModule_SystemConfiguration commonModuleSystemConfiguration = JSONObject.parseObject(JSON.parseObject(request_bean.getData().toString()).getString("sysProfileVo"), CityWide_CommonModule_SystemConfiguration.class);
                    if (commonModuleSystemConfiguration != null && (commonModuleSystemConfiguration.getValue().equals("1"))) {
                        isImgCode = true;
                        //获取图片验证码
                        getImgCode();
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * 获取图像验证码
     */
    @Override
    public void getImgCode() {
        // Returns without doing anything when the captcha is off, so callers such as the SMS reply
        // handler can call it without checking first.
        if (isImgCode) {
            //获取cookie
            HashSet<String> cookie_session = getCookie(CityWide_CommonModule_HostPath.HOSTS);
            // getCookie returns null when nothing is cached for HOSTS, and in that case no image
            // request is made and the view gets no URL.
            if (cookie_session != null && !cookie_session.isEmpty()) {
                Iterator<String> iterator = cookie_session.iterator();
                // All cookies cached for the host are sent together in one Cookie header.
                if (iterator.hasNext()) {
                    // Joins the cookie strings with "; ", so {"a=1", "b=2"} becomes "a=1; b=2".
                    // The order follows the HashSet's iteration and is not fixed.
                    String cookie = TextUtils.join("; ", cookie_session);
                    //获取图片
                    GlideUrl glideUrl = new GlideUrl(CityWide_CommonModule_HttpPath.IMAGE_VERIFICATION_CODE + "?w=" + (int) context.getResources().getDimension(R.dimen.x150) + "&h=" + (int) context.getResources().getDimension(R.dimen.x68), new LazyHeaders.Builder().addHeader("Cookie", cookie).build());
                    // The width and height query values come from dimension resources cast to int,
                    // which truncates, so 150.7 px is sent as 150. The view receives the GlideUrl
                    // with the Cookie header already attached.
                    mView.setCodeImage(glideUrl);
                }
            }
        }
    }

    /**
     * 根据url获取cookie
     */
    private HashSet<String> getCookie(String urlHost) {
        // Reads the cookie map cached in global preferences. The method returns null when there is
        // no bean, no entry for the host, or an empty set, so callers only need to test for null
        // and empty.
        CityWide_CommonModule_CookieMapBean cookieMapBean = CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetCookieCache();
        if (cookieMapBean != null && !"".equals(cookieMapBean)) {
            // The stored value is cast to HashSet, so whatever writes the cookie cache must store
            // that exact type under the host key.
            HashSet<String> set = (HashSet<String>) cookieMapBean.getCookieMap().get(urlHost);
            if (set != null && !set.isEmpty()) {
                return set;
            }
        }
        return null;
    }


    /**
     * 开始计时
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // The two prompt strings are passed to the timer utility along with the TextView and
        // duration. The same construction is repeated in continueCountDownTimer.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
        // After the timer starts, the current time is saved as the SMS code request time.
        // continueCountDownTimer relies on this to work out how much of the countdown is left.
        mCountDownTimerUtils.start();
        //记录当前用户验证码获取时间
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    /**
     * 继续计时
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        // A stored time of 0 means no request time was recorded, and then no timer starts. For
        // example, a stored time of 1,000,000 ms, a duration of 60,000 ms and a current time of
        // 1,030,000 ms leave 30,000 ms. At 1,060,000 ms or later, nothing starts.
        Long userRegisterCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTime();
        if (userRegisterCodeTime != 0) {
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.citywide_commonmodule_CountdownPrompt), context.getResources().getString(R.string.citywide_commonmodule_CountdownAgainPrompt));
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 验证手机号
     * true:正确的手机号
     * false 手机号不正确
     */
    public boolean checkPhone(ClearEditText clearEditText) {
        boolean result_flag = false;
        String phone = Textutils.getEditText(clearEditText);
        // The checks run in order: empty, phone format, then illegal characters. Only the first
        // failure shows its toast and shakes the field, and the method returns false; true needs
        // all three to pass.
        if (!CheckUtils.checkStringNoNull(phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.WarnImageToast(context, "手机号码格式不正确");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(phone)) {
            ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            result_flag = true;
        }
        return result_flag;
    }

    /**
     * 验证图像验证码
     * true验证码正确
     * false验证码不正确
     */
    public boolean checkImgCode(ClearEditText clearEditText) {
        // Starts true, so when the captcha is off the check always passes. The empty-input check
        // applies only while the field is shown on screen; the character check runs for any input
        // that reaches it.
        boolean result_flag = true;
        String imgCode = Textutils.getEditText(clearEditText);
        if (isImgCode) {
            if (clearEditText.isShown() && !CheckUtils.checkStringNoNull(imgCode)) {
                ToastUtils.WarnImageToast(context, "请输入图像中的验证码");
                clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                result_flag = false;
            } else if (!CheckUtils.isAttack2(imgCode)) {
                ToastUtils.WarnImageToast(context, "图形验证码中不能包含非法字符！");
                clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                result_flag = false;
            }
        }
        return result_flag;
    }

    /**
     * 验证短信验证码
     * true 正确的验证码
     * false 验证码不正确
     */
    public boolean checkSmsCode(ClearEditText clearEditText) {
        boolean result_flag = false;
        String smsCode = Textutils.getEditText(clearEditText);
        // Non-empty input with no illegal characters passes. No length or format rule is applied
        // to the SMS code here.
        if (!CheckUtils.checkStringNoNull(smsCode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(smsCode)) {
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            result_flag = true;
        }
        return result_flag;
    }

    /**
     * 判断密码是否符合要求
     * true密码符合要求
     * false 密码不符合要求
     */
    public boolean checkPassWord(ClearEditText clearEditText) {
        boolean result_flag = false;
        String passWord = Textutils.getEditText(clearEditText);
        // Empty input is reported first. The length and character rule is delegated to
        // checkName8_20, and its toast states the rule as 8 to 20 characters with letters and
        // digits.
        if (passWord.length() == 0 || !CheckUtils.checkStringNoNull(passWord)) {
            ToastUtils.WarnImageToast(context, "请输入密码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.checkName8_20(passWord)) {
            ToastUtils.WarnImageToast(context, "密码8到20位，至少包含字母和数字");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            result_flag = true;
        }
        return result_flag;
    }

    /**
     * 校验邀请码是否符合规则
     * true:符合规则
     * false：不符合规则，有可能为空或者不为空但是不合规则
     */
    public boolean checkInvitationCode(ClearEditText clearEditText) {
        boolean result_flag = false;
        String invitationCode = Textutils.getEditText(clearEditText);
        // The invitation code must pass the same phone-format check as the user's own number.
        // registerBtn calls this method only when the field is non-empty, so leaving it blank is
        // allowed.
        if (!CheckUtils.chekPhone(invitationCode)) {
            ToastUtils.WarnImageToast(context, "邀请人手机号格式有误");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(invitationCode)) {
            ToastUtils.WarnImageToast(context, "邀请人手机号中不能包含非法字符！");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            result_flag = true;
        }
        return result_flag;
    }

    /**
     * 获取邀请码输入框中的内容
     */
    public String getInvitationCode(ClearEditText clearEditText) {
        // Returns the raw field text. Unlike the phone, SMS code and password, registerBtn does
        // not pass this value through Textutils.checkText before sending it.
        return Textutils.getEditText(clearEditText);
    }

    /**
     * 校验用户协议是否选中
     * true 选上了
     * false 没选上
     */
    public boolean checkCheckBox(CheckBox checkBox) {
        boolean flag;
        // An unticked agreement box shows a toast, shakes the box and returns false. A ticked box
        // returns true without any message.
        if (!checkBox.isChecked()) {
            flag = false;
            ToastUtils.WarnImageToast(context, "请勾选我同意《星河众包用户协议》");
            checkBox.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取验证码
     *
     * @param mobile  手机号
     * @param imgCode 图像验证码
     */
    @Override
    public void getCode(final TextView textView, final String mobile, final String imgCode) {
        // Validation reads the view's own phone and image-code fields, while the request sends the
        // mobile and imgCode arguments. Callers must pass the same values the view shows. A failed
        // Geetest result sends nothing.
        if (checkPhone(mView.getEditTextPhone()) && checkImgCode(mView.getEditTextImgCode())) {
            if (isOpenGT3) {
                openGt3(new Gt3Listener() {//打开极验
                    @Override
                    public void onResult(boolean isSucc) {
                        if (isSucc) {//验证成功
                            // getCode_Params is evaluated inside this callback, so it reads the
                            // Geetest fields as they stand once the dialog reports success.
                            getCode(textView, getCode_Params(mobile, imgCode));
                        }
                    }
                });
            } else {//未打开极验，则直接请求
                getCode(textView, getCode_Params(mobile, imgCode));
            }

        }
    }

    /**
     * 提交获取验证码请求
     */
    public void getCode(final TextView textView, Map<String, Object> params) {
        // On success, the server message is shown and the countdown starts with the shared
        // duration. The image captcha is refreshed whether or not the request succeeded.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    //开启计时器
                    ToastUtils.RightImageToast(context, msg);
                    startCountDownTimer(textView, CityWide_CommonModule_PublicMsg.millisInFuture);
                }
                //开启了图形验证码，重新获取图形验证码
                if (isImgCode) {
                    getImgCode();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Bundles the mobile number, the three current Geetest values and the image code under the
     * keys the SMS code request expects.
     */
    public Map<String, Object> getCode_Params(String mobile, String imgCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("geetest_challenge", geetest_challenge);
        params.put("geetest_validate", geetest_validate);
        params.put("geetest_seccode", geetest_seccode);
        params.put("picValidCode", imgCode);
        return params;
    }

    /**
     * 点击提交注册表单信息
     *
     * @param phone           手机号
     * @param smscode         验证码
     * @param passWord        密码
     * @param invitationCode  邀请码
     * @param checkBox        是否选中协议复选框
     * @param thiryParty_content 第三方登录需要的数据 如果此字符串为null，则是普通注册否则，为第三方注册
     */
    @Override
    public void registerBtn(ClearEditText phone, ClearEditText smscode, ClearEditText passWord, ClearEditText invitationCode, CheckBox checkBox, String thiryParty_content) {
        //获取手机号
        boolean isTrue_Phone = checkPhone(phone);
        // Checks are nested, so each one runs only after the previous one passes and at most one
        // warning toast appears per tap. A non-empty, invalid invitation code ends the method
        // early.
        if (isTrue_Phone) {
            //获取验证码
            boolean isTrue_Smscode = checkSmsCode(smscode);
            if (isTrue_Smscode) {
                //获取密码
                boolean isTrue_PawwWord = checkPassWord(passWord);
                if (isTrue_PawwWord) {
                    //获取邀请码
                    String invCode = getInvitationCode(invitationCode);
                    //校验邀请码是否正确
                    if (!invCode.isEmpty()) {
                        boolean isTrue_invitationCode = checkInvitationCode(invitationCode);
                        if (!isTrue_invitationCode) {
                            return;
                        }
                    }
                    //判断是否同意了用户协议
                    boolean isTrue_checkBox = checkCheckBox(checkBox);
                    //提交注册
                    if (isTrue_checkBox && isTrue_Phone && isTrue_Smscode && isTrue_PawwWord && isTrue_checkBox) {
                        // Values are read again from the fields and passed through
                        // Textutils.checkText before they go into the request maps.
                        String commitPhone = Textutils.checkText(Textutils.getEditText(phone));
                        String commitSmsCode = Textutils.checkText(Textutils.getEditText(smscode));
                        String password = Textutils.checkText(Textutils.getEditText(passWord));
                        // A null or empty thiryParty_content means a plain registration. Any other
                        // string is treated as third-party JSON and parsed in getThiryPartyParams.
                        if (thiryParty_content == null || "".equals(thiryParty_content)) {
                            requestRegister(getRegister_Params(commitPhone, commitSmsCode, password, invCode));
                        } else {
                            requestThiryPartyRegitser(getThiryPartyParams(commitPhone, commitSmsCode, password, invCode, thiryParty_content));
                        }
                    }
                }
            }

        }
    }

    /**
     * 请求普通注册
     *
     * @param username     用户名（未使用）
     * @param mobile       手机号
     * @param sms_code     短信验证码
     * @param password     密码
     * @param registerCode 邀请码
     */
    @Override
    public void requestRegister(String username, String mobile, String sms_code, String password, String registerCode) {
        // The username argument is not used. Only mobile, code, password and invitation code go
        // into the request.
        requestRegister(getRegister_Params(mobile, sms_code, password, registerCode));
    }

    /**
     * 获取普通注册的参数
     *
     * @param mobile       手机号
     * @param sms_code     短信验证码
     * @param password     密码
     * @param registerCode 邀请码
     */
    public Map<String, Object> getRegister_Params(String mobile, String sms_code, String password, String registerCode) {
        // The invitation code is sent as "reference" and the SMS code as "verifyCode". "regSoure"
        // is added only when the channel string is non-empty. If reading the channel throws, the
        // trace is printed and the map is returned without it.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("reference", registerCode);
        params.put("verifyCode", sms_code);
        try {
            //添加渠道来源
            String channel = PublicProject_CommonModule_PublicMsg.getChannelPackageStr();
            if (Textutils.checkStringNoNull(channel)) {
                params.put("regSoure", channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 开始普通注册请求
     *
     * @param params 请求参数
     */
    public void requestRegister(Map<String, Object> params) {
        // On success with data, the reply is mapped to a user bean and registerSuccess uses the
        // mobile number from the reply, not from the form. Failures are not handled here.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_REGISTER#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    CityWide_CommonModule_UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                    registerSuccess(infoBean.getMobile(), infoBean, msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestThiryPartyRegitser(String mobile, String sms_code, String password, String registerCode, String thiryParty_content) {
        requestThiryPartyRegitser(getThiryPartyParams(mobile, sms_code, password, registerCode, thiryParty_content));
    }

    /**
     * 构建第三方注册参数
     *
     * @param mobile             手机号
     * @param validCode          短信验证码
     * @param password           密码
     * @param reference          邀请码
     * @param thiryParty_content 第三方登录需要的数据
     */
    public Map<String, Object> getThiryPartyParams(String mobile, String validCode, String password, String reference, String thiryParty_content) {
        // Third-party registration uses different keys: "code" for the SMS code and "invitePhone"
        // for the invitation code. The content must be JSON, for example
        // {"openId":"x","loginType":"y"}. With fastjson, a missing key gives a null value.
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("code", validCode);
        param.put("password", password);
        param.put("invitePhone", reference);
        JSONObject jsonObject = JSON.parseObject(thiryParty_content);
        param.put("loginOpenId", jsonObject.getString("openId"));
        param.put("loginType", jsonObject.getString("loginType"));
        return param;
    }

    /**
     * 开始第三方注册请求
     *
     * @param params 请求参数
     */
    public void requestThiryPartyRegitser(Map<String, Object> params) {
        // Handles the reply the same way as requestRegister, but under the bind-and-register
        // request key.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_BINDTHIRDANDREGIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    CityWide_CommonModule_UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                    registerSuccess(infoBean.getMobile(), infoBean, msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 注册成功
     *
     * @param userInfoBean
     */
    public void registerSuccess(String userName, CityWide_CommonModule_UserInfoBean userInfoBean, String msg) {
        // The returned user is stored on the application object first. The username is cached only
        // when it passes the phone format check, so a non-phone value leaves the cached name
        // unchanged.
        mCityWideUserInfoModuleApplicationInterface.setUseInfoVo(userInfoBean);

        //保存用户名称
        if (CheckUtils.chekPhone(userName)) {
            CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutUserNameCache(userName);
        }

        //TalkingData注册统计
        TalkingDataAppCpa.onRegister("" + userInfoBean.getUserId());
        // The view is told about success only after the user is stored and the registration event
        // is sent with the user id turned into a string.
        mView.registerSuccess();
    }

    /**
     * 打开极验二次验证
     *
     * @param gt3Listener
     */
    private void openGt3(final Gt3Listener gt3Listener) {
        // A new listener replaces any earlier one on each call, so only the latest Gt3Listener
        // receives the result. getGeetest at the end opens the dialog after the listener is in
        // place.
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {
            /**
             * 用户关闭验证弹窗
             */
            @Override
            public void gt3CloseDialog() {
                // Closing the dialog only shows a toast. The Gt3Listener is not called, so no SMS
                // request follows.
                GT3Toast.show("验证未通过 请重试", context);
            }

            @Override
            public void gt3CancelDialog() {
            }

            @Override
            public void gt3DialogReady() {
            }

            @Override
            public void gt3FirstGo() {

            }

            /**
             * @param jsonObject
             * 返回第一个url（API1）返回的数据
             */
            @Override
            public void gt3FirstResult(org.json.JSONObject jsonObject) {
                L.e("拿到第一个url（API1）返回的数据", jsonObject.toString());
            }

            /**
             * 设置Api1里面添加的数据
             */
            @Override
            public Map<String, String> captchaApi1() {
                L.e("往API1请求中添加参数", "往API1请求中添加参数");
                return new HashMap<>();
            }

            /**
             * 不使用自定义二次验证
             */
            @Override
            public boolean gtSetIsCustom() {
                return false;
            }

            /**
             * @param result
             * 二次验证所需要的部分结果
             */
            @Override
            public void gt3GetDialogResult(String result) {
                // Each value is replaced only when its key is present in the result JSON, so a
                // missing key keeps the value from an earlier dialog or the initial one.
                if (!TextUtils.isEmpty(result)) {
                    L.e("拿到二次验证需要的数据", result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject.containsKey("geetest_challenge")) {
                        geetest_challenge = jsonObject.getString("geetest_challenge");
                    }
                    if (jsonObject.containsKey("geetest_validate")) {
                        geetest_validate = jsonObject.getString("geetest_validate");
                    }
                    if (jsonObject.containsKey("geetest_seccode")) {
                        geetest_seccode = jsonObject.getString("geetest_seccode");
                    }
                }
            }

            /**
             * 自定义二次验证的结果，这里只记录日志
             */
            @Override
            public void gt3GetDialogResult(boolean status, String result) {
                L.e("自定义二次验证", "自定义二次验证");
            }

            @Override
            public void gt3GeetestStatisticsJson(org.json.JSONObject jsonObject) {
            }

            /**
             * @return
             * 往二次验证里面put数据
             */
            @Override
            public Map<String, String> gt3SecondResult() {
                L.e("往二次验证里面put数据", "往二次验证里面put数据");
                return new HashMap<>();
            }

            /**
             * @param result 二次验证完成的回调，结果为空视为失败
             */
            @Override
            public void gt3DialogSuccessResult(String result) {
                L.e("二次验证完成的回调", "二次验证完成的回调" + result);
                // The helper is told to finish or close before the caller is notified. Only a
                // non-empty result lets getCode go on to send the SMS request.
                if (!TextUtils.isEmpty(result)) {
                    gt3GeetestUtils.gt3TestFinish();
                    gt3Listener.onResult(true);
                } else {
                    gt3GeetestUtils.gt3TestClose();
                    gt3Listener.onResult(false);
                }

            }

            @Override
            public void gt3AjaxResult(String result) {

            }

            @Override
            public void gereg_21() {

            }

            /**
             * @param erro 验证出错的回调
             */
            @Override
            public void gt3DialogOnError(String erro) {
                // On an error, pending helper tasks are cancelled and the Gt3Listener is not
                // called, so the code request is simply dropped.
                gt3GeetestUtils.cancelAllTask();
            }
        });
        gt3GeetestUtils.getGeetest(context);
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and Geetest tasks, clears references and resets both switch flags,
        // so a presenter reused later would start with the captcha and Geetest off until initP
        // runs again.
        super.onDestroy();
        mCityWideCommon_Module_base_httpRequest_interface = null;
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        isImgCode = false;
        mCityWideUserInfoModuleApplicationInterface = null;
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.cancelAllTask();
            gt3GeetestUtils = null;
        }
        isOpenGT3 = false;
    }

    /**
     * A single-method callback that openGt3 uses to pass the dialog outcome back to getCode.
     */
    public interface Gt3Listener {
        void onResult(boolean isSucc);
    }
}
