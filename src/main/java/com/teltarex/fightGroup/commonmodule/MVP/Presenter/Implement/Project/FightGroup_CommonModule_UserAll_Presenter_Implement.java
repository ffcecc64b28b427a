/*
 * Refreshes the logged-in member's profile and completes third-party sign-in by posting to the
 * server through the HTTP request interface. Each public entry point builds its parameter map with
 * a helper and hands it to an overload that sends the request, so a caller can pass a prepared map
 * directly instead. fastjson parses successful responses into a user info bean, which is stored on
 * the application singleton before the caller's RefreshUserInfoListener learns the outcome. A
 * successful third-party sign-in is also announced on the default EventBus after a short delay.
 */
package com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.Base.FightGroup_CommonModule_Application;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpPath;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_CustomDialogBuilder;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_Eventbus_OtherLoginSuccess;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FightGroup_CommonModule_UserAll_Presenter_Implement implements FightGroup_CommonModule_UserAll_Presenter_Interface {
    FightGroup_CommonModule_CustomDialogBuilder mCommonCustomDialogBuilder;
    String TAG = FightGroup_CommonModule_UserAll_Presenter_Implement.class.getSimpleName();
    /**
     * Each presenter instance builds its own request implementation, but the user bean it writes
     * goes to the app-wide application singleton below.
     */
    FightGroup_CommonModule_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
    FightGroup_CommonModule_Application mCommonApplication = FightGroup_CommonModule_Application.getInstance();

    @Override
    public void refreshUserInfo(Context context, final RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        refreshUserInfo(context, getRefreshUserInfo_Params(), refreshUserInfoListener, isLoadingDialog);
    }

    /**
     * Returns a new empty map on every call, so the profile request carries no extra parameters.
     * The method is public and non-final, so an overriding class can add some.
     */
    public Map<String, Object> getRefreshUserInfo_Params() {
        return new HashMap<String, Object>();
    }


    public void refreshUserInfo(final Context context, Map<String, Object> params, final RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        // When the cached login status is false, nothing is sent and the listener is never called.
        if (PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()) {
            mCommonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_UN_GETBASEMEMBE#false", params, new FightGroup_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                    FightGroup_CommonModule_UserInfoBean infoBean = null;
                    if (isSucc) {
                        if (request_bean.getData() != null) {
                            infoBean = JSONObject.parseObject(request_bean.getData().toString(), FightGroup_CommonModule_UserInfoBean.class);
                            // The Y/N is_pwd field becomes the boolean password flag: "Y" gives
                            // true and any other non-empty value gives false. An empty value
                            // leaves the flag untouched.
                            if (!Textutils.isEmpty(infoBean.getIs_pwd())) {
                                infoBean.setPassword(infoBean.getIs_pwd().equals("Y"));
                            }
                        }
                        // On success the stored user is replaced even when data was null, in which
                        // case the application's user info becomes null.
                        mCommonApplication.setUserInfoBean(infoBean);
                    }
                    // The listener receives isSucc unchanged and the parsed bean, which is null on
                    // failure or when data is empty.
                    if (refreshUserInfoListener != null) {
                        refreshUserInfoListener.requestListener(isSucc, infoBean);
                    }
                }
            }, isLoadingDialog, FightGroup_CommonModule_HttpRequestMethod.POST);
        }
    }

    @Override
    public void refreshOtherLogin(Context context, String content, String loginType, String openId, RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        // The helper takes openId before loginType, the reverse of this method's parameter order.
        refreshOtherLogin(context, getOtherLogin_Params(content, openId, loginType), loginType, openId, refreshUserInfoListener, isLoadingDialog);
    }

    /**
     * Builds the three body fields, with openType carrying the login type.
     */
    public Map<String, Object> getOtherLogin_Params(String content, String openId, String openType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("openInfo", content);
        params.put("openId", openId);
        params.put("openType", openType);
        return params;
    }

    public void refreshOtherLogin(final Context context, Map<String, Object> params, final String loginType, final String openId, final RefreshUserInfoListener refreshUserInfoListener, boolean isLoadingDialog) {
        mCommonBaseHttpRequestInterface.requestData(context, FightGroup_CommonModule_HttpPath.URL_API_REFRESH_OTHER_LOGING_INFO, params, new FightGroup_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, FightGroup_CommonModule_RequestBean request_bean) {
                // handled records whether a parsed response reached the listener. The fallback
                // below then reports failure exactly once when request_bean or its data is
                // missing, or when an exception is thrown before that point.
                boolean handled = false;
                try {
                    if (request_bean != null && request_bean.getData() != null) {
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        if (jsonObject != null) {
                            String login_status = jsonObject.getString("thirdBindStatus");
                            FightGroup_CommonModule_UserInfoBean infoBean = null;
                            // A thirdBindStatus of "0" takes the branch the log message describes
                            // as authorised but without a bound mobile number. The listener then
                            // gets isSucc with a null bean.
                            if (login_status != null && login_status.equals("0")) {
                                L.e(TAG,"三方登录授权通过，未绑定手机号");
                                Bundle bundle = new Bundle();
                                bundle.putString("loginType", loginType);
                                bundle.putString("openId", openId);
                            } else if (isSucc) {
                                infoBean = JSONObject.parseObject(request_bean.getData().toString(), FightGroup_CommonModule_UserInfoBean.class);
                                mCommonApplication.setUserInfoBean(infoBean);
                                // The Handler binds to the Looper of the thread running this
                                // callback. The event is posted after the bean is stored, so
                                // subscribers that read the application's user info see the new
                                // value.
                                Handler handler = new Handler();
                                // 延迟发送 处理 登录逻辑
                                Runnable runnable = new Runnable() {
                                    public void run() {
                                        EventBus.getDefault().post(new PublicProject_CommonModule_Eventbus_OtherLoginSuccess(true));
                                    }
                                };
                                handler.postDelayed(runnable, 300);

                            }
                            handled = true;
                            if (refreshUserInfoListener != null) {
                                refreshUserInfoListener.requestListener(isSucc, infoBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Trace: a null request_bean, or a data string that fastjson cannot parse, leaves
                // handled false, so the listener gets (false, null) even if isSucc was true.
                if (!handled && refreshUserInfoListener != null) {
                    refreshUserInfoListener.requestListener(false, null);
                }
            }
        }, isLoadingDialog, FightGroup_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Called at most once per request. infoBean may be null even when isSucc is true, as in the
     * unbound third-party case.
     */
    public interface RefreshUserInfoListener {
        void requestListener(boolean isSucc, FightGroup_CommonModule_UserInfoBean infoBean);
    }
}
