/*
 * Presenter for the appraisal screen. On init it fetches a dictionary list selected by a fixed
 * code and gives the parsed tags to the view. getSubmitAppraise_Params gathers the ratings, the
 * comment and the anonymity choice from the view's getters. submitAppraiseInfo posts the map it is
 * given and calls appraiseSuccess only when the request succeeds.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AppraiseActivity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_HotTag_Bean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价页面
 */
public class CityWidt_BusinessModule_Act_AppraiseActivity_Presenter extends CityWide_BusinessModule_Act_AppraiseActivity_Contract.Presenter{
    @Override
    public void onStart() {

    }

    // Model
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initPresenter() {
        requestHotTag();
    }

    @Override
    public void requestHotTag() {
        Map<String, Object> params = new HashMap<>();
        // This fixed code selects which dictionary list the server returns.
        params.put("code", "TCDDPJYXBQ");
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_DICTIONARY_LIST#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // The data must be non-null and its text non-empty before parsing. The tag
                        // array sits under the object's "list" field.
                        if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                            List<CityWide_CommonModule_HotTag_Bean> hotTagBeanList= JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_HotTag_Bean.class);
                            mView.setHotTag(hotTagBeanList);
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void submitAppraiseInfo(Map<String, Object> params){
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_ORDER_EVALUATIONSAVE#false", params,
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Failure is silent here: the view gets no callback and msg is not shown.
                        if(isSucc){
                            mView.appraiseSuccess();
                        }
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getSubmitAppraise_Params(){
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", mView.getOrderSn());
        params.put("workAccuracy", mView.getWorkAccuracy());
        params.put("workAbility", mView.getWorkAbility());
        params.put("workingAttitude", mView.getWorkingAttitude());
        params.put("impression", mView.getImpression());
        params.put("evaluationComment", mView.getEvaluationComment());
        // The anonymity flag is sent as a string: true becomes "Y" and false becomes "N".
        params.put("isAnonymous", mView.getAnonymous() ? "Y" : "N");
        return params;
    }
}
