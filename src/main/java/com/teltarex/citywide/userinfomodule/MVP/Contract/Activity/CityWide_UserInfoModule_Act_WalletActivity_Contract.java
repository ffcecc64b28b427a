/*
 * Wallet contract in which the presenter fills four parts of the view: wallet info, a
 * binding-number bean, a list of recharge dynamic beans and an interpretation text. Three of the
 * request methods are named after the setters they pair with. initPresenter is a separate setup
 * call next to the empty onStart.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeDynamicBean;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;

import java.util.List;

public interface CityWide_UserInfoModule_Act_WalletActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setWalletInfo(CityWide_UserInfoModule_Bean_CreditAvailable cityWide_userInfoModule_bean_creditAvailable);

        /**
         * Unlike the other setters, it is named init, and no request method here shares its name.
         */
        void initUserInfoView(CityWide_UserinfoModule_Bean_WealthBindingNum bean);

        /**
         * Takes the whole list in one call.
         */
        void initRechargeDynamic(List<CityWide_UserInfoModule_Bean_RechargeDynamicBean> dynamicBeanList);

        void setInterpretation(String interpretation);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {
        }

        public abstract void requestRechargeDynamic();

        public abstract void requestWalletInfo();

        /**
         * Takes a code string and returns nothing, so its text can reach the view only through a
         * callback such as setInterpretation.
         */
        public abstract void requstInterpretation(String code);

        public abstract void initPresenter();
    }



}
