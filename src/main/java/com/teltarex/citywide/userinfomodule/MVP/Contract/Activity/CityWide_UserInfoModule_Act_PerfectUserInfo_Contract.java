package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_UserInfoModule_Act_PerfectUserInfo_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        /**
         * A successful upload delivers two strings, the message and the image URL, in a single
         * call.
         */
        void setUpLoadUserImgSuccess(String msg, String imgUrl);

        void submitSuccess(String msg);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_PerfectUserInfo_Contract.View> {
        @Override
        public void onStart() {
        }

        /**
         * sex is an int code, while nikeName and age are strings.
         */
        public abstract void submitUserInfo(String nikeName, int sex, String age);

        public abstract void requestUpLoadUserImg(String imagePath);

    }
}
