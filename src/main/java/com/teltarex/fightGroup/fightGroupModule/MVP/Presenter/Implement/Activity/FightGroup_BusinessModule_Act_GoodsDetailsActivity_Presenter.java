/*
 * Drives the goods-details screen. initP records the goods id and fires a detail request and a
 * rolling-data request, and each parses its response data with fastjson and hands the result to
 * mView. Placing an order runs as a chain: requestToken makes sure user info is available, or else
 * routes away and stops. It then fetches a submit token, and its callback calls reqeustOrderJoin
 * when a group id is given or requestSendGroupOrder when not. Both order calls report through
 * mView.sendGroupOrderSucceed, with an order number on success or a message on failure. goodsId is
 * shared state read by the detail, rolling-data and send-order requests, so initP must run first.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_IntentUtil;
import com.teltarex.fightGroup.fightGroupModule.Base.Application.FightGroup_BusinessModule_Application_Interface;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FightGroup_BusinessModule_Act_GoodsDetailsActivity_Presenter extends FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract.Presenter {
    /**
     * Is the single model object through which every request in this presenter is sent.
     */
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    FightGroup_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface;
    boolean isExit;

    /**
     * Caches the user info after the first lookup in requestToken; once it is non-null, it is
     * never fetched again.
     */
    FightGroup_CommonModule_UserInfoBean userInfoBean;

    public FightGroup_BusinessModule_Act_GoodsDetailsActivity_Presenter() {
        // 请求接口Model层
        mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
        // 初始化  项目中Application的统一接口
        mCityWideBusinessModuleApplicationInterface = FightGroup_BusinessModule_Application_Utils.getApplication();
    }

    /**
     * Stays null until initP assigns it, and any request made before then sends a null id.
     */
    String goodsId;

    @Override
    public void initP(String goodsId) {
        // Must be assigned before the two requests below, because both build their params from
        // goodsId.
        this.goodsId = goodsId;
        requestGoodsInfo();
        requestRoolingDataBYGoodsID();
    }

    @Override
    public void requestGoodsInfo() {
        // Passes the goods id under the key "id", built by getHomeGoodsList_Params.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_PRODUCT_DETAIL#false", getHomeGoodsList_Params(), new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {

                // On failure or empty data nothing reaches the view, so the screen is simply left
                // without goods info.
                if (isSucc) {

                    // Requires data to be non-null and its string form to pass
                    // Textutils.checkStringNoNull before parsing.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        FightGroup_BusinessModule_GoodsInfoBean goodsInfoBean = JSONObject.parseObject(request_bean.getData().toString(), FightGroup_BusinessModule_GoodsInfoBean.class);
                        mView.setGoodsInfo(goodsInfoBean);
                    }
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);


    }

    /**
     * Uses the key "id", while the rolling-data request sends the same value under "goodsId".
     */
    private Map<String, Object> getHomeGoodsList_Params() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsId);
        return params;
    }

    @Override
    public void requestRoolingDataBYGoodsID() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_ROOLINGDATABYGOODSID#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        // Treats data as an object whose "list" field holds the array of entries,
                        // and parses that array into rolling-info beans.
                        List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList = JSONArray.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), FightGroup_BusinessModule_RoolingInfoBean.class);
                        mView.setRoolingUserInfos(roolingInfoBeanList);
                    }
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }





    @Override
    public void requestToken(final String groupId) {

        // Looks up the user info only when none is cached.
        if(userInfoBean == null){
            userInfoBean = mCityWideBusinessModuleApplicationInterface.getUseInfoVo();
            // With no user info, the app routes to the common-module path and returns, so no token
            // or order request is sent.
            if(userInfoBean==null){
                new FightGroup_CommonModule_IntentUtil().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
                return;
            }
        }

        // Sends the token request with an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // Example: requestToken("") goes to requestSendGroupOrder with only the
                        // token, while a non-empty group id goes to reqeustOrderJoin with both.
                        if(Textutils.checkStringNoNull(groupId)){
                            reqeustOrderJoin(jsonObject.getString("token"),groupId);
                        }else {
                            requestSendGroupOrder(jsonObject.getString("token"));
                        }

                    }
                } else {
                    // Shows a toast on failure only when msg is non-empty; otherwise the failure
                    // passes silently.
                    if(Textutils.checkStringNoNull(msg))
                        ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestSendGroupOrder(String token) {
        Map<String, Object> params = new HashMap<>();
        // Starts a new order for the current goods, so goodsId must already be set by initP.
        params.put("productId", goodsId);
        params.put("submitToken", token);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_SEND#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Success needs isSucc and non-empty data together; the order number comes from
                // the data's "orderNo" field, and the message is passed as an empty string.
                if (isSucc&&request_bean.getData()!=null&&Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mView.sendGroupOrderSucceed(true,jsonObject.getString("orderNo"),"");
                }else {
                    // This branch also runs when isSucc is true but data is empty. It reports a
                    // failure to the view when data exists and holds a "code" key, or when data
                    // is missing and a message is given.
                    if(request_bean.getData()!=null&&Textutils.checkStringNoNull(request_bean.getData().toString())){
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        if(jsonObject.containsKey("code")){
                            // Reports request_bean.getMsg() here rather than the callback's msg
                            // parameter. If data is present without a "code" key, the view hears
                            // nothing.
                            mView.sendGroupOrderSucceed(false,"",request_bean.getMsg());
                        }
                    } else if (Textutils.checkStringNoNull(msg)) {
                        mView.sendGroupOrderSucceed(false,"",msg);
                    }

                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Called from the requestToken callback when a group id is given. It sends groupCode instead
     * of productId, so it does not depend on goodsId.
     */
    public void reqeustOrderJoin(String token, String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupCode", groupId);
        params.put("submitToken", token);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_JOIN#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Reads "orderNo" the same way as requestSendGroupOrder, so the view handles both
                // paths alike.
                if (isSucc&&request_bean.getData()!=null&&Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mView.sendGroupOrderSucceed(true,jsonObject.getString("orderNo"),"");
                } else if (Textutils.checkStringNoNull(msg)) {
                    mView.sendGroupOrderSucceed(false,"",msg);
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }
}
