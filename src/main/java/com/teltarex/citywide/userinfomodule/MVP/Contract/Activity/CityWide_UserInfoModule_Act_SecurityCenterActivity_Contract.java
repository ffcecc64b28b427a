/*
 * Security center contract. The presenter loads account security info and authentication info, and
 * binds or unbinds third-party platforms. There is one click handler for each of WX, QQ and WB,
 * plus a bind request keyed by type and uid. Results come back through two success callbacks, each
 * carrying a message string.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_AuthenticationResult;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AuthInfoBean;

public interface CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        /**
         * Takes the common module's auth info bean, while setAuthenticationInfo below takes this
         * module's authentication result bean.
         */
        void setSecurityCenterInfo(CityWide_CommonModule_AuthInfoBean cityWide_commonModule_authInfoBean);

        void setAuthenticationInfo(CityWide_UserinfoModule_Bean_AuthenticationResult cityWide_userinfomodule_bean_authenticationResult);

        void unbindThirdPlatformSuccess(String message);

        void bindThirdPlatformSuccess(String msg);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestSecurityCenterInfo();

        /**
         * The click handlers take no arguments, so the type and uid passed to
         * requestbindThirdPlatform have to be supplied inside the implementation.
         */
        public abstract void bindWXOnClick();

        public abstract void bindQQOnClick();

        public abstract void bindWBOnClick();

        public abstract void requestAuthenticationInfo();

        /**
         * Binding is keyed by type and uid, while unbinding takes only an unBindType.
         */
        public abstract void requestbindThirdPlatform(String type,String uid);

        public abstract void requestUnbindThirdPlatform(String unBindType);
    }

}
