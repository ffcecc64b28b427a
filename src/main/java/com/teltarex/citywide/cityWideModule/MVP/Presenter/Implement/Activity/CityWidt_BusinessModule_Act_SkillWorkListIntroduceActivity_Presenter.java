/*
 * Fetches a skill's portfolio works and hands them to the view. requestWorkListIntroduce builds a
 * POST body from the skill id, sends it through the shared HTTP model, reads the "list" array out
 * of the response data and passes the parsed beans to mView. The view's refresh indicator is
 * closed after every response. onStart and initData do nothing here.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract;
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

/**
 * desc:作品集内容
 */
public class CityWidt_BusinessModule_Act_SkillWorkListIntroduceActivity_Presenter extends CityWide_BusinessModule_Act_SkillWorkListIntroduceActivity_Contract.Presenter{

    /**
     * The HTTP model is created when the presenter is constructed, not in an init callback, so
     * requestWorkListIntroduce can be called as soon as the instance exists.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void onStart() {

    }


    @Override
    public void initData(int countHttpMethod) {

    }

    /**
     * The request body has a single "skillId" entry holding the id exactly as the caller passed
     * it.
     */
    public Map<String, Object> getWorkListParams(String skillId) {
        Map<String, Object> params = new HashMap<>();
        params.put("skillId", skillId);
        return params;
    }
    @Override
    public void requestWorkListIntroduce(String skillId) {
        // The response is handled in the listener, so work data arrives asynchronously and never
        // through a return value.
        commonModule_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_PROFILE_WORKLIST#false", getWorkListParams(skillId), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The list is parsed only when the call succeeded, the data object exists and its
                // string form passes Textutils.checkStringNoNull. Otherwise the view keeps its
                // current list.
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<CityWide_BusinessModule_Bean_SkillWorkInfo>  skillWorkInfoList = JSONObject.parseArray(jsonObject.getString("list"), CityWide_BusinessModule_Bean_SkillWorkInfo.class);
                    mView.setWorkListData(skillWorkInfoList);
                }
                // This runs on success and on failure alike, so a pull-to-refresh spinner stops
                // even when no data came back.
                mView.closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
