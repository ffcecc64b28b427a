/*
 * MVP contract for the main screen. The view is refreshed with a user info bean from the
 * public-project common module. The presenter offers exit and initP and keeps an empty onStart.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;

public interface CityWide_BusinessModule_Act_MainActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void refreshUserInfoSuccess(PublicProject_CommonModule_UserInfoBean uesrInfo);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        @Override
        public void onStart() {

        }

        public abstract void exit();

        public abstract void initP();
    }

}
