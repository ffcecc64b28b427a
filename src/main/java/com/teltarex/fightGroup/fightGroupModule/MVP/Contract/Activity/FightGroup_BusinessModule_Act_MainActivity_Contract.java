/*
 * Declares the MVP contract for the main page. The View receives refreshed user info, and the
 * presenter offers initialisation and exit.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BasePresenter;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_BaseView;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;

/**
 * 首页页面契约类
 */

public interface FightGroup_BusinessModule_Act_MainActivity_Contract {
    interface View extends FightGroup_CommonModule_BaseView {
        void refreshUserInfoSuccess(FightGroup_CommonModule_UserInfoBean userInfo);
    }

    abstract class Presenter extends FightGroup_CommonModule_BasePresenter<View> {

        /**
         * Gives onStart an empty body, so concrete presenters only implement initP and exit.
         */
        @Override
        public void onStart() {
        }

        public abstract void initP();

        public abstract void exit();

    }
}
