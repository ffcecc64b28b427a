/*
 * Adds, updates and deletes work experience entries for a skill, each as one request, and tells
 * the view when one succeeds. Adding first calls requestToken for a submit token, then passes it
 * with the form fields to commitWorkExperienceIntroduce. Update and delete identify the entry by
 * id and need no token. Every field except the token is turned into a string with "" +, so a null
 * field is sent as the text "null".
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Presenter extends CityWide_BusinessModule_Act_SkillWorkExperienceIntroduceActivity_Contract.Presenter {
    /**
     * Request implementation shared by every method in this presenter.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }


    /**
     * For example, a null quitDate becomes the string "null". The token is put without the "" +
     * prefix, so a null token stays null.
     */
    private Map<String,Object> getSkillWorkException_Params(String skillId,String workplace,String  position,String  entryDate,String quitDate,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",""+skillId);
        params.put("workplace",""+workplace);
        params.put("position",""+position);
        params.put("entryDate",""+entryDate);
        params.put("quitDate",""+quitDate);
        params.put("submitToken",token);
        return params;
    }
    @Override
    public void commitWorkExperienceIntroduce(String skillId, String workplace, String position, String entryDate, String quitDate,String token) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_WORKADD#false",
                getSkillWorkException_Params(skillId,workplace,position,entryDate,quitDate,token),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        // A failed add makes no view call.
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }
        ,true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestToken(String skillId, String workplace, String position, String entryDate, String quitDate) {
        // Token fetch with no parameters; success leads straight into the add.
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_COMMON_GENERIC_TOKEN#false",
                new HashMap<>(),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            // Unlike the honor presenter, the data is parsed without first
                            // checking it for null or blank.
                            String token=JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                            Log.e("获取token","提交工作经历获取成功");
                            // Sends the add with the values captured when requestToken was called.
                            commitWorkExperienceIntroduce(skillId,workplace,position,entryDate,quitDate,token);
                        }
                    }
                },
                true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * Same conversion as the add builder, with id added; no submit token is sent.
     */
    private Map<String,Object> getUpdataSkillWorkException_Params(String id,String skillId,String workplace,String  position,String  entryDate,String quitDate){
        Map<String,Object> params=new HashMap<>();
        params.put("id",""+id);
        params.put("skillId",""+skillId);
        params.put("workplace",""+workplace);
        params.put("position",""+position);
        params.put("entryDate",""+entryDate);
        params.put("quitDate",""+quitDate);
        return params;
    }
    @Override
    public void updataWorkExperienceIntroduce(String id,String skillId, String workplace, String position, String entryDate, String quitDate) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_WORKUPDATE#false",
                getUpdataSkillWorkException_Params(id,skillId,workplace,position,entryDate,quitDate),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }
                ,true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * The id is converted with "" +, so a null id is sent as "null".
     */
    private Map<String,Object> getDeleteSkillWorkException_Params(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",""+id);
        return params;
    }
    @Override
    public void deleteWorkExperienceIntroduce(String id) {
        commonModule_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_WORKDELETE#false",
                getDeleteSkillWorkException_Params(id),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            mView.commitSuccess(request_bean.getMsg());
                        }
                    }
                }
                ,true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
