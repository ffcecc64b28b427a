/*
 * Pairs the main screen's view, which is told when user info has been fetched, with a presenter
 * that must implement initP and exit.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;

/**
 * 视图-主体协议
 **/


public interface	OilBenefit_BusinessModule_Act_MainActivity_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {

        //获取用户信息成功
        void refreshUserInfoSuccess(OilBenefit_CommonModule_UserInfoBean UserInfo);

    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

        //初始化
        public abstract void initP();

        //退出
        public abstract void exit();

        /**
         * Overridden with an empty body so that concrete presenters need not supply onStart.
         */
        @Override
        public void onStart() { }
    }

}
