/*
 * Declares the MVP contract for the goods payment page. The presenter fetches prompts, pay ways,
 * platform pay ways and the account balance, requests tokens and pays the order. It reads the
 * order number and the chosen pay type back from the View rather than taking them as arguments.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_KeyValue;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;

import java.util.List;

/**
 * 商品支付页面契约类
 */

public interface FightGroup_BusinessModule_Act_GoodsPayActivity_Contract {
    interface View extends FightGroup_CommonModule_BaseView {

        void setGoodsInfo();

        void setWarmPrompt(List<String> promptList);

        void setPayWayCity(FightGroup_CommonModule_Bean_CreditAvailable creditAvailable);

        void paySucceed();

        void setPayways(List<PublicProject_CommonModule_PaywayTepyInfoBean> paywayBeen);

        void setPlatformPayways(List<PublicProject_CommonModule_KeyValue<String,String>> payways);

        /**
         * These getters are how the presenter learns which order and which pay type to use, since
         * initP and requestOrderPay take neither.
         */
        String getOrderNo();

        String getPaywayType();

        String getPayAccountType();

        /**
         * Passes third-party pay info to the page together with the amount to pay.
         */
        void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean thirdpartyPaywayInfoBean, String money);

    }

    /**
     * Gives onStart an empty body, so a concrete presenter only implements the abstract request
     * methods.
     */
    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void initP();

        /**
         * Takes the password, which requestOrderPay also takes alongside the token.
         */
        public abstract void requestToken(String password);

        public abstract void requestWarmPrompt();

        public abstract void requestPayways();

        public abstract void requestPlatformPayways();

        public abstract void requestAccountBalance();

        /**
         * The amount is a String, the same type toThirdpartyPaywayPay receives its money in.
         */
        public abstract void requestRechargePayToken(String money);

        /**
         * Pays the page's order with the given token and password.
         */
        public abstract void requestOrderPay(String token, String password);

    }
}
