/*
 * Drives the order payment screen. Init fetches the enabled payment channels and then the account
 * balance, without waiting between them, and hands each parsed reply to the view. Submitting a
 * payment builds a map from view state (method code, ids, amount, selected balance accounts, trade
 * password) and posts it to one of two endpoints depending on whether the method code is "2". A
 * third-party recharge is a two-step chain: requestRechargePayToken fetches a token, and its
 * callback calls requestRechargePay, whose reply the view uses to start the external payment.
 * Every request goes through the shared request helper as POST.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_OrderPay_Activity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_OrderPay_Presenter extends CityWide_BusinessModule_Act_OrderPay_Activity_Contract.Presenter {
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;
    /**
     * Request helper created once per presenter; all requests in this class share it.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {
    }

    @Override
    public void initData(int countHttpMethod) {
        // countHttpMethod is not read. Both requests run asynchronously, so setPayWay and
        // setPayWayCity may reach the view in either order.
        requestPayWay();
        requestAccountBalance();
    }

    /**
     * 请求支付方式信息列表
     */
    @Override
    public void requestPayWay() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Parsing runs only when the data is present and its string form is non-empty. The
                // data is read as a JSON object holding a "list" array.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    // Two-stage parse: the data string becomes an object, its "list" field is
                    // taken as a string, and that string is parsed into channel beans.
                    List<PublicProject_CommonModule_PaywayTepyInfoBean> paywayTepyInfoBeanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_CommonModule_PaywayTepyInfoBean.class);
                    mView.setPayWay(paywayTepyInfoBeanList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求账户余额信息
     */
    @Override
    public void requestAccountBalance() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Only the success flag is checked here; the data is parsed straight into the
                // credit bean and handed to the view.
                if (isSucc) {
                    CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_CreditAvailable.class);
                    mView.setPayWayCity(creditAvailable);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 请求红包信息状态
     */
    @Override
    public void requestRedPacket() {

    }

    /**
     * 请求温馨提示
     */
    @Override
    public void requestWarmPrompt() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() == null) {
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 提交支付
     */
    @Override
    public void requestSubmitPayment(Map<String, Object> params) {
        // A null map sends no request and shows no message.
        if (params != null) {
            String url;
            // Code "2" posts to the surplus-pay endpoint; any other code posts to the order-save
            // endpoint. getRequestSubmitPayment_Prarms uses the same code to decide which fields
            // to fill.
            if (mView.getPaymentMethod().equals("2")) {
                url = "DDT_TC_REQUIRE_ORDER_PAYSURPLUS#false";
            } else {
                url = "DDT_TC_REQUIRE_ORDER_SAVE#false";
            }
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    // Any non-empty server message is toasted on success and on failure alike;
                    // only success moves the view to the completed state.
                    if (Textutils.checkStringNoNull(msg)) {
                        ToastUtils.RightImageToast(context, msg);
                    }
                    if (isSucc) {
                        mView.setPayComplete();
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }

    /**
     * 获取请求提交支付参数
     */
    @Override
    public Map<String, Object> getRequestSubmitPayment_Prarms(String money, String payPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("requireId", mView.getRequireId());
        String paymentMethod = mView.getPaymentMethod();
        // Code "1" is sent as "Full" and "0" as "Deposit". Both also carry serviceMid and the
        // amount as payBalance. Every other code, such as "2", sends spareMoney and orderSn
        // instead.
        if (paymentMethod.equals("0") || paymentMethod.equals("1")) {
            params.put("paymentMethod", paymentMethod.equals("1") ? "Full" : "Deposit");
            params.put("serviceMid", mView.getServiceMid());
            params.put("payBalance", money);
        } else {
            params.put("spareMoney", money);
            params.put("orderSn", mView.getOrderSn());
        }

        params.put("payEarnestMoney", mView.getPayEarnestMoney() ? "Y" : "N");
        // Accounts are added only when the view has at least one selected.
        if (mView.getSelectPaywayCity() != null && mView.getSelectPaywayCity().size() > 0) {
            StringBuilder payments = new StringBuilder();
            for (String payment : mView.getSelectPaywayCity()) {
                // Each entry is followed by a comma, so ["a","b"] yields "a,b," with a trailing
                // comma. The StringBuilder object itself is the value placed in the map.
                payments.append(payment + ",");
            }
            params.put("accountType", payments);
        }
        params.put("tradePassword", payPwd);
        return params;
    }

    /**
     * 调用余额充值接口--返回支付信息
     */
    @Override
    public void requestRechargePay(final String token, final String money) {
        // Second step of the recharge chain: token is the value fetched by
        // requestRechargePayToken.
        Map<String, Object> params = new HashMap<>();
        params.put("submitToken", token);
        // The channel type comes from the view's current selection at the time of this call.
        params.put("payApi", mView.getPaywayType());     //支付渠道
        params.put("orderAmount", money);       //充值金额
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_SAVE#false", params, new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // On a non-empty reply the pay info is parsed and passed to the view with
                        // the same amount. Otherwise the server message is shown as a warning, if
                        // there is one.
                        if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            PublicProject_CommonModule_PaywayInfoBean paywayInfoBean = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_CommonModule_PaywayInfoBean.class);
                            mView.toThirdpartyPaywayPay(paywayInfoBean, money);
                        } else if (Textutils.checkStringNoNull(msg)) {
                            ToastUtils.WarnImageToast(context, msg);
                        }
                    }
                }
                , true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * 请求余额支付，获取Token
     */
    @Override
    public void requestRechargePayToken(final String money) {
        // With no channel selected the user gets a warning and no token is requested, so
        // requestRechargePay is never reached.
        if (!Textutils.checkStringNoNull(mView.getPaywayType())) {
            ToastUtils.WarnImageToast(context, "请选择支付方式");
        } else {
            Map<String, Object> params = new HashMap<>();
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params, new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The "token" field of the reply feeds the recharge request, carrying the
                        // amount captured by this call.
                        requestRechargePay(jsonObject.getString("token"), money);
                    } else if (Textutils.checkStringNoNull(msg)) {
                        ToastUtils.WarnImageToast(context, msg);
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }

}
