/*
 * Declares the welcome page's view and presenter contract. The view exposes starting the countdown
 * and downloading a new start image. The abstract presenter, bound to that view type, leaves
 * onStart empty and requires subclasses to implement initialization and start page updates.
 */
package com.teltarex.ddtplatform.app.MVP.Contract.Activity;

import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BasePresenter;
import com.teltarex.ddtplatform.commonmodule.Base.DdtPlatform_CommonModule_BaseView;

/**
 * 欢迎页的view、presenter协议
 */
public interface Main_Act_WelcomePage_Contract {
    interface ViewDdtPlatform extends DdtPlatform_CommonModule_BaseView {
        /**
         * 开始倒计时，结束后进入下一界面
         */
        void startCountDownTimer();

        /**
         * 下载新的欢迎页图片并保存
         */
        void startWelcomePageService(Main_WelcomePageBean welcomePageBean);
    }

    abstract class PresenterDdtPlatform extends DdtPlatform_CommonModule_BasePresenter<ViewDdtPlatform> {
        /**
         * Empty override, so starting the presenter does nothing by itself; setup happens only
         * when initP is called.
         */
        @Override
        public void onStart() {

        }

        //初始化：检查权限、倒计时、请求欢迎页
        public abstract void initP();

        //更新欢迎页
        public abstract void requestStartPageUpdate();
    }
}
