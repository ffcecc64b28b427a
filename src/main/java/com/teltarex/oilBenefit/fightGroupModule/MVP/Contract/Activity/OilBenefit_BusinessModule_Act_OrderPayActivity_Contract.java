package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_Bean_CreditAvailable;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_PartnerInfoBean;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_UserinfoModule_Bean_OrderVerifyInfo;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_OrderPayActivity_Contract {

    /**
     * The presenter pulls the chosen pay way and the order data from the view through these
     * getters, instead of taking them as arguments.
     */
    interface View extends OilBenefit_CommonModule_BaseView {
        //设置平台支持的支付方式
        void setPlatformPayways(OilBenefit_CommonModule_Bean_CreditAvailable bean);

        //获取选中的支付方式信息
        String getSelectPayway();

        //获取订单数据
        OilBenefit_UserinfoModule_Bean_OrderVerifyInfo getOrderInfo();

        //支付成功
        void orderPaySucceed(OilBenefit_CommonModule_PartnerInfoBean partnerInfoBean, String orderId);

    }

    /**
     * The token and pay requests take the pay password. requestOrderPay also takes the submit
     * token, and success reports the partner info together with the order id.
     */
    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        //初始化
        public abstract void initP();
        //支付方式
        public abstract void requestPlatformPayways();
        // 请求提交凭证Token
        public abstract void requestSubmitToken(String pwd);

        //合伙人信息
        public abstract void requestPartnerInfo(String orderId);

        //请求订单支付
        public abstract void requestOrderPay(String pwd, String token);
    }

}
