/*
 * Helps start a recharge payment. requestPay checks that a pay type and an amount are present and
 * shows a warning toast if either is missing, then requestPayInfo asks for order data. On a
 * successful reply with data, sendPayInfo hands that data, with the type and amount, to the
 * payment screen through a router. requestTrade posts an order number through the shared HTTP
 * model and passes the outcome to the caller's listener. One lazily built instance holds the HTTP
 * model used for requests.
 */
package com.teltarex.publicproject.commonmodule.Util;

import android.content.Context;
import android.os.Bundle;

import com.telvatia.pay_library.bean.Basic_Bean;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpRequestMethod;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_RequestBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Implement.PublicProject_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Model.Interface.PublicProject_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserRechargeUtils {

    /**
     * Built once in the private constructor and reused by every request made through the
     * singleton.
     */
    PublicProject_CommonModule_Base_HttpRequest_Interface mBase_model_implement;

    private UserRechargeUtils() {
        this.mBase_model_implement = new PublicProject_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * volatile makes other threads see the instance only after construction, which the
     * double-checked locking in getInstance relies on.
     */
    private static volatile UserRechargeUtils singleton;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static UserRechargeUtils getInstance() {
        if (singleton == null) {
            synchronized (UserRechargeUtils.class) {
                if (singleton == null) {
                    singleton = new UserRechargeUtils();
                }
            }
        }
        return singleton;
    }

    public void requestToken(Context context, String payTypeId, String payType, String payMoney) {
    }

    private void requestPay(Context context, String payTypeId, String payType, String payMoney, String token) {
        // Both null and empty strings fail. The type is checked before the amount, so when both
        // are missing only the type warning shows.
        if (payType != null && !payType.equals("")) {
            L.e("#################payType", payType);
            if (payMoney != null && !payMoney.equals("")) {
                //请求支付信息
                requestPayInfo(context, payTypeId, payType, payMoney, token);
            } else {
                ToastUtils.WarnImageToast(context, "充值金额不可为空");
                return;
            }

        } else {
            ToastUtils.WarnImageToast(context, "充值类型不可为空");
            return;
        }
    }

    /**
     * Wraps the listener-based overload: only a success flag with non-null data leads on, and
     * failures or empty data end silently.
     */
    private void requestPayInfo(final Context mContext, final String payTypeId, final String payType, final String payMoney, String token) {
        L.e(payTypeId + "-" + payType + "-" + payMoney);
        requestPayInfo(mContext, payTypeId, payType, payMoney, token, new PublicProject_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean is_succ, String return_msg, PublicProject_CommonModule_RequestBean request_bean) {
                if (is_succ) {
                    // The reply's data is passed on as order info through toString().
                    if (request_bean != null && request_bean.getData() != null) {
                        //成功
                        sendPayInfo(mContext, payTypeId, payType, payMoney, request_bean.getData().toString());
                    }
                }
            }
        });
    }

    /**
     * Packs type, amount and order info into a bean under the bundle key "basicBean" and opens the
     * payment route with it; payTypeId is not included.
     */
    public void sendPayInfo(Context mContext, String payTypeId, String payType, String payMoney, String orderInfo) {
        //进入支付页面的方法
        Bundle b = new Bundle();
        Basic_Bean basic_bean = new Basic_Bean();
        basic_bean.setTradeType(payType);
        basic_bean.setMoney(payMoney);
        basic_bean.setOrderInfo(orderInfo);
        b.putParcelable("basicBean", basic_bean);
        new PublicProject_CommonModule_IntentUtil().intent_RouterTo(mContext, "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainPayLibraryRouterUrl", b);
    }

    private void requestPayInfo(Context mContext, String payTypeId, String payType, String payMoney, String token, PublicProject_CommonModule_ResultDataListener mListener) {
        //封装请求接口的参数
        Map<String, Object> map = new HashMap<>();
        map.put("payTypeId", payTypeId);
        map.put("payType", payType);
        map.put("payMoney", payMoney);
        map.put("token", token);
        L.e("payTypeId:" + payTypeId + ",payType:" + payType + ",payMoney:" + payMoney);
    }

    public void requestTrade(Context mContext, String tradeNumber, String money, String uid, PublicProject_CommonModule_ResultDataListener mListener) {
        //封装请求接口的参数
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", tradeNumber);
        //        请求接口
        mBase_model_implement.requestData(mContext, "DDT_TC_ACCOUNT_RECHARGE_ONE#false", map, mListener, false, PublicProject_CommonModule_HttpRequestMethod.POST);

    }

    private Map<String, Object> getTokenParams() {
        return new HashMap<>();
    }
}
