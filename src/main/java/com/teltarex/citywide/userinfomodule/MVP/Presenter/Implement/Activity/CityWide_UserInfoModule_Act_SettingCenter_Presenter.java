/*
 * Drives the settings screen: reports and clears the app's cache, logs the member out, and checks
 * whether the login and payment passwords are set. Cache work runs synchronously on the calling
 * thread through DataCleanManager. Logout is a chain of two POSTs: the logout call, removal of the
 * cached cookie, then a token request, and the view is told only after both succeed. The user-info
 * bean is read once when the presenter is built, and isPwd depends on it.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SettingCenterActivity_Contract;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_SharedPreferences_Key;
import com.utlis.lib.DataCleanManager;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Act_SettingCenter_Presenter extends CityWide_UserInfoModule_Act_SettingCenterActivity_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    /**
     * Read from the application once at construction and never refreshed. isPwd uses it only to
     * decide whether to send its request at all.
     */
    CityWide_CommonModule_UserInfoBean userInfoBean = CityWide_UserInfoModule_Application_Utils.getApplication().getUseInfoVo();

    public CityWide_UserInfoModule_Act_SettingCenter_Presenter() {

        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * Lifecycle hook with no start-up work.
     */
    @Override
    public void onStart() {

    }

    /**
     * Has no behaviour; the screen gets its data from getCache and isPwd.
     */
    @Override
    public void requestSettingCenterInfo() {
    }

    /**
     * 修改推送状态
     */
    @Override
    public void alterPushStatus() {

    }

    /**
     * 获取缓存大小
     */
    @Override
    public String getCache() {
        // Defaults to an empty string, so callers get "" rather than an exception when the size
        // lookup fails.
        String cache = "";
        try {
            cache = DataCleanManager.getRunnableCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * 清除缓存
     */
    @Override
    public void clearCache() {
        // Clears first, then recomputes the size, so the view shows the size after cleaning. If
        // cleaning throws, the toast and the view update are both skipped.
        try {
            DataCleanManager.cleanRunnableData(context);
            ToastUtils.ErrorImageToast(context, "清除成功");
            mView.setCacheData(getCache());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 退出按钮
     */
    @Override
    public void exit() {
        // Logout is sent with no parameters; the session identifies the member.
        Map<String, Object> params = new HashMap<String, Object>();
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_LOGOUT#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // 清除本地cookie
                    PublicProject_CommonModule_Application.getInstance().getGlobalSharedPreferences().remove(PublicProject_CommonModule_SharedPreferences_Key.COOKIE_CACHE);
                    // The second request runs only after logout succeeded and the cookie entry was
                    // removed. If either request fails, logoutSuccess is never called.
                    mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_COMMON_GENERIC_TOKEN#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if (isSucc) {
                                // This msg is the token response's parameter, which shadows the
                                // logout message, so the view shows the second server's text.
                                mView.logoutSuccess(msg);
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
                }

            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 判断更多是否设置了支付密码和登陆密码
     */
    @Override
    public void isPwd() {
        // With no user info loaded at construction, no request is made and getMorePwdSign is never
        // called.
        if (userInfoBean != null) {
            mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_INFO#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    if (isSucc) {
                        if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The password flags and mobile number are read as raw strings; a
                            // missing key gives null, which is passed on to the view unchanged.
                            String is_tradePswd = jsonObject.getString("is_tradePswd");
                            String is_pwd = jsonObject.getString("is_pwd");
                            String mobile = jsonObject.getString("mobile");
                            // Debug logging of the payment-password flag and the server message;
                            // it does not affect the view.
                            Log.d("DDT_TC_MEMBER_INFO", "onResult: " + is_tradePswd);
                            Log.d("DDT_TC_MEMBER_INFO", "onResult: " + msg);
                            mView.getMorePwdSign(is_tradePswd, is_pwd, mobile);
                        }
                    }
                }
            }, true, CityWide_CommonModule_HttpRequestMethod.POST);
        }
    }
}
