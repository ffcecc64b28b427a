package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;

import java.util.List;
import java.util.Map;

/**
 * Contract for the order payment screen. Presenter is bound to this View through the base
 * presenter's type parameter, so a method added to View is usable from Presenter only after both
 * compile together. Submitting an order takes two steps: getRequestSubmitPayment_Prarms builds the
 * parameter map from an amount and a pay password, and requestSubmitPayment sends whatever
 * map it is given. A caller can therefore add or change entries between the two calls.
 */
public interface CityWide_BusinessModule_Act_OrderPay_Activity_Contract {
    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*获取后台的 服务商ID*/
        String getServiceMid();

        /*获取字符串需求ID*/
        String getRequireId();

        /*获取paywayType*/
        String getPaywayType();

        /*获取订单ID*/
        String getOrderSn();

        /*获取选择的的支付方式type*/
        String getSelectPayway();

        /*获取选择的的支付方式city*/
        List<String> getSelectPaywayCity();

        /*setWarmPrompt*/
        void setWarmPrompt(String warmPrompt);

        /*setAccountBalance*/
        void setAccountBalance(List<String> accountBalance);

        /*setRedPacket*/
        void setRedPacket(List<String> redPacket);

        /*setPayWay*/
        void setPayWay(List<PublicProject_CommonModule_PaywayTepyInfoBean> payWays);

        /*设置支持支付方式的城市*/
        void setPayWayCity(CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable);

        /* 设置 完成发布需求/或继续支付 */
        void setPayComplete();

        /*触发第三方支付*/
        void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean paywayInfoBean, String money);

        /*获取判断标志*/
        boolean getPayEarnestMoney();

        /*获取支付方式*/
        String getPaymentMethod();
    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        /*初始化数据*/
        public abstract void initData(int countHttpMethod);
        /*请求温馨提示*/
        public abstract void requestWarmPrompt();
        /*请求账户余额*/
        public abstract void requestAccountBalance();
        /*请求红包*/
        public abstract void requestRedPacket();
        /*请求 PayWay*/
        public abstract void requestPayWay();
        /*请求 获取钱兑换票据*/
        public abstract void requestRechargePayToken(String rechargeMoney);
        /*请求 充值支付*/
        public abstract void requestRechargePay(String token, String money);

        /*请求 提交订单*/
        public abstract void requestSubmitPayment(Map<String, Object> params);
        /*获取 提交订单 所需要的参数*/
        public abstract Map<String, Object> getRequestSubmitPayment_Prarms(String money, String payPwd);

    }
}
