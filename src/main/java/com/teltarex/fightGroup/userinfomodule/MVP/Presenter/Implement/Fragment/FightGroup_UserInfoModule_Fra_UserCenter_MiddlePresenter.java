/*
 * Loads every section of the user-center middle screen and feeds each one to the View. requestData
 * issues one account request plus four content requests, each with its own fixed request key and
 * parameters. Each result is parsed with fastjson inside its listener and passed to the matching
 * View setter. The four content lists are kept as fields and act as a cache: a request is skipped
 * while its list is non-empty, so repeated requestData calls only refresh the account data. The
 * account request also copies the returned head image into the application's user object. The
 * context and mView used throughout come from the base presenter.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_CommonMenuBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonMoudle_Bean_CarouselDynamic;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.Application.FightGroup_UserInfoModule_Application_Interface;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;
import com.teltarex.fightGroup.userinfomodule.MVP.Contract.Fragment.FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenterUserInfo;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Child;
import com.teltarex.fightGroup.userinfomodule.MVP.Model.Bean.ResponseBean.FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_UserInfoModule_Fra_UserCenter_MiddlePresenter extends FightGroup_UserInfoModule_Fra_UserCenterMiddle_Contract.Presenter {

    FightGroup_CommonModule_UserInfoBean mCommon_userInfoBean = null;

    FightGroup_CommonModule_Base_HttpRequest_Interface mFightGroupCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    /**
     * Cached section lists; null or empty means "not loaded yet" and lets the next requestData
     * fetch again.
     */
    List<FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity> userCenterActivitySelectedEventsBeen ;
    List<FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising> userCenterActivityBeen;
    List<FightGroup_UserInfoModule_Bean_UserCenter_Child> mConfigurationBeen ;
    List<FightGroup_CommonMoudle_Bean_CarouselDynamic> userCenterExpressBeen ;
    /**
     * Obtained once at construction; its user object is checked again inside the callback because
     * login state can change before the response arrives.
     */
    FightGroup_UserInfoModule_Application_Interface mFightGroupUserInfoModuleApplicationInterface = FightGroup_UserInfoModule_Application_Utils.getApplication();
    FightGroup_CommonModule_UserAll_Presenter_Interface mCommon_userAll_presenter_interface = new FightGroup_CommonModule_UserAll_Presenter_Implement();
    @Override
    public void initP() {
        requestData();
    }

    /**
     * Not cached, so it runs on every requestData. When logged out, the View gets null without any
     * network call. On failure it also gets null. On success with null data nothing is delivered,
     * so the View keeps its previous state.
     */
    private void requestUserInfo() {
        if(!FightGroup_CommonModule_ProjectUtil_Implement.getInstance().logingStatus()){
            mView.updateView(null);
        }else{
            mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false", new HashMap<String, Object>(),
                    new FightGroup_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                            if(isSucc){
                                if(request_bean!=null && request_bean.getData()!=null){
                                    // The response data is re-serialised to a string and mapped
                                    // field by field onto the bean through fastjson.
                                    FightGroup_UserInfoModule_Bean_UserCenterUserInfo userCenterUserInfoBean = JSONObject.parseObject(request_bean.getData().toString(),FightGroup_UserInfoModule_Bean_UserCenterUserInfo.class);
                                    mView.updateView(userCenterUserInfoBean);
                                    if(mFightGroupUserInfoModuleApplicationInterface.getUseInfoVo() != null){
                                        mFightGroupUserInfoModuleApplicationInterface.getUseInfoVo().setHeadPhoto(userCenterUserInfoBean.getHeadImg());
                                    }
                                }
                            }else{
                                mView.updateView(null);
                            }
                        }
                    }, true, FightGroup_CommonModule_HttpRequestMethod.GET);
        }

    }

    /**
     * 网络数据请求
     */
    @Override
    public void requestData() {
        // The calls are issued in this order, but each result arrives through its own listener. No
        // section depends on another, and the notice flag is set synchronously.
        requestUserInfo();
        requsetUserCenterMoneyActivity();
        requestJudgeStatusShow();
        requestConfigurationData();
        requsetExpressData();
        requsetUserCenterSelectedEvents();
    }

    private void requsetUserCenterMoneyActivity() {
        // Checks the Advertising list, which setMoneyActivityData fills only for a non-empty
        // response. An empty response therefore leaves it null and the request is retried next
        // time.
        if(userCenterActivityBeen!=null && userCenterActivityBeen.size()>0) return;
        Map<String, Object> params = new HashMap<>();
        params.put("code","HOME_MONEY_ACTIVITY");
        mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                            // The payload is an object whose "list" field holds the entries; that
                            // field is parsed as an array of common menu beans.
                            List<FightGroup_CommonModule_CommonMenuBean> mFightGroupCommonModuleBannerPages = JSONArray.parseArray(jsonObject.getString("list"), FightGroup_CommonModule_CommonMenuBean.class);
                            setMoneyActivityData(mFightGroupCommonModuleBannerPages);
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.GET);
    }

    /**
     * Converts the common menu beans into the advertising beans the View expects by copying the
     * icon, title, url and subTitle. For example, 3 menu entries become a new list of 3
     * advertising beans, which is passed to the View and then blocks further requests. A null or
     * empty input changes nothing and makes no View call.
     */
    private void setMoneyActivityData(List<FightGroup_CommonModule_CommonMenuBean> mFightGroupCommonModuleBannerPages) {
        if(mFightGroupCommonModuleBannerPages!=null && mFightGroupCommonModuleBannerPages.size()>0){
            userCenterActivityBeen = new ArrayList<>();
            for(FightGroup_CommonModule_CommonMenuBean commonMenuBean : mFightGroupCommonModuleBannerPages){
                FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising indiana_userCenter_middle_activity_bean =  new FightGroup_UserInfoModule_Bean_UserCenter_Middle_Advertising();
                indiana_userCenter_middle_activity_bean.setIcon(commonMenuBean.getIcon());
                indiana_userCenter_middle_activity_bean.setTitle(commonMenuBean.getTitle());
                indiana_userCenter_middle_activity_bean.setUrl(commonMenuBean.getUrl());
                indiana_userCenter_middle_activity_bean.setSubTitle(commonMenuBean.getSubTitle());
                userCenterActivityBeen.add(indiana_userCenter_middle_activity_bean);
            }
            mView.setMoneyActivityData(userCenterActivityBeen);
        }
    }


    private void requsetUserCenterSelectedEvents() {
        // Same caching rule as the other sections. Here the parsed list is stored even when empty,
        // and in that case the next requestData asks again.
        if(userCenterActivitySelectedEventsBeen!=null && userCenterActivitySelectedEventsBeen.size()>0) return;
        Map<String, Object> params = new HashMap<>();
        params.put("code","ACTIVITY_LIST");
        mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString());
                            // Entries are parsed straight into the View's activity bean type, with
                            // no conversion step in between.
                            userCenterActivitySelectedEventsBeen = JSONArray.parseArray(jsonObject.getString("list"), FightGroup_UserInfoModule_Bean_UserCenterMiddle_Activity.class);
                            mView.setSelectedEventsData(userCenterActivitySelectedEventsBeen);
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.GET);
    }


    /**
     * Makes no request; it always tells the View to hide the notice.
     */
    private void requestJudgeStatusShow() {
        mView.setIsShowNotice(false);
    }

    private void requestConfigurationData() {
        // This request sends a "position" parameter instead of a "code" and uses a separate
        // endpoint key. Its response is also read from the "list" field.
        if(mConfigurationBeen!=null && mConfigurationBeen.size()>0) return;
        Map<String, Object> params = new HashMap<>();
        params.put("position","PT_GRZX_DEP");
        mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALCOMPOSITION#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean != null && request_bean.getData() != null) {
                            // The data is parsed as an object first, and only its "list" string is
                            // turned into child beans.
                            String jsonListData = JSONObject.parseObject(request_bean.getData().toString()).getString("list");
                            mConfigurationBeen = JSONArray.parseArray(jsonListData, FightGroup_UserInfoModule_Bean_UserCenter_Child.class);
                            mView.setConfigurationDataView(mConfigurationBeen);
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.GET);
    }

    private void requsetExpressData() {
        // This is the only request that sends two parameters, a type and a code.
        if(userCenterExpressBeen!=null && userCenterExpressBeen.size()>0) return;
        Map<String, Object> params = new HashMap<>();
        params.put("type","KBGG");
        params.put("code","DDTTCGG");
        mFightGroupCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_LIST#false", params,
                new FightGroup_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                        if (isSucc && request_bean.getData() != null) {
                            // Unlike the other sections, the response data itself is the array, so
                            // it is parsed directly without reading a "list" field.
                            userCenterExpressBeen = JSONArray.parseArray(request_bean.getData().toString(),FightGroup_CommonMoudle_Bean_CarouselDynamic.class);
                            mView.setAutoScrollTextView(userCenterExpressBeen);
                        }
                    }
                }, true, FightGroup_CommonModule_HttpRequestMethod.GET);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
