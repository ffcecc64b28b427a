/*
 * Presenter for the bind-or-edit bank card screen. It validates the form fields one by one into
 * private fields, fetches a submit token, and then sends those stored values to the add-card or
 * update-card API, chosen by whether the view reports a bank id. When both payment password fields
 * are visible, it also fetches a second token and submits the password to its own API. Loading
 * starts with requestSecurityCenter, which chains a security check and the card list, then merges
 * the card's id number into refreshed user info for the view. The SMS code countdown stores its
 * start time in shared preferences so it can resume later.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_SecurityCenter;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_BindingBankCard_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目名称：Citywide
 * 类的介绍：绑定银行卡
 */
public class CityWide_UserInfoModule_Act_BindingBankCard_Presenter extends CityWide_UserInfoModule_Act_BindingBankCard_Contract.Presenter {
    /**
     * Replaced by each new countdown created in continueCountDownTimer or startCountDownTimer.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Shared user presenter used for the security check and for refreshing user info.
     */
    CityWide_CommonModule_UserAll_Presenter_Interface mCityWideCommonModuleUserAllPresenterInterface = new CityWide_CommonModule_UserAll_Presenter_Implement();
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();

    //持卡人姓名
    private String cardUser;
    //持卡人身份号
    private String idCard;
    //开户银行
    private String bankName;
    //银行卡号
    private String bankCardNumber;
    //开户行
    private String bankDetailed;
    //短信验证码
    private String smsCode;
    //支付密码
    private String password;
    //确认支付密码
    private String passwordConfirm;
    //是否设为默认
    private String isDefault;
    //银行编码
    private String bankCode;

    @Override
    public void onStart() {

    }

    /**
     * 获取短信验证码
     */
    @Override
    public void getMessageCode(TextView tv) {
        // Only fixed bizType and type values are sent, as a GET request.
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", "ddt");
        params.put("type", "memberCard");
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_GETVALIDCODE_SESSION#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The countdown starts only after the server confirms the send; on failure no
                // timer starts and no send time is stored.
                if (isSucc) {
                    ToastUtils.RightImageToast(context, msg);
                    // The full countdown length comes from the shared PublicMsg constant.
                    startCountDownTimer(tv, CityWide_CommonModule_PublicMsg.millisInFuture);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.GET);
    }

