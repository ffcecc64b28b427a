/*
 * Drives the side trends screen: a banner request, a paged list of items around the user's stored
 * location, and like, follow and invitation actions, each sent as a POST and answered through the
 * view. onStart must run first, since it creates the request interface and reads the location info
 * that getSideTrends_Params uses. A pull-to-refresh is closed only after a set number of
 * responses: initData sets that number, and every response callback except the invitation one
 * calls closeRefresh, whether the request succeeded or not. The get..._Params methods build the
 * maps that callers pass into the matching request methods.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SideTrendsActivity_Contract;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SideTrendsBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_SideTrendsActivity_Presenter extends CityWide_BusinessModule_Act_SideTrendsActivity_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    /**
     * Number of responses expected before the view's refresh is closed; with the default 0, the
     * first closeRefresh call closes it at once.
     */
    private int countHttpMethod = 0;
    /**
     * Responses counted so far in the current refresh round; reset by initData and whenever a
     * round completes.
     */
    private int indexHttpMethod = 0;
    /**
     * Page sent as "page" by getSideTrends_Params; it starts at 1 and changes only through
     * setCurrentPage.
     */
    private int currentPage = 1;
    private String pageSize = "10";

    PublicProject_CommonModule_UserLocationInfo userLocationInfo;

    @Override
    public void onStart() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        userLocationInfo = CityWide_CommonModule_Application.getInstance().getUserLocationInfo();
    }

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void closeRefresh() {
        // Counts one finished response. After initData(2), the first call leaves the index at 1
        // and does nothing; the second reaches 2, resets it to 0 and closes the refresh.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod){
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestBannerInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("code","DYNAMICS_TOP_SLIDE");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Stricter than the other callbacks: it also checks request_bean for null and runs
                // the data text through Textutils.checkStringNoNull before parsing.
                if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    List<PublicProject_BusinessModule_HomeAdBannerBean> menuList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), PublicProject_BusinessModule_HomeAdBannerBean.class);
                    mView.setBannerList(menuList);
                }
                // Called outside the success check so that a failed banner request still counts
                // toward closing the refresh.
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getSideTrends_Params() {
        Map<String, Object> params=new HashMap<>();
        // The coordinates are turned into strings by concatenation with an empty string; if
        // onStart has not set userLocationInfo, this throws a NullPointerException.
        params.put("longitude", "" + userLocationInfo.getLongitude());
        params.put("latitude", "" + userLocationInfo.getLatitude());
        params.put("cityCode", "140100");
        // With currentPage 3 the map holds page "3" and size "10", so each call asks for one
        // ten-item page.
        params.put("page", currentPage + "");
        params.put("size", pageSize);
        return params;
    }

    @Override
    public void requestSideTrendsList(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SEARCH_USERSTATE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() !=  null){
                    // Uses the same "list" extraction as the banner; JSONObject.parseArray is
                    // fastjson's static parser and gives the same result as JSONArray.parseArray.
                    List<CityWide_CommonModule_SideTrendsBean> sideTrendsBeanList = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_SideTrendsBean.class);;
                    mView.setSideTrendsList(sideTrendsBeanList);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestPraiseOperation(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_DYNAMICS_ADDPRAISE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Like and unlike both need non-null data before they report success, and both
                // pass the server's msg text to the view.
                if (isSucc && request_bean.getData() !=  null){
                    mView.operationSuccess(msg);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestPraiseCancleOperation(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_DYNAMICS_DELETEPRAISE#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() !=  null){
                    mView.operationCancelSuccess(msg);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public Map<String, Object> getPraiseOperation_Params(String objId) {
        Map<String, Object> params = new HashMap<>();
        // Prefixing with an empty string makes every value a String, so a null id is sent as the
        // text "null".
        params.put("objId", "" + objId);
        return params;
    }

    @Override
    public void requestAttentionOperation(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_SETATTENTION#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Follow and unfollow check only isSucc, so a success without data still notifies
                // the view, unlike the like operations.
                if (isSucc){
                    mView.followSuccess(msg);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestAttentionCancleOperation(Map<String, Object> params) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_DELETEATTENTION#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.followCancelSuccess(msg);
                }
                closeRefresh();
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * The unfollow map uses the key "attentionMids" while follow uses "attentionMid", so the two
     * builders are not interchangeable.
     */
    @Override
    public Map<String, Object> getAttentionCancleOperation_Params(String attentionMids) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionMids", "" + attentionMids);
        return params;
    }

    @Override
    public Map<String, Object> getAttentionOperation_Params(String attentionMid) {
        Map<String, Object> params = new HashMap<>();
        params.put("attentionMid", "" + attentionMid);
        return params;
    }

    @Override
    public void requestAuthentication(String receiver) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiver",receiver);
        // 技能邀请认证
        params.put("code","tcInvitationalAuth");
        // This callback shows a fixed message instead of the server's msg and never calls
        // closeRefresh, so it does not count toward the refresh round.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_CMS_NOTICE_SENDLATTER#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    mView.authenticationSuccess("邀请已发出");
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
