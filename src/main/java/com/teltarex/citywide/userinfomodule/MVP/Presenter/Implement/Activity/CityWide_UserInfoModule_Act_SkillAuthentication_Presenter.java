/*
 * Fetches the list of skill certifications and passes it to the view. requestSkillList sends one
 * POST with no parameters. On success it takes the "list" array out of the response data, maps
 * each element onto a skill-auth bean, and calls setSkillList. A failed request or empty data
 * leaves the view untouched.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SkillAuthentication_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillAuth;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;

public class CityWide_UserInfoModule_Act_SkillAuthentication_Presenter extends CityWide_UserInfoModule_Act_SkillAuthentication_Contract.Presenter {
    /**
     * Request model created in the constructor and used only by requestSkillList.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_SkillAuthentication_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * No start-up work; the view must call requestSkillList itself.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void requestSkillList() {
        // The request carries no parameters, so the list returned depends on the server and the
        // current session.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_CERTIFICATION_SKILLLIST#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Guards against null or empty data before parsing, so the view is not called
                    // when there is nothing to show.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The array sits under the "list" key of the data object, so the data is
                        // parsed as an object first and then that one value is parsed as an array
                        // of beans.
                        List<CityWide_UserInfoModule_Bean_SkillAuth> beanSkillAuth = JSONArray.parseArray(jsonObject.getString("list"), CityWide_UserInfoModule_Bean_SkillAuth.class);
                        mView.setSkillList(beanSkillAuth);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
