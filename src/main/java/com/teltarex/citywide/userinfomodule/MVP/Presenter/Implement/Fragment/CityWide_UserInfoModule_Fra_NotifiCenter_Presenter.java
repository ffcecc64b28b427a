/*
 * Fills the notification center screen. initPresenter first hands the view a locally built row of
 * six top menu entries, then requests the activity image list from the server. Each menu entry
 * carries a title, an icon field holding the same text as the title, and a route string. The
 * server reply reaches the view only when the call succeeds and returns non-empty data, which is
 * parsed into notification beans.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_NotifiCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_NotifiCenterList;
import com.homemenuviewpager.HomeMenuBean;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_NotifiCenter_Presenter extends CityWide_UserInfoModule_Fra_NotifiCenter_Contract.Presenter {


    /**
     * Request object used only by requestNotifis.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    /**
     * The menus are set synchronously before the asynchronous notification request starts, so the
     * top row is handed to the view before the list reply can arrive.
     */
    @Override
    public void initPresenter() {
        requestTopMenus();
        requestNotifis();
    }

    @Override
    public void requestTopMenus() {

        // Builds the menu list in code on each call; the order in which entries are added here is
        // the order the view receives.
        List<HomeMenuBean> menuList = new ArrayList<>();

        HomeMenuBean homeMenuBean = new HomeMenuBean();
        // The icon field is set to the label text, the same value as the title.
        homeMenuBean.setMenu_icon("系统消息");
        homeMenuBean.setMenu_url("TeltarexCityWideRoute://userInfo/SysNotifiActivity");
        homeMenuBean.setMenu_title("系统消息");
        menuList.add(homeMenuBean);
        HomeMenuBean homeMenuBean2 = new HomeMenuBean();
        homeMenuBean2.setMenu_icon("精选活动");
        homeMenuBean2.setMenu_url("TeltarexCityWideRoute://userInfo/MsgChoicenessActActivity");
        homeMenuBean2.setMenu_title("精选活动");
        menuList.add(homeMenuBean2);
        HomeMenuBean homeMenuBean3 = new HomeMenuBean();
        homeMenuBean3.setMenu_icon("交易提醒");
        homeMenuBean3.setMenu_url("TeltarexCityWideRoute://userInfo/MsgTransactionActivity");
        homeMenuBean3.setMenu_title("交易提醒");
        menuList.add(homeMenuBean3);
        HomeMenuBean homeMenuBean4 = new HomeMenuBean();
        homeMenuBean4.setMenu_icon("佣金消息");
        homeMenuBean4.setMenu_url("TeltarexCityWideRoute://userInfo/MsgBrokerageActivity");
        homeMenuBean4.setMenu_title("佣金消息");
        menuList.add(homeMenuBean4);
        HomeMenuBean homeMenuBean5 = new HomeMenuBean();
        homeMenuBean5.setMenu_icon("物流消息");
        homeMenuBean5.setMenu_url("TeltarexCityWideRoute://userInfo/MsgLogisticsActivity");
        homeMenuBean5.setMenu_title("物流消息");
        menuList.add(homeMenuBean5);
        HomeMenuBean homeMenuBean6 = new HomeMenuBean();
        homeMenuBean6.setMenu_icon("在线客服");
        // Only this sixth entry gets an empty route string; the other five use userInfo routes.
        homeMenuBean6.setMenu_url("");
        homeMenuBean6.setMenu_title("在线客服");
        menuList.add(homeMenuBean6);

        mView.setTopMenuLists(menuList);
    }

    @Override
    public void requestNotifis() {
        // Posts a fixed code to the general image endpoint. Failures and empty data make no view
        // call, so the view's list is left unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("code", "ACTIVITY_LIST");

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // The guard covers the bean and its data. The data is parsed as a JSON
                // object whose "list" string holds an array of notification beans.
                if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {

                    JSONObject jobject = JSONObject.parseObject(request_bean.getData().toString());
                    String mList = jobject.getString("list");
                    List<CityWide_UserInfoModule_Bean_NotifiCenterList> notifiCenterList = JSONObject.parseArray(mList, CityWide_UserInfoModule_Bean_NotifiCenterList.class);
                    // The parsed list is passed on as is, with no filtering or sorting.
                    mView.setNotifiLists(notifiCenterList);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Only delegates to the base teardown; unlike the password login presenter, it keeps its
     * request object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
