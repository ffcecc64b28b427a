/*
 * Drives the refund screen. initPresenter stores the order number and at once asks the server for
 * the refundable amount, which the view receives as its upper limit. The view later builds a
 * request map with getSubmitParams, which reuses the stored order number, and hands that map to
 * submitReimburseInfo. On success the view's submitSucceed runs; on failure a non-empty server
 * message is shown as a warning toast. Both requests are asynchronous POSTs through one shared
 * request helper, with the context and view supplied by the contract's Presenter base.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_ReimburseActivity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请退款界面
 */

public class CityWidt_BusinessModule_Act_ReimburseActivity_Presenter
        extends CityWide_BusinessModule_Act_ReimburseActivity_Contract.Presenter {
    /**
     * One request helper is shared by both calls of this presenter, and each call passes its own
     * result listener.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * This stays null until initPresenter runs, so both the amount request and getSubmitParams
     * depend on that call coming first.
     */
    String orderSn;//订单编号

    public CityWidt_BusinessModule_Act_ReimburseActivity_Presenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter(String orderSn) {
        // The order number must be stored before the request below, because requestReimburseMoney
        // reads orderSn to build its parameters.
        this.orderSn = orderSn;
        requestReimburseMoney();
    }

    @Override
    public void submitReimburseInfo(Map<String, Object> params) {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_ORDER_DRAWBACK#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.submitSucceed();
                } else {
                    // A null or empty message shows nothing, so a failure without text leaves the
                    // screen as it was.
                    if (Textutils.checkStringNoNull(msg))
                        ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求可退款的金额
     */
    @Override
    public void requestReimburseMoney() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_ORDER_REFUNDABLEAMOUNT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Success alone is not enough: a null or blank data payload skips the update,
                    // so the view keeps whatever maximum it had.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The view gets the raw string from "refundableAmount"; no number parsing
                        // or checking happens here.
                        mView.setMaxReimburseMoney(jsonObject.getString("refundableAmount"));
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getSubmitParams(String money, String reason) {
        // money and reason are sent exactly as the caller gave them. orderSn comes from
        // initPresenter.
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("money", money);
        params.put("orderSn", orderSn);
        return params;
    }
}
