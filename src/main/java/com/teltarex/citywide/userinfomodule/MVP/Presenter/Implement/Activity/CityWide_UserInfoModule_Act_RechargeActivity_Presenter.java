/*
 * Drives the recharge screen: the initialization step fires four independent POST requests for
 * wallet balance, preset recharge amounts, enabled pay channels and a rich-text prompt, and each
 * response is parsed with fastjson and handed to a matching view setter. The amount list is
 * rebuilt locally so that a custom-amount entry always comes last. Paying is a two-call chain: a
 * one-off submit token is requested first, and only its success triggers the recharge-save
 * request. That request's pay data goes back to the view, which starts the third-party payment.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_AmountType;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeMoney;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_WarmPromptBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_RechargeActivity_Presenter extends CityWide_UserInfoModule_Act_RechargeActivity_Contract.Presenter {
    /**
     * A single request helper shared by every request in this presenter; each call passes its own
     * params map and anonymous result listener, so no request state is kept here.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * 初始化
     */
    @Override
    public void initPresenter() {
        // The four requests are sent back to back without waiting, so their responses, and the
        // view setters they call, can arrive in any order.
        requestWalletInfo();//请求钱包信息
        requestRechargeMoney();//请求充值金额列表
        requestPayWay();//请求支付方式列表
        requestWarmPrompt();//充值提示
    }


    @Override
    public void requestWalletInfo() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_SELECTACCOUNT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failed call or a null data payload leaves the wallet view untouched; no
                // message is shown for this request.
                if (isSucc && request_bean.getData() != null) {
                    CityWide_UserinfoModule_Bean_WealthBindingNum beanWealthBindingNum = JSONObject.parseObject(request_bean.getData().toString(),
                            CityWide_UserinfoModule_Bean_WealthBindingNum.class);
                    mView.setWalletInfo(beanWealthBindingNum);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 充值提示
     */
    @Override
    public void requestWarmPrompt() {
        Map<String, Object> params = new HashMap<>();
        // The fixed code selects which rich-text entry the server returns as the recharge prompt.
        params.put("code", "TCCZWXTS");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    PublicProject_CommonModule_WarmPromptBean warmPromptBean = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_CommonModule_WarmPromptBean.class);
                    // Only the detail text reaches the view; other fields of the prompt bean are
                    // dropped.
                    mView.setWarmPrompt(warmPromptBean.getDetail());
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 请求充值金额列表数据
     */
    @Override
    public void requestRechargeMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("keys", "TCYECZ");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Besides null, data whose string form fails the non-empty check is skipped, so
                // the amount list is never built from it.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The amounts sit two levels down, under list and then under the same key sent
                    // in the keys parameter, e.g. {"list":{"TCYECZ":[{"name":"50",...}]}}.
                    JSONObject listObject = JSONObject.parseObject(jsonObject.getString("list"));
                    List<CityWide_UserInfoModule_Bean_AmountType> amountTypeList = JSONArray.parseArray(listObject.getString("TCYECZ"), CityWide_UserInfoModule_Bean_AmountType.class);
                    initRechargeMoneys(amountTypeList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 初始化充值列表，其中最后一个item是用来设置其他金额的
     */
    private void initRechargeMoneys(List<CityWide_UserInfoModule_Bean_AmountType> amountTypeList) {
        // A null list returns here without touching the view; an empty list passes and yields a
        // view list holding only the custom-amount entry.
        if (amountTypeList == null || amountTypeList.size() < 0) {
            return;
        }
        List<CityWide_UserInfoModule_Bean_RechargeMoney> rechargeMoneyList = new ArrayList<>();
        for (int i = 0; i < amountTypeList.size(); i++) {
            CityWide_UserInfoModule_Bean_AmountType amountType = amountTypeList.get(i);
            // Concatenating with an empty string turns a null name or remark into the text null
            // instead of a null reference; the code is passed through as is.
            rechargeMoneyList.add(new CityWide_UserInfoModule_Bean_RechargeMoney(amountType.getName() + "", amountType.getRemark() + "", amountType.getCode()));
        }
        // The custom-amount entry has an empty remark and empty code, which sets it apart from the
        // server-provided amounts and keeps it at the end.
        rechargeMoneyList.add(new CityWide_UserInfoModule_Bean_RechargeMoney("其他金额", "", ""));
        mView.initRechargeMoney(rechargeMoneyList);

    }


    /**
     * 请求支付方式列表
     */
    @Override
    public void requestPayWay() {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<PublicProject_CommonModule_PaywayTepyInfoBean> paywayTepyInfoBeanList = JSONArray.parseArray(jsonObject.getString("list"), PublicProject_CommonModule_PaywayTepyInfoBean.class);
                    mView.initPayWay(paywayTepyInfoBeanList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 第一步：请求充值token
     */
    @Override
    public void requestRechargePayToken(final String money) {
        // Pay-type selection is checked before any network call, so with nothing selected only a
        // warning toast appears and no token is requested.
        if (!Textutils.checkStringNoNull(mView.getPaywayType())) {
            ToastUtils.WarnImageToast(context, "请选择支付方式");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The token from this response is passed straight into the second step
                    // together with the amount captured when the chain started.
                    requestRechargePay(jsonObject.getString("token"), money);
                } else if (Textutils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 第二步：请求充值接口，获取充值支付数据
     *
     * @param token 上一步获取的token
     */
    public void requestRechargePay(final String token, String money) {
        // submitToken must be the value just obtained from the token request; this method relies
        // on its caller to supply it.
        Map<String, Object> params = new HashMap<>();
        params.put("submitToken", token);
        // The pay type is read from the view again here, at the moment the second request is
        // built, not when the token step began.
        params.put("payApi", mView.getPaywayType());
        params.put("orderAmount", money);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_RECHARGE_SAVE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    PublicProject_CommonModule_PaywayInfoBean paywayInfoBean = JSONObject.parseObject(
                            request_bean.getData().toString(), PublicProject_CommonModule_PaywayInfoBean.class
                    );
                    // The amount travels with the pay data so the view can use it when it starts
                    // the third-party payment.
                    mView.toThirdpartyPaywayPay(paywayInfoBean, money);

                } else if (Textutils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }
}
