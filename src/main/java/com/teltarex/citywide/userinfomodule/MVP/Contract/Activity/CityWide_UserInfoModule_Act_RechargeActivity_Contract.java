/*
 * Defines the recharge screen's contract. After initPresenter, separate requests fetch the wallet
 * info, a notice text, preset amounts and pay ways, and each result goes to a matching View
 * method. requestRechargePayToken starts a payment for a chosen amount. Its result reaches the
 * View through toThirdpartyPaywayPay, which receives the pay way info and the amount.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeMoney;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;

import java.util.List;

public interface CityWide_UserInfoModule_Act_RechargeActivity_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setWalletInfo(CityWide_UserinfoModule_Bean_WealthBindingNum wealthBindingNum);

        void initRechargeMoney(List<CityWide_UserInfoModule_Bean_RechargeMoney> rechargeMoneys);

        void initPayWay(List<PublicProject_CommonModule_PaywayTepyInfoBean> paywayTypes);

        void setWarmPrompt(String warmPrompt);

        /**
         * This is the View's only getter. It lets the presenter read which pay way the user
         * selected instead of receiving it as an argument.
         */
        String getPaywayType();

        /**
         * Receives the pay way info and the amount together, so the View has both when starting a
         * third-party payment.
         */
        void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean paywayInfo,String money);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_RechargeActivity_Contract.View> {
        /**
         * The empty override means concrete presenters of this contract need not supply onStart.
         */
        @Override
        public void onStart() {
        }

        public abstract void initPresenter();

        //钱包金额绑定
        public abstract void requestWalletInfo();


        public abstract void requestWarmPrompt();

        public abstract void requestRechargeMoney();

        public abstract void requestPayWay();

        /**
         * The amount is passed as a String, matching the money argument the View receives in
         * toThirdpartyPaywayPay.
         */
        public abstract void requestRechargePayToken(String money);


    }
}
