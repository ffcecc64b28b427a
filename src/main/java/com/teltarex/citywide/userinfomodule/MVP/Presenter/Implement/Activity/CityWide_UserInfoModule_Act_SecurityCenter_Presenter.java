/*
 * Loads a member's security-center data and real-name authentication data, and binds or unbinds
 * third-party accounts. Each request method sends a POST through one shared request model and, on
 * success, parses the response and passes it to the inherited view mView. Failed requests never
 * reach the view. The WeChat, QQ and Weibo click handlers log a TalkingData event and then start
 * Umeng platform authorization. The authorization result goes to a listener object, not back into
 * this presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UmengAuthListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_AuthenticationResult;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_AuthInfoBean;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.Textutils;

import java.util.HashMap;
import java.util.Map;

import mvpdemo.com.unmeng_share_librarys.UmengUserInfo;

public class CityWide_UserInfoModule_Act_SecurityCenter_Presenter extends CityWide_UserInfoModule_Act_SecurityCenterActivity_Contract.Presenter {
    /**
     * Request model shared by all four request methods; it is created once in the constructor, so
     * it is non-null before any of them can run.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    public CityWide_UserInfoModule_Act_SecurityCenter_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    /**
     * No start-up work is needed; the view asks for data through the request methods instead.
     */
    @Override
    public void onStart() {

    }

    /**
     * 获取安全中心信息
     */
    @Override
    public void requestSecurityCenterInfo() {
        // Sends an empty parameter map, so the server works out the member from the session. When
        // isSucc is false the callback does nothing, and the view keeps whatever it showed before.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_INFO#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // Skips parsing when the data is null or its text form is empty, so the view
                    // is only called with a parsed bean.
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        // fastjson maps the data's JSON text straight onto the auth-info bean by
                        // field name.
                        CityWide_CommonModule_AuthInfoBean authInfoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_AuthInfoBean.class);
                        mView.setSecurityCenterInfo(authInfoBean);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 获取实名认证参数
     */
    @Override
    public void requestAuthenticationInfo() {
        // Also sent with no parameters; the member's identity comes from the request context, not
        // from arguments.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_REALNAME_GETMEMBERBYUCID#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                        // The response data is an object that wraps the real-name record, so it is
                        // parsed in two steps: first into a generic JSONObject.
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // Only the nested "memberRealName" value is mapped to the result bean;
                        // other keys in the response are ignored.
                        CityWide_UserinfoModule_Bean_AuthenticationResult authenticationResult = JSONObject.parseObject(jsonObject.getString("memberRealName"), CityWide_UserinfoModule_Bean_AuthenticationResult.class);
                        mView.setAuthenticationInfo(authenticationResult);
                    }
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 解绑第三方平台
     *
     * @param unBindType 解绑类型
     */
    @Override
    public void requestUnbindThirdPlatform(String unBindType) {
        // The unbind type is passed through unchanged as the only parameter; its allowed values
        // are set by the caller and the server.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("unBindType", unBindType);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_UNBINDTHIRDPLATFORM#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    // The view gets only the server's message text on success; there is no failure
                    // path to the view.
                    mView.unbindThirdPlatformSuccess(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * 绑定第三方平台
     */
    @Override
    public void requestbindThirdPlatform(String loginType, String thirdContent) {
        // Both values are sent as given. thirdContent carries the platform's data as one string,
        // so any encoding is done by the caller.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loginType", loginType);
        params.put("thirdContent", thirdContent);
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_BINDTHIRDPLATFORM#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    mView.bindThirdPlatformSuccess(msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Each bind click first records a TalkingData custom event and then starts authorization.
     * WeChat, QQ and Weibo each use a different event method.
     */
    @Override
    public void bindWXOnClick() {
        TalkingDataAppCpa.onCustEvent2();
        // A fresh CityWide_CommonModule_UmengAuthListener is built on each click from the current
        // context, and only its umAuthListener field is handed to Umeng.
        bindUmengAuth(context, SHARE_MEDIA.WEIXIN, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }

    @Override
    public void bindQQOnClick() {
        TalkingDataAppCpa.onCustEvent3();
        bindUmengAuth(context, SHARE_MEDIA.QQ, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }


    @Override
    public void bindWBOnClick() {
        TalkingDataAppCpa.onCustEvent4();
        bindUmengAuth(context, SHARE_MEDIA.SINA, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }


    /**
     * 绑定授权  QQ/微信/微博
     */
    private void bindUmengAuth(Context context, SHARE_MEDIA plateForm, UMAuthListener umAuthListener) {
        // A new UmengUserInfo instance is created per call. The platform profile is delivered
        // asynchronously to umAuthListener, so this method returns before any result exists.
        new UmengUserInfo().getPlatformInfo(context, plateForm, umAuthListener);
    }
}
