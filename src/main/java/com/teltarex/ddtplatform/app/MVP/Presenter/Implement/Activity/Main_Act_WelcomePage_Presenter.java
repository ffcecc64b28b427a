/*
 * Drives the welcome screen. On initP it asks for external storage read permission, and once that
 * is granted it starts the view's countdown and fetches the start image from the server. The first
 * item of the returned list becomes a welcome page bean holding an image URL and a link, which is
 * compared with the locally stored bean by file name and version. Only when the names differ, the
 * stored version is lower, or nothing is stored, does it check the permission again and pass the
 * bean to the view to start its download service. The context and mView fields are inherited from
 * the base presenter.
 */
package com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Activity;

import android.Manifest;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.Base.Main_Application;
import com.teltarex.ddtplatform.app.MVP.Contract.Activity.Main_Act_WelcomePage_Contract;
import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_SdCard_Info;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.DdtPlatform_CommonModule_HttpRequestMethod;
import com.teltarex.ddtplatform.commonmodule.HttpRequest.ResultListener.DdtPlatform_CommonModule_ResultDataListener;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Bean.ResponseBean.DdtPlatform_CommonModule_RequestBean;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Implement.DdtPlatform_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Interface.DdtPlatform_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.L;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Main_Act_WelcomePage_Presenter extends Main_Act_WelcomePage_Contract.PresenterDdtPlatform {
    /**
     * Sends the welcome image request; it is created once in the constructor and reused for every
     * call.
     */
    DdtPlatform_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    Main_Application mMain_application;
    /**
     * Runs both permission checks, the one before the countdown and the one before the download.
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;

    public Main_Act_WelcomePage_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new DdtPlatform_CommonModule_Base_HttpRequest_Implement();
        mMain_application = Main_Application.getInstance();
        mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
    }

    /**
     * Entry point of the presenter; the whole welcome flow starts from the permission check below.
     */
    @Override
    public void initP() {
        requestStartPageUpdate();
    }

    /**
     * 更新引导页
     */
    @Override
    public void requestStartPageUpdate() {
        //检查SDCard权限
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new String[]{"SD卡"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isSucc, List<String> refuse) {
                        // A refusal only logs each denied permission name, so neither the
                        // countdown nor the request starts on this path.
                        if (!isSucc) {
                            for (String str : refuse) {
                                L.e("失败权限", str);
                            }
                        } else {
                            // The countdown starts before the network request, so the timer does
                            // not wait for the server reply.
                            mView.startCountDownTimer();
                            requestStartPage();
                        }
                    }
                }, false, new Permission_ProjectUtil_Implement.PermissionsDialogCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the permission dialog still starts the countdown, but no
                        // start image is requested.
                        mView.startCountDownTimer();
                    }
                });


    }

    /**
     * 请求欢迎页
     */
    private void requestStartPage() {
        // The body holds a single code entry, which is sent with the POST below.
        Map<String, Object> params = new HashMap<>();
        params.put("code", "DDT_APK_START_IMG");
        // The listener runs with the outcome, and nothing further happens unless the call succeeds
        // with non-null data.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_AD_GENERALIMAGE#false", params,
                new DdtPlatform_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, DdtPlatform_CommonModule_RequestBean request_bean) {
                        // Stays null unless a first list item exists, so no bean is built from an
                        // empty reply.
                        Main_WelcomePageBean welcomePageBean = null;
                        // The data is read as a JSON object whose list field is parsed into menu
                        // beans, and only the first element is used.
                        if (isSucc && request_bean.getData() != null) {
                            //获取轮播图的item
                            List<CityWide_CommonModule_CommonMenuBean> jsonArray = JSONObject.parseArray(JSONObject.parseObject(request_bean.getData().toString()).getString("list"), CityWide_CommonModule_CommonMenuBean.class);
                            // A null or empty list, or a null first element, ends the callback
                            // without comparing against or touching the stored bean.
                            if (jsonArray != null && jsonArray.size() > 0 && jsonArray.get(0) != null) {
                                CityWide_CommonModule_CommonMenuBean commonMenuBean = jsonArray.get(0);
                                if (commonMenuBean != null) {
                                    welcomePageBean = new Main_WelcomePageBean();
                                    // The item's icon becomes the image URL and its url becomes
                                    // the click link.
                                    welcomePageBean.setUrl(commonMenuBean.getIcon());
                                    welcomePageBean.setLink(commonMenuBean.getUrl());
                                }
                                // Bean saved by the SD card info helper on an earlier run; null
                                // means nothing is stored yet.
                                Main_WelcomePageBean share_PageBean = Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean();
                                //并且sd卡文件的文件名与图片链接得名字一致,且保存的图片的版本大于等于网络请求图片的版本则不更新
                                if (share_PageBean != null) {
                                    String start_page_url = share_PageBean.getUrl();
                                    // Stays empty when the new URL is null or empty, so it differs
                                    // from any non-empty stored name and forces a download.
                                    String web_File_LastPath = "";
                                    if (welcomePageBean.getUrl() != null && !welcomePageBean.getUrl().equals("")) {
                                        // Keeps the text after the last slash, e.g. a/b/start2.png
                                        // gives start2.png; with no slash, lastIndexOf returns -1
                                        // and the whole string is kept.
                                        web_File_LastPath = welcomePageBean.getUrl().substring(welcomePageBean.getUrl().lastIndexOf("/") + 1);
                                    }
                                    String local_File_LastPath = start_page_url.substring(start_page_url.lastIndexOf("/") + 1);

                                    // Downloads again when the file names differ or the stored
                                    // version is older; the same name with an equal or newer
                                    // version skips the update.
                                    if (!web_File_LastPath.equals(local_File_LastPath)
                                            || share_PageBean.getVersion() < welcomePageBean.getVersion())
                                        startWelcomePageService(welcomePageBean);
                                } else {
                                    //没有本地保存,需要下载
                                    startWelcomePageService(welcomePageBean);
                                }
                            }
                        }
                    }
                }, false, DdtPlatform_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 检测sd权限开启下载图片得服务
     *
     * @param welcomePageBean
     */
    private void startWelcomePageService(Main_WelcomePageBean welcomePageBean) {
        //检查SDCard权限
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new String[]{"SD卡"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                    @Override
                    public void onResult(boolean isSucc, List<String> refuse) {
                        if (!isSucc) {
                            for (String str : refuse) {
                                L.e("失败权限", str);
                            }
                        } else {
                            // The view, not this presenter, starts the service that fetches the
                            // image described by the bean.
                            mView.startWelcomePageService(welcomePageBean);
                        }
                    }
                }, false);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base cleanup.
        super.onDestroy();
    }
}
