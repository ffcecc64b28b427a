/*
 * Presenter for the face-recognition step of the identity check. onStart builds the project
 * utility, HTTP and permission helpers, and the other methods use them, so onStart must run first.
 * requestCameraPermission asks for the camera and lets the view move on once access is granted.
 * requestFaceAuthentication uploads the live face image, strips the image-server prefix from the
 * returned URL, and posts it with the real name and ID number, telling the view only on success.
 * imageVerify_2 compresses the stored ID front image and records the compressed path on the loaded
 * bean.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.Manifest;
import android.content.DialogInterface;

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserIdInfo;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_UserInfo;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_FaceIdDistinguish_Presenter extends CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract.Presenter {

    /**
     * 托管接口
     */
    CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    /**
     * Has the same lifecycle as commonProjectUtilInterface: it is null until onStart runs.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonBaseHttpRequestInterface;
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;


    @Override
    public void onStart() {
        commonProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();
        commonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
    }

    @Override
    public void imageVerify_2(FaceIDDataStruct idDataStruct) {
        // Reads the saved ID info. Nothing happens if that info or its front image path is
        // missing.
        final CityWide_CommonModule_UserIdInfo userIdInfoBean = CityWide_CommonModule_SharePer_UserInfo.sharePre_GetUserIdInfoBean();
        if ((userIdInfoBean != null) &&
                (CheckUtils.checkStringNoNull(userIdInfoBean.getFrontImgPath())) &&
                (CheckUtils.checkStringNoNull(userIdInfoBean.getFrontImgPath()))) {
            //压缩图片
            commonProjectUtilInterface.imageCompression(
                    context,
                    userIdInfoBean.getFrontImgPath(),
                    new CityWide_CommonModule_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    // On a successful compression, the returned path replaces the front image path
                    // on this in-memory bean.
                    if ((isSucc) &&
                            (request != null) &&
                            (CheckUtils.checkStringNoNull(request.toString()))) {
                        userIdInfoBean.setFrontImgPath(request.toString());
                    }
                }
            });
        }
    }


    @Override
    public void requestFaceAuthentication(final String realName, final String cardNo, String liveImg) {
        // A single entry keyed 0 holds the live image path, so the upload covers exactly one file.
        List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
        uploadPaths.add(new CityWide_CommonModule_KeyValue<>(0, liveImg));
        commonProjectUtilInterface.requestUploadFilePic(
                context,
                uploadPaths,
                "member_auth_img_path",
                "",
                new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                L.e("aaa", currentIndex + "aaa" + url);
                // Failed upload callbacks are ignored, so the save request is never sent and the
                // view is not told.
                if (isSucc) {
                    // 去掉图片服务器地址前缀，只提交相对路径
                    if (url.contains(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH))
                    {
                        // Only a relative path is kept. For a URL made of IMG_SERVICE_PATH
                        // followed by "face/1.jpg", the stored value becomes "face/1.jpg".
                        url = url.replaceAll(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH, "");
                    }
                    // The save request goes out only on the callback marked as finished, and it
                    // uses the url from that same callback.
                    if (isFinish) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("realName", realName);
                        params.put("cardNo", cardNo);
                        params.put("liveImg", url);
                        commonBaseHttpRequestInterface.requestData(
                                context,
                                "DDT_TC_MEMBER_REALNAME_SAVELIVEIMGINFO#false",
                                params,
                                new CityWide_CommonModule_ResultDataListener() {
                                    @Override
                                    public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                        // Only success reaches the view; a failed save leaves the
                                        // screen as it is.
                                        if (isSucc) {
                                            mView.faceAuthenticationSuccess();
                                        }
                                    }
                                }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                    }
                    L.e("aaaaaaaa", url);
                }

            }
        }, "");


    }

    @Override
    public void requestCameraPermission() {
        // Asks for the single CAMERA permission, shown to the user under its Chinese label.
        mPermissionProjectUtilInterface.onePermissions(
                context,
                new String[]{
                        Manifest.permission.CAMERA
                },
                new String[]{
                        "相机权限"
                },
                new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isSucc, List<String> failPermissions) {
                        // Only a full grant moves the view on; a denial or a cancelled dialog
                        // leaves the user on this screen.
                        if (isSucc) {
                            mView.jumpNext();
                        }
                    }
                }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
    }
}
