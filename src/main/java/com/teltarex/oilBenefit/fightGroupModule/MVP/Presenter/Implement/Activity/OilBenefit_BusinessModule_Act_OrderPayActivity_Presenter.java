/*
 * Handles the order payment screen. initP loads the account's available-credit data for the view,
 * and requestSubmitToken(pwd) is the entry point to the payment chain. The request interface and
 * application handle are assigned at construction, so onStart has nothing to prepare. The pay
 * request's parameters are read from the view at the moment the token step succeeds, so they
 * reflect the order and pay way chosen at that time.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_Bean_CreditAvailable;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_PartnerInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.Application.OilBenefit_BusinessModule_Application_Interface;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderPayActivity_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment runs as a chain: token, then pay order, then partner info, then orderPaySucceed on the
 * view. Each step up to the payment starts only from the previous step's successful callback, and
 * a failure there stops the chain with an error. Once paid, orderPaySucceed is called whatever the
 * partner info request answers.
 */
public class OilBenefit_BusinessModule_Act_OrderPayActivity_Presenter extends OilBenefit_BusinessModule_Act_OrderPayActivity_Contract.Presenter {

    OilBenefit_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    /**
     * Created with the presenter, unlike in the other presenters here, so requests work even
     * before onStart is called.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    OilBenefit_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = OilBenefit_BusinessModule_Application_Utils.getApplication();

    @Override
    public void onStart() {
    }

    @Override
    public void initP() {
        requestPlatformPayways();
    }

    @Override
    public void requestPlatformPayways() {
        // This request carries no parameters. The view is updated only on success with non-null
        // data; failures are silent.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", new HashMap<String, Object>(), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    OilBenefit_CommonModule_Bean_CreditAvailable creditAvailable = JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_CommonModule_Bean_CreditAvailable.class);
                    mView.setPlatformPayways(creditAvailable);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * pwd is declared final so the anonymous callback can pass it on to requestOrderPay.
     */
    @Override
    public void requestSubmitToken(final String pwd) {
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    requestOrderPay(pwd, jsonObject.getString("token"));
                } else if (Textutils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestOrderPay(String pwd, String token) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_FUELCARDPACKAGEPAYORDER#false", getReuqestOrderPay_Params(pwd,token), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // The server's answer carries the orderSn, which is then passed along the chain.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    String orderSn = JSONObject.parseObject(request_bean.getData().toString()).getString("orderSn");
                    requestPartnerInfo(orderSn);
                } else if (!isSucc && Textutils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Reads the order from mView at call time. A null orderVerifyInfo would fail at the first
     * getter.
     */
    private Map<String, Object> getReuqestOrderPay_Params(String pwd,String token) {
        OilBenefit_UserinfoModule_Bean_OrderVerifyInfo orderVerifyInfo = mView.getOrderInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("fuelCardPackageBuyId", orderVerifyInfo.getFuelCardPackageBuyId());
        // The card id is sent only when it is positive. For example, 0 leaves the fuelCardId key
        // out, and 15 sends fuelCardId=15.
        if(orderVerifyInfo.getFuelCardId()>0){
            params.put("fuelCardId", orderVerifyInfo.getFuelCardId());
        }
        params.put("money", orderVerifyInfo.getMoney());
        // The pay way is whatever the view reports as selected when the parameters are built.
        params.put("payType", mView.getSelectPayway());
        params.put("payPassword", pwd);
        params.put("submitToken", token);
        return params;
    }


    @Override
    public void requestPartnerInfo(final String orderSn) {
        // Payment success reaches the view after partner info answers. If this request fails or
        // answers no data, the view still hears of the paid order, with no partner level.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_PARTNER_MY_INFO#false", new HashMap<String, Object>(), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    OilBenefit_CommonModule_PartnerInfoBean partnerInfoBean = JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_CommonModule_PartnerInfoBean.class);
                    mView.orderPaySucceed(partnerInfoBean, orderSn);
                } else {
                    // A newly constructed, empty bean is passed rather than null, so the view
                    // always receives a bean object along with the orderSn.
                    mView.orderPaySucceed(new OilBenefit_CommonModule_PartnerInfoBean(), orderSn);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }
}
