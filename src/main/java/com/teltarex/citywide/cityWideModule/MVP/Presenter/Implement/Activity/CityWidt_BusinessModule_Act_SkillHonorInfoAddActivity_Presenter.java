/*
 * Adds, updates and deletes honor entries for a skill through one shared request object, and
 * reports each success to the view. Adding takes two requests: requestToken first fetches a submit
 * token, then hands it with the same fields to commitHonorIntroduce, which sends the add. Update
 * and delete send the record id instead and need no token. On success each path calls
 * mView.commitSuccess with the server message. On failure the view gets no call at all.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillHonorInfoAddActivity_Presenter extends CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract.Presenter {
    /**
     * One request implementation per presenter, shared by the token, add, update and delete calls.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    /**
     * Values go in as given with no string conversion, so a null field is sent as a null map
     * value. The token is sent under "submitToken".
     */
    private Map<String,Object> getRequestSkillHonor_Params(String skillId,String honorName,String issuingAuthority,String getDate,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        params.put("honorName",honorName);
        params.put("issuingAuthority",issuingAuthority);
        params.put("getDate",getDate);
        params.put("submitToken",token);
        return params;
    }

    @Override
    public void commitHonorIntroduce(String skillId, String honorName, String issuingAuthority, String getDate,String token) {
        // Sends the add with a token already fetched by requestToken; called directly, the caller
        // must supply that token.
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_HONORADD#false",
                getRequestSkillHonor_Params(skillId,honorName,issuingAuthority,getDate,token),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // Only success reaches the view; a failed add is dropped without notice.
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                },true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestToken(String skillId, String honorName, String issuingAuthority,String getDate) {
        // The token request sends an empty parameter map.
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap<>(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            // If the data is null or fails Textutils.checkStringNoNull, the chain
                            // stops here and no add request is made.
                            if(request_bean.getData()!=null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                // Reads "token" from the data parsed as a JSON object; if that key
                                // is absent, fastjson's getString gives null and the add is still
                                // sent with a null token.
                                String token=JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                                Log.e("获取token","提交专业问题获取成功");
                                // Called from the callback with the fields captured when
                                // requestToken was called, so the add carries the values the user
                                // had at that moment.
                                commitHonorIntroduce(skillId,honorName,issuingAuthority,getDate,token);
                            }
                        }
                    }
                },
                true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Update parameters identify the record by id and carry no submit token.
     */
    private Map<String,Object> getUpdataSkillHonor_Params(String skillId,String id,String honorName,String issuingAuthority,String getDate){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        params.put("id",id);
        params.put("honorName",honorName);
        params.put("issuingAuthority",issuingAuthority);
        params.put("getDate",getDate);
        return params;
    }

    @Override
    public void updataHonorIntroduce(String skillId,String id, String honorName, String issuingAuthority, String getDate) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_HONORUPDATE#false",
                getUpdataSkillHonor_Params(skillId,id,honorName,issuingAuthority,getDate),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                },true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Delete needs only the record id.
     */
    private Map<String,Object> getDeleteSkillHonor_Params(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        return params;
    }
    @Override
    public void deleteHonorIntroduce(String id) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_HONORDELETE#false",
                getDeleteSkillHonor_Params(id),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                },true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
