/*
 * Drives a withdrawal screen: it loads the balance, bank cards, fee and limit settings and a hint
 * text from remote services, checks the typed amount and password, and then submits the
 * withdrawal. onStart must run first, because it creates the request object that every other
 * method uses. The type code ("cz", "yj" or "sr") chooses the balance service, the fee setting
 * keys and the submit service. Responses arrive in listener callbacks that push parsed values to
 * mView. requestWithdrawFee can also replace minMoney, which checkMoney reads later, and
 * requestWithdraw chains a token request into requestWithdrawOperating.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_WithdrawDeposit_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WithdrawAbout;
import com.teltarex.citywide.userinfomodule.Util.CityWide_UserInfoModule_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_WithdrawDeposit_Presenter extends CityWide_UserInfoModule_Act_WithdrawDeposit_Contract.Presenter {

    //最低提现金额
    private double minMoney = 10;

    /**
     * Each call to startCountDownTimer replaces this reference with a new timer.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    //通用基础类：网络接口
    CityWide_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    /**
     * Set by checkSmsCode to the text it last read, even when that text then fails the checks.
     */
    private String smsCode;

    @Override
    public void onStart() {
        // The field is assigned here and not in a constructor, so calling any request method
        // before onStart dereferences a null field.
        mCommonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * 数据初始化，App提现参数
     *
     * @param cashWithdrawalType 提现类型
     */
    @Override
    public void initP(String cashWithdrawalType) {
        //提现最低限制项
        requestWithdrawFee("min_recharge_amount");
        //提现次数限制项
        requestWithdrawFee("withdraw_limit");
        // Empty keys mean that no fee setting is requested. "sr" and any unlisted type leave both
        // keys empty, so only the minimum and limit settings are fetched.
        String feeChangeMoney = "";
        String feeFixMoney = "";

        // As with any Java string switch, a null type throws NullPointerException here.
        switch (cashWithdrawalType) {
            case "cz":
                //提现百分比项
                feeChangeMoney = "withdraw_fee_change_amount";
                //提现数值项
                feeFixMoney = "withdraw_fee_fixed_amount";
                break;
            case "yj":
                //提现百分比项
                feeChangeMoney = "tc_brokerage_change_amount";
                //提现数值项
                feeFixMoney = "tc_brokerage_fixed_amount";
                break;
            case "sr":
                break;
        }
        //提现百分比项
        if (!feeChangeMoney.equals(""))
            requestWithdrawFee(feeChangeMoney);
        //提现数值项
        if (!feeFixMoney.equals(""))
            requestWithdrawFee(feeFixMoney);
        //提现次数限制项
        requestWithdrawFee("withdraw_limit");
    }

    /**
     * 获取提现注意事项
     */
    @Override
    public void initCozyHintList() {
        Map<String, Object> params = new HashMap<>();
        params.put("code", "TCTXWXTS");
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // A failed call, or data without a "detail" field, leaves the view
                        // unchanged and shows no message.
                        if (isSucc && request_bean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            if (jsonObject.containsKey("detail")) {
                                mView.setInterpretation(jsonObject.getString("detail"));
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestWithdraw(final ClearEditText money, double amount, final EditText password, ClearEditText messageCode, final String cardId, final String type) {
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.WarnImageToast(context, "请选择银行卡");
            return;
        }
        // The checks run in the order card, amount, password. The || short-circuits, so when the
        // amount fails the password is not checked, and the user sees only one toast and one
        // shaking field.
        if (!checkMoney(money, amount) || !checkPassWord(password)) return;
        //获得token
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The submit step runs only when the token call succeeds and returns a
                            // "token" field. A fresh token is fetched before each submit. The
                            // password and amount are read from the fields again inside this
                            // callback, so edits made while the token request is pending are what
                            // get sent.
                            if (jsonObject.containsKey("token")) {
                                //执行提现操作
                                requestWithdrawOperating(Textutils.getEditText(password), jsonObject.getString("token"), cardId, Textutils.getEditText(money), type);
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // The two labels are handed to the timer utility. The current time is then saved through
        // the global info helper, so each start overwrites the previously stored send time.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();
        //记录发送时间在文件中
        CityWide_UserInfoModule_SharePer_GlobalInfo.getInstance().sharePre_PutWithdrawCodeTime(System.currentTimeMillis());
    }

    public boolean checkPassWord(EditText passView) {
        boolean flag = true;
        String passwordString = Textutils.getEditText(passView);
        // An empty password, or one that fails CheckUtils.checkStringNoNull, gets a toast and a
        // five-step shake, and the method returns false.
        if (passwordString.length() == 0
                || !CheckUtils.checkStringNoNull(passwordString)) {
            ToastUtils.WarnImageToast(context, "请输入密码");
            passView.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            flag = false;
        }
        return flag;
    }

    public boolean checkSmsCode(ClearEditText code) {
        smsCode = Textutils.getEditText(code);
        if (!CheckUtils.checkStringNoNull(smsCode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            code.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(smsCode)) {
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
            code.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    public boolean checkMoney(ClearEditText money, double amount) {

        // An empty field stays 0 and gets the "enter amount" toast. Text that is not a number,
        // such as ".", is treated the same way.
        double post_money = 0;
        if (money.getText() != null && !money.getText().toString().isEmpty()) {
            try {
                post_money = Double.parseDouble(money.getText().toString());
            } catch (NumberFormatException e) {
                post_money = 0;
            }
        }

        // The branches run in this order, and the first match wins. With minMoney 10 and amount
        // 50: "-3" or "abc" gives the enter-amount toast, "5" is below the minimum, "60" exceeds
        // the available balance, and "20" passes.
        if (post_money <= 0) {//提现金额不填
            ToastUtils.WarnImageToast(context, "请输入提现金额");
            money.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else if (minMoney > post_money) {//提现金额不可小于最低提现金额
            ToastUtils.WarnImageToast(context, "提现金额不可小于最低提现金额");
            money.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;

        } else if (post_money > amount) {//金额超过可提现金额
            ToastUtils.WarnImageToast(context, "金额已超过可提现金额");
            money.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 请求提现余额
     *
     * @param cashWithdrawalType 提现类型
     */
    @Override
    public void requestWithdrawData(String cashWithdrawalType) {
        // This default is the "cz" service, so any type not listed below also queries that
        // balance.
        String serviceName = "DDT_TC_ACCOUNT_CASH_BALANCEAMOUNT#false";
        switch (cashWithdrawalType) {
            case "cz":
                serviceName = "DDT_TC_ACCOUNT_CASH_BALANCEAMOUNT#false";
                break;
            case "yj":
                serviceName = "DDT_TC_ACCOUNT_CASH_BROKERAGEAMOUNT#false";
                break;
            case "sr":
                serviceName = "DDT_TC_ACCOUNT_CASH_INCOMEAMOUNT#false";
                break;
        }
        mCommonBaseHttpRequestInterface.requestData(context, serviceName,
                new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            // fastjson maps the data text onto the bean, and the view receives it
                            // as-is.
                            CityWide_UserinfoModule_Bean_WithdrawAbout beanWithdrawAbout = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_WithdrawAbout.class);
                            mView.setWithdrawAbout(beanWithdrawAbout);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestBankListData() {
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_BANK_CARDLIST#false",
                new HashMap(), new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_BankCardAbout.class);
                            mView.setBankCardInfo(beanBankCard);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 执行提现操作
     *
     * @param tradePswd   交易密码
     * @param submitToken token
     * @param cardId      提现银行卡id
     * @param orderAmount 提现金额
     * @param type        提现类型（cz充值提现，sr收入提现，yj佣金提现）
     */
    private void requestWithdrawOperating(String tradePswd, String submitToken, String cardId, String orderAmount, String type) {
        Map<String, Object> params = new HashMap<>();
        // bizType is "tc" for every withdrawal type. orderAmount is the raw field text, not the
        // parsed double, so "20.50" is sent exactly as typed.
        params.put("bizType", "tc");
        params.put("tradePswd", tradePswd);
        params.put("submitToken", submitToken);
        params.put("cardId", cardId);
        params.put("orderAmount", orderAmount);

        // As in requestWithdrawData, an unlisted type falls back to the "cz" submit service.
        String serviceName = "DDT_TC_ACCOUNT_CASH_RECHARGEWITHDRAWALS#false";
        switch (type) {
            case "cz":
                serviceName = "DDT_TC_ACCOUNT_CASH_RECHARGEWITHDRAWALS#false";
                break;
            case "yj":
                serviceName = "DDT_TC_ACCOUNT_CASH_BROKERARGEWITHDRAWALS#false";
                break;
            case "sr":
                serviceName = "DDT_TC_ACCOUNT_CASH_INCOMEWITHDRAWALS#false";
                break;
        }
        mCommonBaseHttpRequestInterface.requestData(context, serviceName,
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Only success reaches the view, carrying the server message. A failed
                        // submit produces nothing in this listener.
                        if (isSucc)
                            mView.withdrawFinish(msg);
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求提现相关数据
     *
     * @param value 请求类型
     */
    @Override
    public void requestWithdrawFee(String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", value);
        params.put("bizType", "tc");
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_COMMON_PROFILE_DETAIL#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // The response must be successful, with non-null data whose text passes
                        // Textutils.checkStringNoNull, before any parsing is tried.
                        if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            if (jsonObject.containsKey("sysProfileVo")) {
                                JSONObject object = jsonObject.getJSONObject("sysProfileVo");
                                if (object.containsKey("code") && object.containsKey("value")) {
                                    String value = object.getString("value");
                                    String code = object.getString("code");
                                    // The branch is chosen by the "code" in the response, not by
                                    // the requested key. The charge and brokerage variants share
                                    // one setter per kind. For example, a minimum of "20" sets
                                    // minMoney to 20.0, and from then on checkMoney rejects "15".
                                    // Before this response arrives, the default of 10 applies.
                                    if (code.equals("min_recharge_amount")) {
                                        minMoney = Double.valueOf(value);
                                    } else if (code.equals("withdraw_fee_change_amount")
                                            || code.equals("tc_brokerage_change_amount")) {
                                        // The value is parsed with Integer.valueOf before it is
                                        // passed to the view.
                                        mView.setWithdrawFeeChangeAmount(Integer.valueOf(value));
                                    } else if (code.equals("withdraw_fee_fixed_amount")
                                            || code.equals("tc_brokerage_fixed_amount")) {
                                        mView.setWithdrawFeeFixedAmount(Integer.valueOf(value));
                                    } else if (code.equals("withdraw_limit")) {
                                        mView.setWithdrawLimit(Integer.valueOf(value));
                                    }
                                }
                            }
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求获取合伙人状态
     */
    @Override
    public void getPartnersState() {
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, "DDT_PARTNER_MY_INFO#false",
                params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Success also requires a non-null bean whose toString text passes the
                        // non-empty check. The data object itself may still be absent.
                        if (isSucc && request_bean != null && Textutils.checkStringNoNull(request_bean.toString())) {
                            String levelCode = null;
                            if (request_bean.getData() != null) {
                                JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                                levelCode = jsonObject.getString("partnerLevelCode");
                            }
                            // If data is missing, levelCode stays null. The view receives whatever
                            // Textutils.checkStringNoNull reports for the partnerLevelCode string.
                            mView.setPartnersState(Textutils.checkStringNoNull(levelCode));
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
