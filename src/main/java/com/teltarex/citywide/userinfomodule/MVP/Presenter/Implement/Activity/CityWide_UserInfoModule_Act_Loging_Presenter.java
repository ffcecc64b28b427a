/*
 * Runs the login screen. It builds the two login tabs and sends password, verification-code and
 * third-party-binding login requests. Each request path builds a parameter map, posts it through
 * the shared HTTP helper and, on success with data, parses the reply into a user info bean and
 * calls logingSuccess. That method shows a loading dialog, sets the login flag, refreshes the
 * profile, stores it, posts a sticky login event 300 ms later and then runs longSuccessProcess. In
 * the city-wide module, longSuccessProcess chains up to three server queries, where each result
 * either routes to another page and finishes the activity or falls through to the next query;
 * otherwise it reports success straight to the view.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_TabFragmentAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UmengAuthListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_Application_Utils;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Loging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_View;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_LoginSuccess;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvpdemo.com.unmeng_share_librarys.UmengUserInfo;

import org.greenrobot.eventbus.EventBus;

public class CityWide_UserInfoModule_Act_Loging_Presenter extends CityWide_UserInfoModule_Act_Loging_Contract.Presenter {

    /**
     * Assigned in initP and used by logingSuccess, requestUserInfoOtherLogin and refreshUserData,
     * so initP must run before any of them; onDestroy sets it back to null.
     */
    CityWide_CommonModule_UserAll_Presenter_Interface mUserInfo_userAll_presenter_interface;
    /**
     * Titles are matched to fragments by position, so their order must follow the order in which
     * getTabFragmentAdapter adds the fragments.
     */
    String title[] = {"密码登录", "验证码登录"};   //界面切换的title
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface = CityWide_UserInfoModule_Application_Utils.getApplication();
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();  //接口请求访问接口
    CityWide_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
    /**
     * Created lazily on the first login success and reused afterwards; every ending branch of
     * longSuccessProcess dismisses it.
     */
    Dialog dialog;

    @Override
    public void initP() {
        // Replaces any earlier instance, so calling initP again drops the old profile presenter.
        mUserInfo_userAll_presenter_interface = new CityWide_CommonModule_UserAll_Presenter_Implement();
    }


    /**
     * 获得切换的tab
     *
     * @return
     */
    @Override
    public CityWide_CommonModule_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        // Index 0 holds the password fragment and index 1 the verification-code fragment, pairing
        // with title[0] and title[1].
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(CityWide_UserInfoModule_Fra_PasswordLoging_View.newInstance(null));
        mFragmentList.add(CityWide_UserInfoModule_Fra_VerificationLoging_View.newInstance(null));
        return new CityWide_CommonModule_TabFragmentAdapter(fm, mFragmentList, title);
    }


    /**
     * 请求第三方登录
     *
     * @param userName
     * @param password
     * @param thiryParty_content
     */
    @Override
    public void requestThiryLoging(String userName, String password, String thiryParty_content) {
        // Parsing of thiryParty_content happens while the map is built, before any request is
        // sent.
        requestThiryPartyResponse(getThiryPartyParams(userName, password, thiryParty_content));
    }

    /**
     * 请求验证码快捷第三方登录
     *
     * @param phoneNum
     * @param codeNum
     * @param thiryParty_content
     */
    @Override
    public void requestVerificationCodeThiryLoging(String phoneNum, String codeNum, String thiryParty_content) {
        requestThiryPartyResponse(getVerificationCodeThiryPartyParams(phoneNum, codeNum, thiryParty_content));
    }

    /**
     * 请求登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    @Override
    public void requestLoging(String userName, String password) {
        requestLogingResponse(getLogingParams(userName, password));
    }

    /**
     * 获得登录的Params
     *
     * @param userName
     * @param password
     * @return
     */
    private Map<String, Object> getLogingParams(String userName, String password) {
        // Key mobile is put outside the try, so it is present even if a later put throws.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userName);
        // Any exception while reading the location info is caught and printed, and the map is
        // returned with whatever keys were put before the failure; pswd is put first, so it is
        // normally present too.
        try {
            params.put("pswd", password);
            PublicProject_CommonModule_UserLocationInfo locationInfo = CityWide_CommonModule_Application.getInstance().getUserLocationInfo();
            params.put("latitude", locationInfo.getLatitude());
            params.put("longitude", locationInfo.getLongitude());
            params.put("accuracy", locationInfo.getAccuracy());
            params.put("address", locationInfo.getAddress());
            params.put("country", locationInfo.getCountry());
            params.put("province", locationInfo.getProvince());
            params.put("city", locationInfo.getCity());
            params.put("district", locationInfo.getDistrict());
            params.put("street", locationInfo.getStreet());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 请求验证码登录
     *
     * @param phoneNum
     * @param codeNum
     */
    @Override
    public void requestVerificationCodeLoging(String phoneNum, String codeNum) {
        requestLogingResponse(getVerificationCodeLogingParams(phoneNum, codeNum));
    }

    /**
     * 获得验证码登录的存入参数
     *
     * @param phoneNum
     * @param codeNum
     * @return
     */
    private Map<String, Object> getVerificationCodeLogingParams(String phoneNum, String codeNum) {
        // The presence of verifyCode in this map is what makes requestLogingResponse pick the
        // verification-code request code.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("verifyCode", codeNum);
        try {
            String channel = PublicProject_CommonModule_PublicMsg.getChannelPackageStr();
            // regSoure is added only when the channel string passes Textutils.checkStringNoNull; a
            // failure reading the channel is logged and the map is still returned.
            if (Textutils.checkStringNoNull(channel)) {
                params.put("regSoure", channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 请求登录的响应方法
     *
     * @param params
     */
    private void requestLogingResponse(Map<String, Object> params) {
        // Read before the request starts so the callback can pass it to logingSuccess without
        // needing the map.
        final String username = (String) params.get("mobile"); //用户账户名
        String requestCode = null;  //请求码
        // For example, a map from getLogingParams has mobile, pswd and location keys but no
        // verifyCode, so it gets the password login code.
        if (params.containsKey("verifyCode")) {   //验证码登录
            requestCode = "DDT_TC_MEMBER_VERIFYCODELOGIN#false";
        } else {  //密码登录
            requestCode = "DDT_TC_MEMBER_LOGIN#false";
        }
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, requestCode, params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // On failure, a null bean or null data, this callback does nothing further.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // The data object is turned back into a string and parsed by fastjson into the
                    // bean type.
                    CityWide_CommonModule_UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                    logingSuccess(username, infoBean, msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 登录成功的逻辑方法
     */
    public void logingSuccess(final String userName, CityWide_CommonModule_UserInfoBean userInfoBean, final String logingSuccessMsg) {
        // The dialog is built once with the current context; later successes reuse it, and
        // dismissing before showing leaves one visible instance.
        if (dialog == null) {
            dialog = CityWide_CommonModule_ProjectUtil_Implement.getInstance().getDialog(context, false, "加载中...");
        }
        dialog.dismiss();
        dialog.show();
        // The cached login flag is set to true before the profile refresh, so it is stored
        // whatever the refresh returns.
        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(true);
        // The listener's userInfoBean parameter shadows the method's argument, so everything below
        // uses the freshly refreshed bean.
        mUserInfo_userAll_presenter_interface.refreshUserInfo(context, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                // Only a successful refresh that returns a bean goes on to store the profile, send
                // the event and run the routing.
                if (isSucc && userInfoBean != null) {
                    mCityWideUserInfoModuleApplicationInterface.setUseInfoVo(userInfoBean);
                    // The user name is cached only when it passes the phone check, so a non-phone
                    // name from a third-party or refresh path does not overwrite the stored one.
                    if (CheckUtils.chekPhone(userName)) {
                        CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutUserNameCache(userName);
                    }

                    // The view reports whether this login follows a registration; the TalkingData
                    // login event is recorded only when it does not.
                    boolean isRegister = mView.getisRegister();
                    if (!isRegister) {//当他不是注册的时候就说明他是登录的TalkingData
                        // 用户登录
                        TalkingDataAppCpa.onLogin(userInfoBean.getUserId() + "");
                    }

                    //发送EventBus的消息通知
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().postSticky(new PublicProject_CommonModule_EventBus_LoginSuccess());
                        }
                    }, 300);
                    //登录成功时的逻辑处理
                    longSuccessProcess(logingSuccessMsg);
                }
            }
        }, false);
    }

    /**
     * 绑定微信登录
     */
    @Override
    public void bindWXOnClick() {
        // Each bind button records its own TalkingData custom event, then starts authorisation for
        // its SHARE_MEDIA platform with a fresh listener bound to the current context.
        TalkingDataAppCpa.onCustEvent2();
        bindUmengAuth(context, SHARE_MEDIA.WEIXIN, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }

    /**
     * 绑定QQ登录
     */
    @Override
    public void bindQQOnClick() {
        TalkingDataAppCpa.onCustEvent3();
        bindUmengAuth(context, SHARE_MEDIA.QQ, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }

    /**
     * 绑定微博登录
     */
    @Override
    public void bindWBOnClick() {
        TalkingDataAppCpa.onCustEvent4();
        bindUmengAuth(context, SHARE_MEDIA.SINA, new CityWide_CommonModule_UmengAuthListener(context).umAuthListener);
    }

    /**
     * 绑定第三方的登录
     */
    @Override
    public void bindUmengAuth(Context context, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        // A new UmengUserInfo is made per call, and the result arrives only through
        // umAuthListener.
        UmengUserInfo umengUserInfo = new UmengUserInfo();
        umengUserInfo.getPlatformInfo(context, platform, umAuthListener);
    }

    /**
     * 刷新第三方登录的用户信息
     *
     * @param loginType 第三方的登录类型
     * @param openId    第三方的openId
     */
    @Override
    public void requestUserInfoOtherLogin(String loginType, String openId) {
        try {
            // Builds a JSON string such as {"openId":"abc","loginType":"t"} and passes it together
            // with the raw values; the listener is empty, so the outcome is not acted on here, and
            // exceptions are only printed.
            final JSONObject json = new JSONObject();
            json.put("openId", openId);
            json.put("loginType", loginType);
            mUserInfo_userAll_presenter_interface.refreshOtherLogin(context, json.toString(), loginType, openId, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                @Override
                public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {

                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新用户的信息进行登录操作
     */
    @Override
    public void refreshUserData() {
        // On success, the refreshed bean's mobile becomes the user name for logingSuccess, and
        // success message 登录成功 is shown at the end.
        mUserInfo_userAll_presenter_interface.refreshUserInfo(context, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                if (isSucc) {
                    logingSuccess(userInfoBean.getMobile(), userInfoBean, "登录成功");
                }
            }
        }, true);
    }


    /**
     * 获得第三方登录需要的参数
     *
     * @param userName
     * @param password
     * @param thiryParty_content
     * @return
     */
    private Map<String, Object> getThiryPartyParams(String userName, String password, String thiryParty_content) {
        // The password variant sends loginType "0", and the verification-code variant sends "1" in
        // the same key.
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", userName);
        try {
            params.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("loginType", "0");
        // thiryParty_content must be JSON carrying openId and loginType. For example,
        // {"openId":"abc","loginType":"t"} gives openId "abc" and thirdType "t", while loginType
        // stays "0".
        JSONObject jsonObject = JSON.parseObject(thiryParty_content);
        params.put("openId", jsonObject.getString("openId"));
        params.put("thirdType", jsonObject.getString("loginType"));
        return params;
    }

    /**
     * 快捷第三方登录的参数设置
     *
     * @param phoneNum
     * @param codeNum
     * @param thiryParty_content
     * @return
     */
    private Map<String, Object> getVerificationCodeThiryPartyParams(String phoneNum, String codeNum, String thiryParty_content) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhone", phoneNum);
        // The verification code is sent under the password key, so both third-party variants share
        // one parameter layout.
        params.put("password", codeNum);
        params.put("loginType", "1");
        JSONObject jsonObject = JSON.parseObject(thiryParty_content);
        params.put("openId", jsonObject.getString("openId"));
        params.put("thirdType", jsonObject.getString("loginType"));
        return params;
    }

    /**
     * 请求第三方登录
     *
     * @param params
     */
    private void requestThiryPartyResponse(final Map<String, Object> params) {
        // Both third-party variants post to the same request code, and the only difference between
        // them is in the params.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_BINDTHIRDANDLOGIN#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    CityWide_CommonModule_UserInfoBean infoBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_CommonModule_UserInfoBean.class);
                    // The name is taken from userPhone, because third-party maps have no mobile
                    // key.
                    final String username = (String) params.get("userPhone"); //用户账户名
                    logingSuccess(username, infoBean, msg);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 登录成功时的逻辑处理
     * *先查询个人信息，如果isComplete含有Y，进入用户信息页面
     * *否则查询是否发布过需求，未发布过则进入一键发布页面(role=1)
     * *已发布过则查询技能数量，没有技能则进入一键发布页面(role=0)
     * *都不满足时，弹出登录成功提示
     */
    private void longSuccessProcess(final String logingSuccessMsg) {
        // Static flag: outside the city-wide module, the success message goes straight to the view
        // with no server queries.
        if (PublicProject_CommonModule_Application.isCityWideModule) {
            // The checks run strictly in order (profile completeness, then published requirements,
            // then skill count), and each starts only after the previous one answers false.
            requestIsCompleteMaterial(new CityWide_CommonModule_ResultListener() {
                @Override
                public void onResult(boolean isSucc, String msg, String request) {
                    // True from requestIsCompleteMaterial leads here.
                    if (isSucc) {  //个人信息已完善
                        dialog.dismiss();
                        // context must be an Activity, because each routing branch casts it so it
                        // can finish the login screen after navigating.
                        CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity");
                        ((Activity) context).finish();
                    } else {
                        requestIsPublishingService(new CityWide_CommonModule_ResultListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, String request) {
                                // True means the requirement list was empty, missing or
                                // unavailable, so the one-click release page opens with role=1.
                                if (isSucc) {  //未发布过需求
                                    dialog.dismiss();
                                    CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity?role=1");
                                    ((Activity) context).finish();
                                } else {
                                    requestIsPublishingSkill(new CityWide_CommonModule_ResultListener() {  //查询是否发布过技能
                                        @Override
                                        public void onResult(boolean isSucc, String msg, String request) {
                                            // True means the skill count was zero, missing or
                                            // unavailable, so the page opens with role=0.
                                            if (isSucc) {  //未发布过技能
                                                dialog.dismiss();
                                                CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity?role=0");
                                                ((Activity) context).finish();
                                            } else {  //简单弹出提示语
                                                // Reached only when all three queries answered
                                                // false, and it is the only branch in the chain that
                                                // keeps the login activity open.
                                                dialog.dismiss();
                                                mView.longSuccess(logingSuccessMsg);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Outside the city-wide module, this is the only outcome.
            dialog.dismiss();
            mView.longSuccess(logingSuccessMsg);
        }
    }


    /**
     * 查询个人信息是否完善全
     */
    private void requestIsCompleteMaterial(final CityWide_CommonModule_ResultListener resultListener) {
        // The listener gets true for a failed request, for null data, for a missing isComplete key,
        // and when isComplete contains "Y". All of these lead to the user info page.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_GETMEMBERATTRINFO#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        resultListener.onResult(true, "", "");
                        return;
                    }
                    // The data is serialised and parsed again as a generic JSONObject before the
                    // isComplete key is read.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("isComplete")) {
                        String isComplete = jsonObject.getString("isComplete");
                        resultListener.onResult(isComplete.contains("Y") ? true : false, request_bean.getData().toString(), "");
                    } else {
                        resultListener.onResult(true, request_bean.getData().toString(), "");
                    }
                } else {
                    // request_bean is guarded here because this branch handles failed requests.
                    resultListener.onResult(true, request_bean != null && request_bean.getData() != null ? request_bean.getData().toString() : "", "");
                }

            }
        }, false, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 查询该账户是否尚未发布过需求，列表为空时返回true
     *
     * @param resultListener
     */
    private void requestIsPublishingService(final CityWide_CommonModule_ResultListener resultListener) {
        // The first page of 10 with an empty status is enough to show whether any requirement
        // exists.
        Map<String, Object> params = new HashMap<>();
        params.put("status", "");  //需求状态
        params.put("page", "1");
        params.put("size", "10");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        resultListener.onResult(true, "", "");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("list")) {
                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("list"));
                        // For example, "list":[] gives true and a list with three items gives
                        // false; a missing list key also gives true.
                        resultListener.onResult(jsonArray.size() > 0 ? false : true, request_bean.getData().toString(), "");
                    } else {
                        resultListener.onResult(true, request_bean.getData().toString(), "");
                    }
                } else {
                    // A failed request is treated as having no requirements, which routes to
                    // role=1.
                    resultListener.onResult(true, request_bean.getData().toString(), "");
                }

            }
        }, false, CityWide_CommonModule_HttpRequestMethod.POST);
    }


    /**
     * 查询该账户是否尚未发布过技能，数量为0时返回true
     *
     * @param resultListener
     */
    private void requestIsPublishingSkill(final CityWide_CommonModule_ResultListener resultListener) {
        // Sent with an empty parameter map.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_COUNT#false", new HashMap(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        resultListener.onResult(true, "", "");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("count")) {
                        // For example, count 0 gives true and count 2 gives false; a missing count
                        // key also gives true.
                        int count = jsonObject.getInteger("count");
                        resultListener.onResult(count > 0 ? false : true, request_bean.getData().toString(), "");
                    } else {
                        resultListener.onResult(true, request_bean.getData().toString(), "");
                    }
                } else {
                    // A failed request is treated as having no skills, which routes to role=0.
                    resultListener.onResult(true, request_bean.getData().toString(), "");
                }

            }
        }, false, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. The dialog field and any pending Handler post are left as
        // they are.
        mCityWideCommon_Module_base_httpRequest_interface = null;
        mCityWideUserInfoModuleApplicationInterface = null;
        mUserInfo_userAll_presenter_interface = null;
    }


}
