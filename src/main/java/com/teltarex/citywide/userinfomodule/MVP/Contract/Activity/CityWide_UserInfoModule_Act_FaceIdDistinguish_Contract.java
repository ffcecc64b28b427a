/*
 * Defines the contract for face verification. The Presenter requests camera permission, verifies
 * liveness data captured with the Megvii FaceID SDK, and submits the face authentication. The View
 * receives ID-card info, a verification result string, a success signal and a request to move on.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;

public interface CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract {

  interface View extends CityWide_CommonModule_BaseView {

    void setRealNameAuthInfo(CityWide_UserInfoModule_Bean_UploadIdCard idCard);

    /**
     * The verification result arrives as a String, not a boolean.
     */
    void indetifyFaceResult(String verify);

    void faceAuthenticationSuccess();

    void jumpNext();
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
    /**
     * Takes no arguments and returns nothing, so any permission outcome must reach the View
     * another way.
     */
    public abstract void requestCameraPermission();

    /**
     * Takes the liveness-detection data structure rather than an image string.
     */
    public abstract void imageVerify_2(FaceIDDataStruct faceData);

    /**
     * The image is passed as a string, after a name and an ID number.
     */
    public abstract void requestFaceAuthentication(String realName, String cardNo, String liveImg);
  }
}
