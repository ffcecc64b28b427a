package com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project;

import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Project.CityWide_UserInfoModule_IdCardCheck_Implement;

/**
 * 描述: 身份证验证的功能
 */

public interface CityWide_UserInfoModule_IdCardCheck_Interface {

    /**
     * 判断人脸是否和姓名、身份证号匹配
     * @param isNeedVerifyLiveness 是否需要验证活体
     * @param path 裁切过后的图片文件
     * @param idCard 实现序列化的bean
     * @param name 姓名
     * @param data 图片数据
     * @param verifyResultListener 回调
     */
    void requestFace(boolean isNeedVerifyLiveness, String path, CityWide_UserInfoModule_Bean_UploadIdCard idCard, String name, byte[] data, CityWide_UserInfoModule_IdCardCheck_Implement.VerifyResultListener verifyResultListener);

    /**
     * 返回身份证的照片 这里识别的应该是正面
     * @param idCardSidePath 身份证的照片
     * @param distinguishIdCardFrontResultListener 回调
     */
    void requestDistinguishIdCardFront(String idCardSidePath, CityWide_UserInfoModule_IdCardCheck_Implement.DistinguishIdCardFrontResultListener distinguishIdCardFrontResultListener);

    /**
     * 获得murl之后，imageCheck2获取faceid
     * @param newPictureUrl
     * @param data
     * @param idCard
     * @param verifyResultListener
     */
    void imageVerify_2(String newPictureUrl,
                           byte[] data, CityWide_UserInfoModule_Bean_UploadIdCard idCard, CityWide_UserInfoModule_IdCardCheck_Implement.VerifyResultListener verifyResultListener);

}
