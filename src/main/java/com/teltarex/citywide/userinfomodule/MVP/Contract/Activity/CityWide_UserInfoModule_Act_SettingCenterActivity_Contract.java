/*
 * Settings contract covering push status, cache, version, password flags and exit. getCache is the
 * only presenter method that returns a value; the others are void, so whatever they produce has to
 * reach the view through its setters.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_SettingCenterActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {
        /**
         * Despite the get prefix, it returns nothing: two password flags and the mobile number
         * arrive together as Strings.
         */
        void getMorePwdSign(String is_tradePswd,String is_pwd,String mobile);
        void setSettingCenterInfo();
        void setCurrentPushStatus(boolean isOpenPush);
        void setCacheData(String cacheSize);
        void setVersion();
        /**
         * exitSucceed and logoutSuccess are separate callbacks; one takes a boolean and the other
         * a message.
         */
        public void exitSucceed(boolean success);
        public void logoutSuccess(String message);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestSettingCenterInfo();
        public abstract void alterPushStatus();
        public abstract void clearCache();
        public abstract String getCache();
        public abstract void isPwd();
        public abstract void exit();

    }

}
