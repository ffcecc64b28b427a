/*
 * Supports adding, updating and deleting one education entry of a skill, and loads the list of
 * degree options. requestEducationDegree fetches a dictionary list and keeps it in hotTagBeanList,
 * which the view reads through getHotTagBeanList. Adding takes two steps: requestToken fetches a
 * token first, and only its success callback calls commitEducationExperienceIntroduce, passing
 * that token as "submitToken". Update and delete send no token. All three writes report success
 * through mView.commitSuccess with the server's message, and on failure the view is not called.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract;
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

public class CityWidt_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Presenter extends CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract.Presenter {

    /**
     * Null until requestEducationDegree succeeds with non-empty data. Each later success replaces
     * the whole list.
     */
    List<CityWide_CommonModule_HotTag_Bean> hotTagBeanList;
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    @Override
    public List<CityWide_CommonModule_HotTag_Bean> getHotTagBeanList() {
        return hotTagBeanList;
    }

    public void setHotTagBeanList(List<CityWide_CommonModule_HotTag_Bean> hotTagBeanList) {
        this.hotTagBeanList = hotTagBeanList;
    }

    public Map<String ,Object> getEducationDegreeList_Params(){
        Map<String,Object> params=new HashMap<>();
        // The dictionary code sent so the server returns the degree list; it is passed through
        // unchanged.
        params.put("code","YHXL");
        return params;
    }

    @Override
    public void requestEducationDegree() {
        String url= "DDT_TC_COMMON_DICTIONARY_LIST#false";
        commonModule_base_httpRequest_interface.requestData(context, url, getEducationDegreeList_Params(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The list is stored only when the data is non-null and its text is non-empty.
                if (isSucc){
                    if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        List<CityWide_CommonModule_HotTag_Bean> hotTagBeanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_HotTag_Bean.class);
                        setHotTagBeanList(hotTagBeanList);
                    }
                }
                // Runs after every response, success or failure, so the view's refresh indicator
                // is always closed.
                mView.closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * The key names here are what the add endpoint receives, and the token travels under
     * "submitToken". A fresh map is built for each commit.
     */
    private Map<String,Object> getSkillEducation_Params(String skillId,String schoolName,String education,String startDate,String endDate,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        params.put("schoolName",schoolName);
        params.put("education",education);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        params.put("submitToken",token);
        return params;
    }



    /**
     * Normally reached only from requestToken's success callback, which supplies a freshly fetched
     * token. Calling it directly requires a token obtained some other way.
     */
    @Override
    public void commitEducationExperienceIntroduce(String skillId,String schoolName,String education,String startDate,String endDate,String token) {
        String url="DDT_TC_SKILL_PROFILE_EDUCATIONADD#false";
        commonModule_base_httpRequest_interface.requestData(context, url, getSkillEducation_Params(skillId,schoolName,education,startDate,endDate,token), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.commitSuccess(request_bean.getMsg());
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);


    }

    @Override
    public void requestToken(final String skillId, final String schoolName, final String education, final String startDate, final String endDate) {
        String url= "DDT_TC_COMMON_GENERIC_TOKEN#false";
        // The token request sends an empty parameter map.
        commonModule_base_httpRequest_interface.requestData(context, url, new HashMap<>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // The token is read from the "token" field of the response data object.
                    String token=com.alibaba.fastjson.JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                    android.util.Log.e("获取token","添加教育经历获取成功");
                    // The add request is chained inside this callback, so if fetching the token
                    // fails, no add request is sent.
                    commitEducationExperienceIntroduce(skillId,schoolName,education,startDate, endDate,token);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Carries the same entry fields as the add request plus the "id" of the entry being changed,
     * and no submitToken.
     */
    private Map<String,Object> getUpdataSkillEducation_Params(String skillId,String id,String schoolName,String education,String startDate,String endDate){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        params.put("id",id);
        params.put("schoolName",schoolName);
        params.put("education",education);
        params.put("startDate",startDate);
        params.put("endDate",endDate);
        return params;
    }

    @Override
    public void updataEducationExperienceIntroduce(String skillId, String id, String schoolName, String education, String startDate, String endDate) {
        String url="DDT_TC_SKILL_PROFILE_EDUCATIONUPDATE#false";
        commonModule_base_httpRequest_interface.requestData(context, url, getUpdataSkillEducation_Params(skillId,id,schoolName,education,startDate,endDate), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.commitSuccess(request_bean.getMsg());
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    /**
     * Deleting needs only the entry id. The skillId is not sent.
     */
    private Map<String,Object> getDeleteSkillEducation_Params(String id){
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        return params;
    }

    @Override
    public void deleteEducationExperienceIntroduce(String id) {
        String url="DDT_TC_SKILL_PROFILE_EDUCATIONDELETE#false";
        commonModule_base_httpRequest_interface.requestData(context, url, getDeleteSkillEducation_Params(id), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.commitSuccess(request_bean.getMsg());
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