    /**
     * 设置继续计时器
     */
    @Override
    public void continueCountDownTimer(TextView telephone_verification_code, long millisInFuture) {
        // Reads when the last binding code was sent; a stored value of zero skips resuming
        // entirely.
        Long userRegisterCodeTime = CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_GetBindingBankCodeTime();
        if (userRegisterCodeTime != 0) {
            // Remaining time is send time plus full length minus now. For example, a code sent
            // 20000 ms ago with a 60000 ms length leaves 40000 ms, while a code sent more than
            // 60000 ms ago gives a non-positive value and no timer starts.
            Long countDownTimes = (userRegisterCodeTime + millisInFuture) - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(telephone_verification_code, countDownTimes, "已发送", "点击重新获取");
                mCountDownTimerUtils.start();
            }
        }
    }

    /**
     * 开始计时器
     */
    public void startCountDownTimer(TextView tv, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(tv, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();
        // The send time is saved after starting so that continueCountDownTimer can resume the
        // countdown later from the stored time.
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutBindingBankCodeTime(System.currentTimeMillis());
    }


    /**
     * 请求绑定银行卡
     */
    @Override
    public void requestBindingBankCard(String idCard, EditText card_username_edit, TextView bank_name, String bankCode, EditText bank_number_edit, EditText bank_detailed_edit,
                                       EditText verification_code_edit, ClearEditText card_id_edit, ClearEditText card_password_edit,
                                       ClearEditText card_password_confirm_edit, CheckBox setting_default_status) {
        // The checks run left to right and && stops at the first failure. As a result, only one
        // warning toast appears, and fields after the failing one are not read, so their private
        // fields keep any older values.
        if (checkCardUser(card_username_edit) && checkCardUserIdCard(card_id_edit) && checkBank(bank_name) && checkCardNumber(bank_number_edit) &&
                checkBankDetailed(bank_detailed_edit) && checkSmsCode(verification_code_edit) && checkPassword(card_password_edit) && checkPasswordConfirm(card_password_confirm_edit)) {

            // The match test applies only when both password fields are visible; hidden fields
            // skip both the emptiness checks and this comparison.
            if (card_password_edit.isShown() && card_password_confirm_edit.isShown()) {
                if (!password.equals(passwordConfirm)) {
                    ToastUtils.ErrorImageToast(context, "两次输入密码不一致");
                    return;
                }
            }

            // The map is captured by the token callback below and filled there later; it stays
            // without password keys when the fields are hidden.
            final Map<String, Object> pwdParams = new HashMap<>();
            if (card_password_edit.isShown() && card_password_confirm_edit.isShown()) {
                pwdParams.put("newPswd", card_password_edit.getText().toString());
                pwdParams.put("againNewPswd", card_password_confirm_edit.getText().toString());
            }

            // The default flag is sent as the string Y or N rather than a boolean.
            if (setting_default_status.isChecked()) {
                isDefault = "Y";
            } else {
                isDefault = "N";
            }
            // A null or empty bank code is stored as an empty string, so the code parameter is
            // never null.
            this.bankCode = (TextUtils.isEmpty(bankCode)) ? "" : bankCode;
            // A fresh submit token is fetched first. The card request goes out only once a token
            // arrives, and a response without a token key submits nothing.
            mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        if (request_bean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            if (jsonObject.containsKey("token")) {
                                String token = jsonObject.getString("token");
                                requestEditBankCard(token);
                                // Visibility is read again when the response arrives, so the
                                // password request depends on the fields' state at that later
                                // moment.
                                if (card_password_edit.isShown() && card_password_confirm_edit.isShown()) {
                                    rqeustSetPaypwsToken(pwdParams);
                                }
                            }
                        }
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);

        }
    }


    /**
     * 获取令牌后请求设置支付密码
     */
    private void rqeustSetPaypwsToken(final Map<String, Object> pwdParams) {
        // The password request fetches its own token instead of reusing the card one, and runs
        // independently of the card request.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        if (jsonObject.containsKey("token")) {
                            String token = jsonObject.getString("token");
                            pwdParams.put("submitToken", token);
                            requestPayPwsd(pwdParams);
                        }
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求设置支付密码
     */
    private void requestPayPwsd(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_UPDATETRADEPSWD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 检查姓名
     */
    public boolean checkCardUser(EditText clear_edit) {
        // Each check stores the field text in its private field before validating, so the value is
        // kept even when the check fails; requestEditBankCard later reads these fields.
        cardUser = Textutils.getEditText(clear_edit);
        if (!CheckUtils.checkStringNoNull(cardUser)) {
            ToastUtils.WarnImageToast(context, "请输入持卡人姓名");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(cardUser)) {
            ToastUtils.WarnImageToast(context, "持卡人姓名不能包含特殊字符");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查持卡人身份号
     */
    public boolean checkCardUserIdCard(EditText clear_edit) {
        idCard = Textutils.getEditText(clear_edit);
        if (!CheckUtils.checkStringNoNull(idCard)) {
            ToastUtils.WarnImageToast(context, "请输入持卡人身份证号");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isCard(idCard)) {
            ToastUtils.WarnImageToast(context, "请输入正确格式的身份证号");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查开户银行
     */
    public boolean checkBank(TextView clear_edit) {
        // The bank is picked elsewhere and shown in a TextView, so a missing choice only shows a
        // warning, without the shake used for edit fields.
        bankName = Textutils.getEditText(clear_edit);
        if (!CheckUtils.checkStringNoNull(bankName)) {
            ToastUtils.WarnImageToast(context, "请选择开户银行");
            return false;
        } else {
            return true;
        }
    }


    /**
     * 检查银行卡号
     */
    public boolean checkCardNumber(EditText clear_edit) {
        bankCardNumber = Textutils.getEditText(clear_edit);
        // Only presence and length are tested: 15 characters fails, and 16 or 19 characters pass.
        if (!CheckUtils.checkStringNoNull(bankCardNumber) || bankCardNumber.length() < 16) {
            ToastUtils.WarnImageToast(context, "请输入正确银行卡号");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查开户行
     */
    public boolean checkBankDetailed(EditText clear_edit) {
        bankDetailed = Textutils.getEditText(clear_edit);
        if (!CheckUtils.checkStringNoNull(bankDetailed)) {
            ToastUtils.WarnImageToast(context, "请输入具体开户行");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查短信验证码
     */
    public boolean checkSmsCode(EditText clear_edit) {
        smsCode = Textutils.getEditText(clear_edit);
        if (!CheckUtils.checkStringNoNull(smsCode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(smsCode)) {
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");//不能包含非法字符
            clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;

        } else {
            return true;
        }
    }

    /**
     * 检查交易密码
     */
    public boolean checkPassword(EditText clear_edit) {
        // A hidden password field counts as valid and leaves password unchanged.
        if (clear_edit.isShown()) {
            password = Textutils.getEditText(clear_edit);
            if (!CheckUtils.checkStringNoNull(password)) {
                ToastUtils.WarnImageToast(context, "请输入交易密码");
                clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 检查确认交易密码
     */
    public boolean checkPasswordConfirm(EditText clear_edit) {
        // As with checkPassword, a hidden confirm field passes and leaves passwordConfirm
        // unchanged.
        if (clear_edit.isShown()) {
            passwordConfirm = Textutils.getEditText(clear_edit);
            if (!CheckUtils.checkStringNoNull(passwordConfirm)) {
                ToastUtils.WarnImageToast(context, "请确认交易密码");
                clear_edit.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 请求安全中心数据
     */
    @Override
    public void requestSecurityCenter() {
        Map<String, Object> params = new HashMap<>();
        // Member info feeds the view first; only on success with data are the security check and
        // card list started, so both depend on this call.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_INFO#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        CityWide_CommonModule_Bean_SecurityCenter beanSecurityCenter = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_Bean_SecurityCenter.class);
                        mView.securityCenterResponse(beanSecurityCenter);
                        // These two requests start back to back, and neither waits for the other.
                        requestIsReal();
                        requestBankCardList();
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 校验安全中心状态，失败时关闭页面
     */
    private void requestIsReal() {
        mCityWideCommonModuleUserAllPresenterInterface.requestSecurityCenter(context, new CityWide_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
                // On a failed check, the message is shown and the activity closes with a slide
                // transition; the casts below require the context to be an Activity.
                if (!isSucc) {
                    ToastUtils.WarnImageToast(context, msg);
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.publicproject_commonmodule_anim_slide_in_left, R.anim.publicproject_commonmodule_anim_slide_out_right);
                }
            }
        });
    }

    /**
     * 请求银行卡列表
     */
    private void requestBankCardList() {
        // The card list is loaded here mainly so that its id number can be merged into the
        // refreshed user info.
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_BANK_CARDLIST#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null) {
                        final CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_BankCardAbout.class);
                        if (beanBankCard != null && beanBankCard.getBank() != null) {
                            if (beanBankCard.getBank().getIsDefault().contains("Y")) {
                            }
                        }
                        // User info is refreshed only after the card list arrives, because the
                        // card's id number is needed to fill a missing id card.
                        mCityWideCommonModuleUserAllPresenterInterface.refreshUserInfo(context, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                            @Override
                            public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                                if (isSucc) {
                                    // The card's id number fills the user's id card only when the
                                    // user has none and the card has one. For example, an empty
                                    // user id card and a card id number of 123 give 123, while a
                                    // non-empty user id card is kept.
                                    if (TextUtils.isEmpty(userInfoBean.getIdCard()) && !TextUtils.isEmpty(beanBankCard.getIdNumber())) {
                                        userInfoBean.setIdCard(beanBankCard.getIdNumber());
                                    }
                                    mView.setUserInfo(userInfoBean);
                                }
                            }
                        }, true);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 请求编辑银行卡信息
     */
    private void requestEditBankCard(String submitToken) {
        String apiName;
        Map<String, Object> params = new HashMap<>();
        // The view's bank id decides the mode: null or empty means add a new card, and otherwise
        // the id is sent and the card is updated.
        String bankId = mView.getBankId();
        if (!TextUtils.isEmpty(bankId)) {
            params.put("id", bankId);
        }
        // realName is sent only when it is non-empty. idNumber, bankName, bankSubName, cardNo and
        // validCode are always sent, taken from the last successful checks.
        if (!TextUtils.isEmpty(cardUser)) {
            params.put("realName", cardUser);
        }
        params.put("idNumber", idCard);
        params.put("bankName", bankName);
        params.put("bankSubName", bankDetailed);
        params.put("cardNo", bankCardNumber);
        params.put("isDefault", isDefault);
        params.put("validCode", smsCode);
        params.put("code", bankCode);
        // This is the token fetched in requestBindingBankCard, sent together with the card data.
        params.put("submitToken", submitToken);
        // The passwords are sent as newPswd1 and newPswd2 only when the stored values are
        // non-empty.
        if (!TextUtils.isEmpty(password)) {
            params.put("newPswd1", password);
        }
        if (!TextUtils.isEmpty(passwordConfirm)) {
            params.put("newPswd2", passwordConfirm);
        }
        if (TextUtils.isEmpty(bankId)) {
            apiName = "DDT_TC_MEMBER_BANK_ADDCARD#false";
        } else {
            apiName = "DDT_TC_MEMBER_BANK_CARDUPDATE#false";
        }
        mCommonBaseHttpRequestInterface.requestData(context, apiName, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Only the server message reaches the view; failures are not reported to it.
                    mView.editBankCardResponse(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


}
