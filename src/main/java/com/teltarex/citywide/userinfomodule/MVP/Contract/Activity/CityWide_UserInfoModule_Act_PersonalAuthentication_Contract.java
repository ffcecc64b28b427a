package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CheckUserBase;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;

public interface CityWide_UserInfoModule_Act_PersonalAuthentication_Contract {
    interface View extends CityWide_CommonModule_BaseView {

        void uploadIdCardSuccess();

        void IdCardAuthenticationSuccess();

        void setCheckIdCard(CityWide_UserInfoModule_Bean_CheckUserBase bean);
    }

    /**
     * This Presenter does not override onStart, so implementations get whatever the base presenter
     * declares for it.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_PersonalAuthentication_Contract.View> {

        /**
         * Takes one image path and its file name. There is no second image parameter here.
         */
        public abstract void imageCompression(String imgPath, String fileName);

        //拷贝文件并且图片压缩
        public abstract void zipFolder();

        public abstract void clearImageCompressionFile();


        public abstract void uploadIdCard(CityWide_UserInfoModule_Bean_UploadIdCard uploadIdCard);

        //提交本人信息
        public abstract void requestCheckIdCard(String identifyName, String identifyCode);

        /**
         * Image paths are passed as strings. The ID card details follow as strings, and the boolean
         * update comes last.
         */
        public abstract void requestIdCardAuthentication(String realName, String cardNo, String idCardFrontSide, String idCardBackSide,
                                                         String signOffice, String idCardStart, String idCardEnd, boolean update);
    }
}
