/*
 * Presenter for the one-click release screen. It loads hot skill tags for the view and submits
 * either the chosen skill ids or a service. Skill submission makes two POSTs in order: first it
 * fetches a submit token, then it sends the ids along with that token. Service submission needs a
 * location. When the stored longitude is 0, it first asks for coarse location permission, then
 * starts locating, and submits only after locating succeeds. Successful submissions pass the
 * server message to mView.submitSuccess; a failed request makes no view call.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.Manifest;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessMidule_Act_OneClickRelease_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_LocationProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_LocationProjectUtil_Interface;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 这个是一键发布界面的p
 */
public class CityWide_BusinessModule_Act_OneClickRelease_Presenter extends CityWide_BusinessMidule_Act_OneClickRelease_Contract.Presenter {
    /**
     * One request helper serves every network call in this presenter.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Used only by requestLocationPermission to prompt for location access.
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
    /**
     * Started after the permission is granted; a successful result triggers submitServices.
     */
    PublicProject_CommonModule_LocationProjectUtil_Interface mPublicProjectCommonModuleLocationProjectUtilInterface = new PublicProject_CommonModule_LocationProjectUtil_Implement();

    /**
     * 获取热门技能标签
     */
    @Override
    public void requestSkillData(int role) {
        Map<String,Object> params = new HashMap<>();
        // The hotType filter is always the fixed value "other".
        params.put("hotType","other");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_HOT_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if(isSucc){
                    // Null data ends the call without updating the view.
                    if(request_bean.getData() == null){
                        return;
                    }
                    // The data is parsed as an object, and its "hotList" string is parsed again
                    // into a list of skill beans that the view receives as they are.
                    List<CityWide_BusinessModule_Bean_OneClickSkill> skillData = JSONObject.parseArray(JSON.parseObject(request_bean.getData().toString()).getString("hotList"), CityWide_BusinessModule_Bean_OneClickSkill.class);
                    mView.setSkillData(skillData);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    //提交技能ids
    @Override
    public void submitSkill(final String skills) {
        //先获取token
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A fresh token is fetched on each submitSkill call, before the save request is
                // built.
                if(isSucc){
                    if(request_bean.getData() == null){
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // The save request is sent only when the token response contains a "token"
                    // key; otherwise nothing further happens.
                    if(jsonObject.containsKey("token")){
                        Map<String, Object> params = new HashMap<>();
                        // skills goes through unchanged as the "ids" value.
                        params.put("ids", skills);
                        params.put("submitToken", jsonObject.getString("token"));
                        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_SAVE_MULTIPLE#false", params, new CityWide_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                if (isSucc) {
                                    mView.submitSuccess(msg);
                                }
                            }
                        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    //提交服务
    @Override
    public void submitService(String skillSubCategory) {
        // A longitude of exactly 0 counts as "no location yet"; any other value submits at once
        // with the stored location.
        if(CityWide_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude() == 0){
            requestLocationPermission(skillSubCategory);
        }else{
            submitServices(skillSubCategory);
        }
    }

    private void submitServices(String skillSubCategory){
        Map<String, Object> params = new HashMap<>();
        params.put("skillSubCategory", skillSubCategory);
        // Province, city and coordinates are read when the request is sent, from the
        // public-project application's location info; longitude goes in coordinateX and latitude
        // in coordinateY.
        params.put("province", PublicProject_CommonModule_Application.getInstance().getUserLocationInfo().getProvince());
        params.put("city", PublicProject_CommonModule_Application.getInstance().getUserLocationInfo().getCity());
        params.put("coordinateX", PublicProject_CommonModule_Application.getInstance().getUserLocationInfo().getLongitude());
        params.put("coordinateY", PublicProject_CommonModule_Application.getInstance().getUserLocationInfo().getLatitude());
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_REQUIRE_MESS#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.submitSuccess(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * On denial it logs and calls itself again, so the prompt repeats until permission is granted.
     * On grant it starts locating and calls submitServices only if locating succeeds. It asks only
     * for coarse location, with one label per permission.
     */
    public void requestLocationPermission(final String skillSubCategory){
        //请求定位权限，获取后开始定位
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, new String[]{
                "定位权限"
        }, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
            @Override
            public void onResult(boolean isSucc, List<String> failPermissions) {
                if(!isSucc) {
                    L.e("====定位权限====", "====定位权限获取失败====");
                    requestLocationPermission(skillSubCategory);
                }else{
                    mPublicProjectCommonModuleLocationProjectUtilInterface.startLocation(new PublicProject_CommonModule_ResultListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, String request) {
                            // A failed location attempt ends the flow without submitting or
                            // calling the view.
                            if(isSucc){
                                //在这里提交服务
                                submitServices(skillSubCategory);
                            }
                        }
                    });
                }
            }
        }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
            // Cancelling the dialog does nothing, so the service is not submitted.
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }
}
