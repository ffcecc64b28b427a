/*
 * Loads the honor list for one skill and passes it to the view. The response data is parsed as a
 * JSON object whose "list" field is parsed as an array of honor beans. The view's refresh is
 * closed after every response, whether or not it succeeded.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWidt_BusinessModule_Act_SkillHonorListIntroduceActivity_Presenter extends CityWide_BusinessModule_Act_SkillHonorListIntroduceActivity_Contract.Presenter {
    /**
     * Request implementation used for the list request.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface=new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }

    @Override
    public void initData(int countHttpMethod) {

    }

    /**
     * Public, unlike the private builders in the other presenters; it holds only the skill id.
     */
    public Map<String,Object> getHonorListParams(String skillId){
        Map<String,Object> params=new HashMap<>();
        params.put("skillId",skillId);
        return params;
    }
    @Override
    public void requestHonorListExperienceList(String skillId) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context,
                "DDT_TC_SKILL_PROFILE_HONORLIST#false",
                getHonorListParams(skillId),
                new CityWide_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                        if(isSucc){
                            // A null or blank data body skips setHonorList but still reaches
                            // closeRefresh.
                            if(request_bean.getData()!=null && Textutils.checkStringNoNull(request_bean.getData().toString())){
                                // For data like {"list":[{...},{...}]} this yields two beans; for
                                // an empty array it yields an empty list.
                                List<CityWide_BusinessModule_Bean_SkillHonor> skillHonorList= JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_SkillHonor.class);
                                mView.setHonorList(skillHonorList);
                            }
                        }
                        // Outside the success check, so the refresh indicator stops after a
                        // failure too.
                        mView.closeRefresh();
                    }
                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
