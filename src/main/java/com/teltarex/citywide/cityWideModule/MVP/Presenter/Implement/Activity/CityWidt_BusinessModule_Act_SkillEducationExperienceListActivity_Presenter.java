/*
 * Loads all education entries of one skill and hands the full parsed list to the view. A single
 * request is keyed by skillId. On success with non-empty data, the response's "list" field is
 * parsed into education info beans and passed to setEducationExperienceList. closeRefresh runs
 * after every response, whether or not it succeeded, and the presenter keeps no list state of its
 * own between calls.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillEducationExperienceListActivity_Presenter extends CityWide_BusinessModule_Act_SkillEducationExperienceListActivity_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    /**
     * Builds a fresh one-entry map, for example {"skillId": "12"}, for each request.
     */
    public Map<String,Object> getEducationExperienceListParams(String skillId){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        return params;
    }

    @Override
    public void requestEducationExperienceList(String skillId) {
        String url= "DDT_TC_SKILL_PROFILE_EDUCATIONLIST#false";
        commonModule_base_httpRequest_interface.requestData(context, url, getEducationExperienceListParams(skillId), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // When the data is null or empty, the view's list is left as it was, but the
                    // refresh is still closed below.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                        String jsonString=JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                        List<CityWide_BusinessModule_Bean_SkillEducationInfo> skillEducationInfoList=
                                JSONObject.parseArray(jsonString,CityWide_BusinessModule_Bean_SkillEducationInfo.class);
                        // The whole list is passed to the view, including an empty one. That lets
                        // the view clear its rows when the skill has no entries.
                        mView.setEducationExperienceList(skillEducationInfoList);
                    }
                }
                // Placed outside the success branch so that a failed request also stops the
                // refresh indicator.
                mView.closeRefresh();

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
