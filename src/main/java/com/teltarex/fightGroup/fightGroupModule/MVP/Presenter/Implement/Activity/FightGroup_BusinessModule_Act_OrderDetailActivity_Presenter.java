/*
 * Drives the order detail screen through callbacks on a request helper held in a field.
 * getDetailData posts the order number, parses the reply into an order detail bean and passes it
 * to the view, and getDefaultOilCard does the same for the user's default fuel card. Recharging an
 * order is a two-step chain: requestToken fetches a token and, only on success, calls daichong
 * with it, which reports success to the view. The view is updated only from these callbacks.
 * transCardName and getLayoutResource are pure lookups from a card code to a display name and from
 * an order status to a layout.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_OrderDetailActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderDetailBean;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FightGroup_BusinessModule_Act_OrderDetailActivity_Presenter extends FightGroup_BusinessModule_Act_OrderDetailActivity_Contract.Presenter {
    /**
     * The same helper serves all four requests here. Each call passes the context, a request key,
     * a parameter map, a result listener, true and POST.
     */
    FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    @Override
    public void initP(String goodsId) {
    }

    @Override
    public void getDetailData(String orderId) {
        // The order id goes out under the key orderNo, the same key daichong uses.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_DETAIL#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Only a successful reply whose data is non-null and non-empty reaches the view.
                // Otherwise neither setOrderListData nor onLoadDataComplete is called, so the view
                // gets no completion signal for a failed load.
                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    String result = request_bean.getData().toString();
                    Log.e("去请求详情数据", isSucc + "结果是" + request_bean.getData().toString());
                    FightGroup_BusinessModule_OrderDetailBean orderListBeanList = JSONObject.parseObject(result, FightGroup_BusinessModule_OrderDetailBean.class);
                    // The view gets the bean before the completion callback, so the data is
                    // already set by the time onLoadDataComplete runs.
                    mView.setOrderListData(orderListBeanList);
                    mView.onLoadDataComplete();
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void getDefaultOilCard() {


        // Sends an empty parameter map, so this presenter supplies no id for the lookup.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_FUEL_USER_DEFAULT#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Unlike the other callbacks in this class, this guard also checks request_bean
                // itself for null before reading its data.
                if(isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {

                    PublicProject_UserInfoModule_Bean_ChooseFuelCard chooseFuelCard = JSONObject.parseObject(request_bean.getData().toString(), PublicProject_UserInfoModule_Bean_ChooseFuelCard.class);
                    Log.e("查询默认油卡", "油卡名称：" + chooseFuelCard.getFuelName());
                    mView.defaultCard(chooseFuelCard);
                }

            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void daichong(String token, String orderNo, String deliveryId) {
        // Within this class, daichong is called only from the success callback of requestToken,
        // with the token that was just fetched.
        Map<String, Object> params = new HashMap<>();
        params.put("submitToken", token);
        params.put("orderNo", orderNo);
        params.put("deliveryId", deliveryId);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_GROUP_ORDER_DELIVER#false", params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // Only success is handled: a failed recharge shows nothing, and onDaiChongComplete
                // is not called.
                if(isSucc) {
                    Log.e("代冲结果", "成功:" + msg);
                    mView.onDaiChongComplete();
                }
            }
        }, true, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void requestToken(final String orderNo, final String deliveryId) {
        // orderNo and deliveryId are final so the anonymous listener can capture them and pass
        // them to daichong once the token arrives.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap(), new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {

                if(isSucc && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {


                    // The data must be a JSON object holding the value under the key token. If the
                    // key is missing, getString yields null, and that null is still passed to
                    // daichong.
                    JSONObject object = JSONObject.parseObject(request_bean.getData().toString());
                    String token  = object.getString("token");
                    Log.e("请求token成功", "是：" + token);

                    daichong(token, orderNo, deliveryId);

                }else if(Textutils.checkStringNoNull(msg)){
                    ToastUtils.WarnImageToast(context, msg);
                }
            }
        }, true,FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public String transCardName(String preName) {
        // Only the two listed codes are replaced with their Chinese display names; any other code
        // comes back unchanged. A null code throws NullPointerException, because a switch on a
        // String calls hashCode.
        switch (preName){
            case "ZGSH" :
                preName = "中国石化";
                break;
            case "ZGSY" :
                preName = "中国石油";
                break;



        }
        return preName;
    }

    @Override
    public int getLayoutResource(String status) {
        // Starts at 0, so a status that matches no case returns 0 rather than a layout id. Keys
        // must match exactly as written, including cancle; for example, cancel gives 0. A null
        // status throws NullPointerException at the switch.
        int resource = 0;
        switch (status) {
            case "wait_share"://待分享
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_waitshare;
                break;
            case "wait_pay"://待支付
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_waitpay;
                break;
            case "wait_deliver"://待代冲
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_daifahuo_daichong;
                break;
            case "cancle"://已取消
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_tradecancel;
                break;
            case "refund"://拼团失败，已退款
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_failrefunded;

                break;
            case "delivered"://已发货
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_fahuoing;

                break;

            case "deliver_refund"://代冲失败,已退款
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_deliverrefund;

                break;

            case "success"://交易成功
                resource = R.layout.fightgroup_businessmodule_fragment_orderdetail_tradesuccess;
                break;


        }
        return resource;
    }
}
