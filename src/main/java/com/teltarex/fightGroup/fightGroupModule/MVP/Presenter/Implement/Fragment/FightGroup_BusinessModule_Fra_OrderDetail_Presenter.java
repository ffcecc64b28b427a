/*
 * Presents the group-buy order detail screen. It sends POST requests through one shared HTTP
 * helper and passes the results to mView. Loading the default fuel card parses the response data
 * into a card bean for the view. The order request is a two-step chain: requestToken fetches a
 * token first, and only its success callback calls daichong with that token, the order number and
 * the delivery id. After daichong's response, the view is told to refresh.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Fragment;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment.FightGroup_BusinessModule_Fra_OrderDetail_Contract;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FightGroup_BusinessModule_Fra_OrderDetail_Presenter extends FightGroup_BusinessModule_Fra_OrderDetail_Contract.Presenter {


    //网络请求类型
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();


    @Override
    public void onStart() {

    }

    @Override
    public void getDefaultOilCard() {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_DEFAULT#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        CityWide_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_ChooseFuelCard.class);
                        Log.e("查询默认油卡", "油卡名称：" + chooseFuelCard.getFuelName());
                        mView.defaultCardInfo(chooseFuelCard);
                    }
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);

    }

    /**
     * Expects the token from requestToken's callback, sent as submitToken. The callback ignores
     * isSucc and msg, so onDaiChongComplete runs after every response, successful or not.
     */
    @Override
    public void daichong(String token, String orderNo, String deliveryId) {
        Map<String, Object> map = new HashMap<>();
        map.put("submitToken", token);
        map.put("orderNo", orderNo);
        map.put("deliveryId", deliveryId);

        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_DELIVER#false", map, new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                //请求结束后刷新页面
                mView.onDaiChongComplete();

            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }


    @Override
    public void requestToken(final String orderNo, final String deliveryId) {
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {

            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    String token = jsonObject.getString("token");
                    Log.e("请求token", "已获取");
                    //得到token  继续请求接口
                    daichong(token, orderNo, deliveryId);
                } else if (Textutils.checkStringNoNull(msg)) {
                    // On failure only a non-empty server message is shown; with no message the
                    // failure is silent and daichong is never sent.
                    ToastUtils.WarnImageToast(context, msg);

                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }




}
