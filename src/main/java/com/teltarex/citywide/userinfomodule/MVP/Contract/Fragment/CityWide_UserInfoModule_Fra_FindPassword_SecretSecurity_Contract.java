/*
 * Pairs a view and presenter for a security-question password reset. The presenter's only abstract
 * step is requestProblemData, and the view receives the questions as one
 * CityWide_UserInfoModule_Bean_SecretSecurity through setProblemData.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SecretSecurity;

/**
 * Description:密保忘记密码
 */
public interface CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract {
    interface View extends CityWide_CommonModule_BaseView{
        void setProblemData(CityWide_UserInfoModule_Bean_SecretSecurity data);
    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{
        /**
         * Empty, so starting the presenter does not load the questions by itself.
         */
        @Override
        public void onStart() {

        }

        //请求问题列表
        public abstract void requestProblemData();
    }
}
