/*
 * Loads a demand's details and its applicant list, and confirms payment for an order.
 * initPresenter stores the demand id in a field and starts the detail request. The detail and
 * applicant requests both send that id as "requireId", so initPresenter must come first. The
 * detail callback chains into requestApplicants every time it runs. A confirmed payment also
 * reloads the applicants, so the view's list is refreshed after paying.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_DemandInfo_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillInvitedOthers;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_DemandInfo_Presenter extends CityWide_BusinessModule_Act_DemandInfo_Contract.Presenter {
    /**
     * Null until initPresenter sets it, and read later by both requests.
     */
    String demandId;
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter(String demandId) {
        this.demandId = demandId;
        // The id is assigned before the request starts, because the request builds its parameters
        // from this field.
        reuqestDemandInfo();
    }

    @Override
    public void reuqestDemandInfo() {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_DETAIL#false", getRequestDemandInfo_Params(demandId), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    // The data is re-serialized and parsed by fastjson directly into a DemandInfo
                    // bean.
                    CityWide_BusinessModule_Bean_DemandInfo demandInfo = JSONObject.parseObject(request_bean.getData().toString(),CityWide_BusinessModule_Bean_DemandInfo.class);
                    mView.setDemandInfoData(demandInfo);
                }

                // This call sits outside the success check, so the applicants are requested even
                // when the detail call fails.
                requestApplicants();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    private Map<String, Object> getRequestDemandInfo_Params(String demandId) {
        Map<String, Object> params = new HashMap<>();
        params.put("requireId", demandId);
        return params;
    }

    @Override
    public void requestApplicants() {
        // This reuses the detail parameter builder, so the applicant lookup sends the same single
        // "requireId" entry.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_INVITE_GETINVITEADNMEMBERINFO#false", getRequestDemandInfo_Params(demandId), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The applicants are read from the "list" key of the data object and parsed as
                    // an array of SkillInvitedOthers beans.
                    List<CityWide_BusinessModule_Bean_SkillInvitedOthers> demandApplicantInfos =  JSONArray.parseArray(jsonObject.getString("list"),CityWide_BusinessModule_Bean_SkillInvitedOthers.class);
                    mView.setDemandApplicantInfos(demandApplicantInfos);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    @Override
    public void deleteDemandInfoItem() {

    }

    @Override
    public void requestAffirmPay(Map<String,Object> params) {
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_ORDER_CONFIRMPAYMENT#false",params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failed confirmation updates nothing and shows no message. A successful one
                // refreshes the applicants.
                if(isSucc){
                    requestApplicants();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getRequestAffirmPay_Prarms(String orderSn,String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        params.put("tradePassword", pwd);
        return params;
    }
}
