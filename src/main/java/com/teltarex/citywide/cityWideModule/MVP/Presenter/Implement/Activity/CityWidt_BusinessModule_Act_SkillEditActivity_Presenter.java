/*
 * Loads one skill's details and checks whether each of four profile lists for that skill
 * (education, work, honor and answer entries) has any entries, then pushes the results to the
 * view. initPresenter sends five requests, each keyed by the same skillId. Each result is handled
 * in its own listener callback, and the code neither orders nor combines them. The detail response
 * is parsed into a skill bean, stamped with the skillId and stored in skillBean, which
 * getSkillDetail returns. Each list response only turns into a true or false state on the view.
 * When a request fails, nothing is passed to the view.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEditActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillWorkInfo;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillEditActivity_Presenter extends CityWide_BusinessModule_Act_SkillEditActivity_Contract.Presenter {

    /**
     * Holds the last skill detail that loaded successfully. It is set only through setSkillBean,
     * which the detail callback calls, so it stays null until that callback succeeds.
     */
    public CityWide_BusinessModule_Bean_Skill skillBean;
    /**
     * The single request helper shared by all five requests. Each call passes its own fresh
     * parameter map and its own listener, so the calls share no per-request state.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface=
            new CityWide_CommonModule_Base_HttpRequest_Implement();


    @Override
    public void onStart() {

    }

    public void setSkillBean(CityWide_BusinessModule_Bean_Skill skillBean) {
        this.skillBean = skillBean;
    }


    /**
     * The order of these calls does not fix the order of the view updates, because each one
     * reports through its own callback. The view must accept setSkillDetailsData and the four
     * state setters in any order.
     */
    @Override
    public void initPresenter(String skillId) {
            requestSkillDetailsInfo(skillId);
            isEduExperience(skillId);
            isWorkExperience(skillId);
            isAptitude(skillId);
            isQueAndAns(skillId);
    }

    /**
     * Builds a fresh one-entry map, for example {"skillId": "12"}, for each call. Because no map
     * is reused, one request's parameters cannot leak into another's.
     */
    private Map<String,Object> getRequestSkillInfo_Params(String skillId){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        return params;
    }

    @Override
    public void requestSkillDetailsInfo(String skillId) {

        // The endpoint key string is passed unchanged to requestData, which resolves it.
        String url= "DDT_TC_SKILL_DETAILS#false";

        Map<String,Object> params=getRequestSkillInfo_Params(skillId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // The response data is an object whose "data" field holds the skill JSON. The
                    // code parses it twice: once to read that field as text, and again to bind
                    // that text to the bean.
                    String dataString= JSONObject.parseObject(request_bean.getData().toString()).getString("data");
                    CityWide_BusinessModule_Bean_Skill skillBean= JSONObject.parseObject(dataString,CityWide_BusinessModule_Bean_Skill.class);
                    try {
                        // skillId arrives as text. Integer.valueOf("12") sets the id to 12, while
                        // a non-numeric value such as "abc" throws. That exception is caught and
                        // printed, so the bean keeps whatever id the JSON gave it and the view
                        // still gets the bean.
                        skillBean.setSkillId(Integer.valueOf(skillId));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The bean is stored before the view is notified, so a view that calls
                    // getSkillDetail inside setSkillDetailsData already sees the new bean.
                    setSkillBean(skillBean);
                    mView.setSkillDetailsData(skillBean);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Returns null if no detail request has succeeded yet.
     */
    @Override
    public CityWide_BusinessModule_Bean_Skill getSkillDetail() {
        return skillBean;
    }

    @Override
    public void isEduExperience(String skillId) {

        String url= "DDT_TC_SKILL_PROFILE_EDUCATIONLIST#false";

        Map<String,Object> params=getRequestSkillInfo_Params(skillId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // Both checks must pass before anything is parsed. If the data is null or its
                    // text fails Textutils.checkStringNoNull, no state call is made and the view
                    // keeps its previous state.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        String jsonString=JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                        List<CityWide_BusinessModule_Bean_SkillEducationInfo> skillEducationInfoList=
                                JSONObject.parseArray(jsonString,CityWide_BusinessModule_Bean_SkillEducationInfo.class);
                        // Only emptiness matters here, not the contents. A "list" with 2 entries
                        // gives true, and [] gives false.
                        if (skillEducationInfoList.size()>0)
                            mView.setEduExperienceState(true);
                        else
                            mView.setEduExperienceState(false);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Same flow as isEduExperience, but against the work list endpoint, reporting through
     * setWorkExperienceState.
     */
    @Override
    public void isWorkExperience(String skillId) {
        String url= "DDT_TC_SKILL_PROFILE_WORKLIST#false";

        Map<String,Object> params=getRequestSkillInfo_Params(skillId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        String jsonString=JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                        List<CityWide_BusinessModule_Bean_SkillWorkInfo> skillWorkInfoList=
                                JSONObject.parseArray(jsonString,CityWide_BusinessModule_Bean_SkillWorkInfo.class);
                        if (skillWorkInfoList.size()>0)
                            mView.setWorkExperienceState(true);
                        else
                            mView.setWorkExperienceState(false);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Same flow as isEduExperience, but against the honor list endpoint, reporting through
     * setAptitudeState.
     */
    @Override
    public void isAptitude(String skillId) {
        String url= "DDT_TC_SKILL_PROFILE_HONORLIST#false";

        Map<String,Object> params=getRequestSkillInfo_Params(skillId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        String jsonString=JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                        List<CityWide_BusinessModule_Bean_SkillHonor> skillHonorList=
                                JSONObject.parseArray(jsonString,CityWide_BusinessModule_Bean_SkillHonor.class);
                        if (skillHonorList.size()>0)
                            mView.setAptitudeState(true);
                        else
                            mView.setAptitudeState(false);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Same flow as isEduExperience, but against the answer list endpoint, reporting through
     * setQueAndAnsState.
     */
    @Override
    public void isQueAndAns(String skillId) {
        String url= "DDT_TC_SKILL_PROFILE_ANSWERLIST#false";

        Map<String,Object> params=getRequestSkillInfo_Params(skillId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, url, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        String jsonString=JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                        List<CityWide_BusinessModule_Bean_SkillAnswer> skillWorkInfoList=
                                JSONObject.parseArray(jsonString,CityWide_BusinessModule_Bean_SkillAnswer.class);
                        if (skillWorkInfoList.size()>0)
                            mView.setQueAndAnsState(true);
                        else
                            mView.setQueAndAnsState(false);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);

    }

}
