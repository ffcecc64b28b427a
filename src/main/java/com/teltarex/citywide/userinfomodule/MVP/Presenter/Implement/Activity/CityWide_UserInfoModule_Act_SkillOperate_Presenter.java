/*
 * Turns skill add, delete, update and detail requests from the view into POST calls through one
 * shared request helper, and reports back through view callbacks. Each public method builds a
 * fresh parameter map and passes it to requestData with the view's context and an endpoint key. It
 * also supplies a listener that reacts only when isSucc is true. Failures are silent here: the
 * message is ignored, the view gets no callback, and any loading state the view set is not cleared
 * by this class. No state is kept between calls, so the methods can be called in any order.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SkillOperate_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillOperate;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_SkillOperate_Presenter extends CityWide_UserInfoModule_Act_SkillOperate_Contract.Presenter {


    //模块基础网络请求类
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * Does nothing; no request is sent until the view calls one of the skill methods.
     */
    @Override
    public void onStart() {

    }

    /**
     * 添加技能
     * @param skillId
     * @param name
     * @param img
     */
    @Override
    public void addSkill(String skillId , String name ,String img){
        // The three values go in unchecked under the keys skillId, name and img; a null argument
        // is stored as a null value, since HashMap allows null values.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("skillId",skillId);
        mParams.put("name",name);
        mParams.put("img",img);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CERTIFICATION_SKILLADD#false", mParams, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // addSuccess does not look at the response data, so a success with an empty
                // payload still counts; on failure the view hears nothing.
                if (isSucc){
                    mView.addSuccess();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 删除技能
     * @param id
     * @param order
     */
    @Override
    public void deleteSkill(String id , String order){
        // The skill is identified by id; order is sent alongside it unchanged.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id",id);
        mParams.put("order",order);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CERTIFICATION_SKILLDELETE#false", mParams, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.deleteSuccess();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 修改技能
     * @param id
     * @param name
     * @param img
     * @param order
     */
    @Override
    public void updateSkill(String id , String name ,String img , String order){
        // All four keys are sent on every update, including any that are null.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id",id);
        mParams.put("name",name);
        mParams.put("img",img);
        mParams.put("order",order);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CERTIFICATION_SKILLUPDATE#false", mParams, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.updateSuccess();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    /**
     * Fetches the detail for one id and hands the parsed entries to setSkillList, which is called
     * only when the request succeeds and returns data.
     */
    @Override
    public void querySkill( String id){
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("id",id);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CERTIFICATION_SKILLDETAIL#false", mParams, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The null check comes first because getData().toString() below would throw on a
                // missing payload.
                if (isSucc && request_bean.getData() != null) {
                    // The payload is turned back into text and parsed again; it must be an object
                    // whose list field holds an array of skill entries, so {"list":[{...},{...}]}
                    // gives setSkillList two beans.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mView.setSkillList(JSONArray.parseArray(jsonObject.getString("list"), CityWide_UserInfoModule_Bean_SkillOperate.class));
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
