/*
 * Drives the order detail screen: it loads an order's detail, binds a fuel card to an order, and
 * loads a single fuel card's info. Every successful detail load is cached in the orderDetail field
 * before it reaches the view, so getOrderDetail returns the most recent one. Binding a card always
 * ends with a fresh detail load for the same order. onStart must run first, because it creates the
 * request interface that every request uses.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_OrderDetail_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_OrderDetail;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

public class OilBenefit_BusinessModule_Act_OrderDetail_Presenter extends OilBenefit_BusinessModule_Act_OrderDetail_Contract.Presenter{
    OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface;

    /**
     * Null until the first successful detail response; each later success replaces it.
     */
    OilBenefit_BusinessModule_Bean_OrderDetail orderDetail;
    @Override
    public void onStart() {
        oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public OilBenefit_BusinessModule_Bean_OrderDetail getOrderDetail() {
        return orderDetail;
    }

    @Override
    public void requestBindFuel(String order,String card) {
        Map<String, Object> params = new HashMap<>();
        // Concatenating with "" turns a null order into the text "null" instead of leaving a null
        // value in the map. The same applies to card.
        params.put("orderSn",order+"");
        params.put("fuelCardId",card+"");
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_FUELCARDADDORUPDATE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // Reloads the detail whatever the bind outcome, so the screen shows the server's
                // current state of the order after either success or failure.
                requestOrderDetailData(order);
            }
        },true, OilBenefit_CommonModule_HttpRequestMethod.POST);

    }

    public void setOrderDetail(OilBenefit_BusinessModule_Bean_OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public OilBenefit_BusinessModule_Act_OrderDetail_Presenter() {
    }

    /**
     * Builds the single-entry map for the detail request. For example, orderSn "A1" gives
     * {orderSn="A1"}, and a null orderSn gives {orderSn="null"}.
     */
    public Map<String,Object> getOrderDetail_Params(String orderSn){
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn",orderSn+"");
        return params;
    }
    @Override
    public void requestOrderDetailData(String orderSn) {
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_ORDERDETAIL#false", getOrderDetail_Params(orderSn), new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Parses only on success. request_bean and its data are not null-checked
                    // before toString.
                    OilBenefit_BusinessModule_Bean_OrderDetail orderDetail = JSONObject.parseObject(request_bean.getData().toString(), OilBenefit_BusinessModule_Bean_OrderDetail.class);
                    // The cache is set before the view is told, so a getOrderDetail call made from
                    // within mView.setOrderDetail already sees the new detail.
                    setOrderDetail(orderDetail);
                    mView.setOrderDetail(orderDetail);
                }
            }
        },true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void reqeustOneOilcardInfo(String oilcardId) {
        // When the id fails the Textutils check, no request is sent and the view hears nothing.
        if(Textutils.checkStringNoNull(oilcardId)){
            Map<String, Object> params = new HashMap<>();
            params.put("id",oilcardId);
            oilBenefitCommonModuleBaseHttpRequestInterface.requestData(context, "DDT_FUEL_USER_ONE#false", params, new OilBenefit_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                    if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(),PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                        mView.setSeleteOilInfo(chooseFuelCard);
                    }
                }
            },true, OilBenefit_CommonModule_HttpRequestMethod.POST);
        }
    }
}
