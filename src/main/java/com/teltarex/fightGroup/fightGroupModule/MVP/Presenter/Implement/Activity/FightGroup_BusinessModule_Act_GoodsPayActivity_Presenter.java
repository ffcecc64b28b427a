/*
 * Drives a goods payment screen by turning view actions into backend requests and pushing the
 * parsed results back into the view. On start it loads the account balance and a warm-prompt text.
 * The balance reply, whether it succeeds or not, then triggers loading of the payment channels.
 * Paying an order and recharging the account each run in two steps: a generic submit token is
 * fetched first, and only that reply starts the real pay or recharge request, which carries the
 * token. All network work goes through one shared request object, and each result is parsed from
 * the reply's data as JSON with fastjson.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_Bean_CreditAvailable;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsPayActivity_Contract;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_KeyValue;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_WarmPromptBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_BusinessModule_Act_GoodsPayActivity_Presenter extends FightGroup_BusinessModule_Act_GoodsPayActivity_Contract.Presenter {

    FightGroup_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    //网络请求数据接口
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    //上下文状态数据
    FightGroup_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = FightGroup_BusinessModule_Application_Utils.getApplication();

    /**
     * Both requests start back to back without waiting, so the balance and the warm prompt can
     * come back in either order; payment channels are not requested here but from the balance
     * callback.
     */
    @Override
    public void initP() {
        requestAccountBalance();
        requestWarmPrompt();
    }

    /**
     * 请求账户余额接口
     */
    @Override
    public void requestAccountBalance() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", new HashMap<String, Object>(), new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // The balance reaches the view only when the call succeeded and returned data; the
                // data is turned back into a string with toString and parsed into the credit bean.
                if (isSucc && request_bean.getData() != null) {
                    FightGroup_CommonModule_Bean_CreditAvailable creditAvailable = JSONObject.parseObject(request_bean.getData().toString(), FightGroup_CommonModule_Bean_CreditAvailable.class);
                    mView.setPayWayCity(creditAvailable);
                }
                // This call sits outside the success check, so the payment channel list is
                // requested after every balance reply, failures included, and never before that
                // reply has arrived.
                requestPayways();
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求支付方式接口
     */
    @Override
    public void requestPayways() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Success, non-null data and a non-empty string form are all required; any other
                // reply leaves the view's payment channels untouched and shows no message.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    // The data is parsed as an object, and the channel array is read from its
                    // "list" field; for example {"list":[{...},{...}]} yields a two-element list
                    // of type info beans.
                    List<PublicProject_CommonModule_PaywayTepyInfoBean> paywayTepyInfoBeanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_CommonModule_PaywayTepyInfoBean.class);
                    mView.setPayways(paywayTepyInfoBeanList);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestPlatformPayways() {
        List<PublicProject_CommonModule_KeyValue<String, String>> strs = new ArrayList<>();
        strs.add(new PublicProject_CommonModule_KeyValue<String, String>("", ""));
        strs.add(new PublicProject_CommonModule_KeyValue<String, String>("", ""));
        strs.add(new PublicProject_CommonModule_KeyValue<String, String>("", ""));
        mView.setPlatformPayways(strs);
    }

    /**
     * 请求温馨提示
     */
    @Override
    public void requestWarmPrompt() {
        Map<String, Object> params = new HashMap<>();
        // The fixed code value picks which rich-text entry the endpoint returns.
        params.put("code", "PTZFWXTS");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    PublicProject_CommonModule_WarmPromptBean warmPromptBean = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_CommonModule_WarmPromptBean.class);
                    // The view takes a list, so the single detail text is wrapped in a one-element
                    // list.
                    List<String> strs = new ArrayList<>();
                    strs.add(warmPromptBean.getDetail());
                    mView.setWarmPrompt(strs);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求交易密码的安全码
     */
    @Override
    public void requestToken(final String password) {
        // This check runs before any network call. With no payment account type chosen, the user
        // gets a toast asking them to pick a payment method, and no token is requested.
        if (!Textutils.checkStringNoNull(mView.getPayAccountType())) {
            ToastUtils.WarnImageToast(context, "请选择支付方式");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // This is the first of two steps: the token request has no parameters, and only its reply
        // leads to requestOrderPay.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The password from the enclosing call is final so the listener can
                            // capture it, and it is passed on together with the new token; the pay
                            // request is sent only when the token reply carried data.
                            requestOrderPay(jsonObject.getString("token"), password);
                        } else {
                            // On failure a toast appears only if the server sent a message; an
                            // empty message fails silently and the pay request is never made.
                            if (Textutils.checkStringNoNull(msg)) {
                                ToastUtils.WarnImageToast(context, msg);
                            }
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 拼团订单支付
     *
     * @param token
     * @param password
     */
    @Override
    public void requestOrderPay(String token, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("submitToken", token);
        // Concatenating with an empty string turns whatever getOrderNo returns into a String
        // before it goes into the map.
        params.put("orderNo", "" + mView.getOrderNo());
        params.put("password", password);
        // The account type is read from the view again at pay time, not reused from the check in
        // requestToken.
        params.put("accountType", mView.getPayAccountType());
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_PAY#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Success needs no reply data: the view is told the payment went through as soon
                // as isSucc is true.
                if (isSucc) {
                    mView.paySucceed();
                } else if (Textutils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 请求充值生成token
     *
     * @param money
     */
    @Override
    public void requestRechargePayToken(final String money) {
        // This is the same guard as in requestToken, except that it checks the payway type used
        // for recharge, not the pay account type.
        if (!Textutils.checkStringNoNull(mView.getPaywayType())) {
            ToastUtils.WarnImageToast(context, "请选择支付方式");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The amount string is forwarded unchanged; no parsing or range check
                            // happens in this presenter.
                            requestRechargePay(jsonObject.getString("token"), money);
                        } else {
                            if (Textutils.checkStringNoNull(msg)) {
                                ToastUtils.WarnImageToast(context, msg);
                            }
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 账户充值
     *
     * @param token
     * @param money
     */
    public void requestRechargePay(String token, final String money) {
        // In this file it is called only from the token reply in requestRechargePayToken, so token
        // is the freshly fetched submit token.
        Map<String, Object> params = new HashMap<>();
        params.put("submitToken", token);
        // payApi is read from the view at send time, so a payway changed between the token and
        // recharge requests is the one that gets sent.
        params.put("payApi", mView.getPaywayType());
        params.put("orderAmount", money);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_SAVE#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    PublicProject_CommonModule_PaywayInfoBean paywayInfoBean = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_CommonModule_PaywayInfoBean.class);
                    // The parsed payway info and the original amount string go to the view, which
                    // carries on with the third-party payment step.
                    mView.toThirdpartyPaywayPay(paywayInfoBean, money);
                } else {
                    if (Textutils.checkStringNoNull(msg)) {
                        ToastUtils.WarnImageToast(context, msg);
                    }
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }
}
