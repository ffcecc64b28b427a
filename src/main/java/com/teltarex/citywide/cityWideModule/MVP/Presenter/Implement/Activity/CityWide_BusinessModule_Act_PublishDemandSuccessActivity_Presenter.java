/*
 * Presenter for the screen shown after a demand is published: it fetches the service providers
 * invited to a demand and a set of skills, and passes both to the view. Each request sends one
 * parameter as a POST through the shared request service. The "list" field of the response data is
 * parsed with fastjson, and mView is called only when the request succeeded and returned data. A
 * failed request makes no view call at all. onStart creates the request service, so it must run
 * before either request method.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandSkill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceProvider;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.homemenuviewpager.HomeMenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Presenter  extends CityWide_BusinessModule_Act_PublishDemandSuccessActivity_Contract.Presenter{

    //基础网络请求服务类
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    //菜单每页的个数
    private int menu_showNum_eachPpage = 5;
    //菜单每行的个数
    private int menu_showNum_eachRow = 5;

    @Override
    public void onStart() {

        // Both request methods dereference this field, so calling either of them before onStart
        // throws a NullPointerException.
        mCityWideCommon_Module_base_httpRequest_interface =  new CityWide_CommonModule_Base_HttpRequest_Implement();

    }



    /**
     * 请求加载服务者列表
     * @param requireId
     */
    @Override
    public void requestServiceProviderList(String requireId) {

        Map<String, Object> params = new HashMap<>();
        // The server looks up invitations by this demand id; a null requireId is put into the map
        // as is, because HashMap allows null values.
        params.put("requireId",requireId);


        //网络请求
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER#false", params , new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {


                // Both checks are needed: a successful response with no data skips the view update
                // instead of failing on toString.
                if(isSucc && request_bean.getData()!=null){

                    // The response data is turned back into text and parsed again, and its "list"
                    // field is read as an array of provider beans.
                    List<CityWide_BusinessModule_Bean_ServiceProvider> serviceProviderList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_ServiceProvider.class);

                    mView.setServiceProviderLayout(serviceProviderList);
                }

            }
        } , true ,  CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 请求加载需求技能
     * @param skillId
     */
    @Override
    public void requestNeedSkill(String skillId) {

        Map<String, Object> params = new HashMap<>();
        // The skill id is sent under the key "id", not "skillId" as in the other skill requests.
        params.put("id",skillId);


        //网络请求
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_TWO_CATEGORY_RANDOM#false", params , new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if(isSucc && request_bean.getData()!=null){

                    // The skills are parsed from the "list" field of the response data, in the
                    // same way as the provider list above.
                    List<CityWide_BusinessModule_Bean_DemandSkill> demandSkillList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"),CityWide_BusinessModule_Bean_DemandSkill.class);

                    List<HomeMenuBean> menuBeanList = new ArrayList<>();
                    // Each skill becomes one menu item in the server's order: its icon goes to the
                    // icon, its skill id to the menu url slot, and its name to the title.
                    for (int i = 0; i < demandSkillList.size() ; i++) {
                        HomeMenuBean homeMenuBean = new HomeMenuBean();
                        homeMenuBean.setMenu_icon(demandSkillList.get(i).getIcon());
                        homeMenuBean.setMenu_url(demandSkillList.get(i).getSkillId());
                        homeMenuBean.setMenu_title(demandSkillList.get(i).getName());
                        menuBeanList.add(homeMenuBean);
                    }

                    // The page and row sizes both come from the fields, and both are five, so one
                    // page holds exactly one row of items.
                    mView.setMenuViewPagerData(menuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
                }

            }
        } , true ,  CityWide_CommonModule_HttpRequestMethod.POST);
    }

}
