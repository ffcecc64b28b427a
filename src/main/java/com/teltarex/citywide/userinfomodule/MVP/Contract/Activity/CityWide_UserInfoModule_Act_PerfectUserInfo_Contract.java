package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_PerfectUserInfo_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        /**
         * A successful upload delivers two image strings, logImage and logImageQiNiu, in a single
         * call.
         */
        void setUpLoadUserImgSuccess(String logImage, String logImageQiNiu);

        void submitSuccess(String logImage);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_PerfectUserInfo_Contract.View> {
        @Override
        public void onStart() {
        }

        /**
         * type is an int code, while name and logImage are strings.
         */
        public abstract void submitUserInfo(String name, int type, String logImage);

        public abstract void requestUpLoadUserImg(String imagePath);

    }
}
