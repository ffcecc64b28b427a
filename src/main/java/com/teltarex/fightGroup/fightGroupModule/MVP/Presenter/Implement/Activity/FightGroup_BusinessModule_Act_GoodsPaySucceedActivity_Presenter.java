/*
 * Loads the detail of one group-buy order for a payment-success screen. initP stores the order
 * number in a field and then requests the order detail at once. The parameter builder reads that
 * field when the request is made, so the number has to be set before requestGroupOrderInfo runs. A
 * successful reply with data is parsed into an order info bean and handed to the view; any other
 * reply leaves the view unchanged.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderInfoBean;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

public class FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Presenter extends FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract.Presenter {

    FightGroup_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    //网络请求数据接口
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    //上下文状态数据
    FightGroup_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = FightGroup_BusinessModule_Application_Utils.getApplication();

    /**
     * Only initP sets this field; a requestGroupOrderInfo call made before initP would put null
     * under the orderNo key.
     */
    String orderNo;

    @Override
    public void onStart() {

    }

    @Override
    public void initP(String orderNo) {
        this.orderNo = orderNo;
        requestGroupOrderInfo();
    }

    /**
     * 请求拼团订单信息
     */
    @Override
    public void requestGroupOrderInfo() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_DETAIL#false", getRequstOrderInfo_Params(), new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // All three checks must pass: success, non-null data and non-empty text. Failures
                // show no toast here, so the screen simply keeps its previous content.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    FightGroup_BusinessModule_OrderInfoBean orderInfoBean = JSONObject.parseObject(request_bean.getData().toString(), FightGroup_BusinessModule_OrderInfoBean.class);
                    mView.setGroupOrderInfo(orderInfoBean);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * A fresh map with the single orderNo key is built on each call, so a repeated request always
     * sends the field's current value.
     */
    private Map<String, Object> getRequstOrderInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return params;
    }

}
