/*
 * Presenter for the bank card management screen: it fetches the member's bank card data and asks
 * the server to unbind a card. Both calls are POST requests through one shared HTTP request
 * helper, and the view is updated only when a call succeeds.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_BankCardManage_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_BankCardAbout;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目名称：Citywide
 * 类的介绍：银行卡管理
 */
public class CityWide_UserInfoModule_Act_BankCardManage_Presenter extends CityWide_UserInfoModule_Act_BankCardManage_Contract.Presenter {
    /**
     * One helper instance is created per presenter and reused by both requests below.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWide_Common_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    /**
     * 请求银行卡管理列表
     */
    @Override
    public void requestBankCardList() {
        Map<String, Object> params = new HashMap<>();
        // The card list needs no arguments, so an empty parameter map is posted.
        mCityWide_Common_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_BANK_CARDLIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // A successful response with null data sends nothing to the view, and on
                    // failure the message is dropped, so the screen keeps whatever it showed
                    // before.
                    if (request_bean.getData() != null) {
                        // The data payload is turned back into a JSON string and parsed by
                        // fastjson into the bank card bean.
                        CityWide_UserinfoModule_Bean_BankCardAbout beanBankCard = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserinfoModule_Bean_BankCardAbout.class);
                        mView.setBankCardInfo(beanBankCard);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 请求解绑银行卡
     */
    @Override
    public void requestUntiedBankCard(String id) {
        Map<String, Object> params = new HashMap<>();
        // The card to unbind is identified only by this id; a null id goes into the HashMap as is.
        params.put("id", id);
        mCityWide_Common_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_BANK_DELETECARD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Only the server message is passed on, and the view is not told about
                    // failures.
                    mView.untiedBankCardResponse(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


}
