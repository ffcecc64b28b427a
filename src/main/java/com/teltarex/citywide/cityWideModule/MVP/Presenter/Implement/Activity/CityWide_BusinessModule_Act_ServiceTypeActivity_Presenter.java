/*
 * Loads the service categories and the skill-limit check for the service type screen, and pushes
 * the results to the view. initP creates the request interface that both request methods use, so
 * it has to run before either request or they dereference a null field. Each request posts an
 * empty parameter map and handles its answer in an anonymous listener. A failed call, or one with
 * null data, leaves the view untouched.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_ServiceTypeActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ParentServiceType;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.List;

public class CityWide_BusinessModule_Act_ServiceTypeActivity_Presenter extends CityWide_BusinessModule_Act_ServiceTypeActivity_Contract.PresenterCityWide {

    /**
     * Request interface shared by both requests; it is assigned only in initP, not in onStart.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    @Override
    public void initP() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestServiceType() {

        // Posts with no parameters; the listener acts only on success with non-null data, and
        // nothing reports a failure to the view.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CATEGORY_LIST#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null){
                    // The data is read as a JSON object whose "list" field holds the array, so
                    // {"list":[{...},{...}]} gives a two-element list that is passed on as is.
                    List<CityWide_BusinessModule_Bean_ParentServiceType> parentServiceTypeList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_BusinessModule_Bean_ParentServiceType.class);
                    mView.setServiceType(parentServiceTypeList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestSkillLimit() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_TOPLIMIT#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null){
                    // The boolean is read from the top-level data object itself, not from a nested
                    // list as in requestServiceType.
                    boolean flag = JSONObject.parseObject(request_bean.getData().toString()).getBoolean("flag");
                    // flag 为 false 时弹出技能上限提示
                    if (!flag){
                        mView.setSkillLimitDialog();
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
