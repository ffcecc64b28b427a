/*
 * Presenter for the main screen that refreshes the user's info on start, picks which page to send
 * the user to, and handles the press-back-twice exit. initP asks for location permission when the
 * cached login flag is set, then refreshes user info. On success it pushes the bean to the view
 * and runs requestConfiguration, which chains three POST checks one after another. Each check
 * starts only when the previous one answered false. The first check that answers true opens its
 * page and finishes the host activity; if all three answer false, the main screen stays. The
 * isExit flag and mHandler together form a two-second exit window.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.Base.Application.CityWide_BusinessModule_Application_Interface;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_Application_Utils;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_MainActivity_Contract;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_UserAll_Presenter_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_UserAll_Presenter_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于对MainActivity的P进行实现
 */
public class CityWide_BusinessModule_Act_MainActivity_Presenter extends CityWide_BusinessModule_Act_MainActivity_Contract.Presenter {
    /**
     * Set by the first back press and cleared by mHandler two seconds later; a second exit() call
     * while it is true leaves the app.
     */
    boolean isExit;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the presenter; any message it gets only resets isExit, whatever its what value.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Created lazily in initP and then kept, so a repeated initP reuses the same instance.
     */
    CityWide_CommonModule_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    /**
     * Shared by the three checks below; each one calls requestData with the trailing true flag and
     * POST.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    CityWide_BusinessModule_Application_Interface mCityWideBusinessModuleApplicationInterface = CityWide_BusinessModule_Application_Utils.getApplication();

    @Override
    public void initP() {
        //如果已经登陆，在启动app的时候再获取下定位权限
        if(PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()){
            // Runs only when the cached login status is true, so logged-out users are not prompted
            // here.
            PublicProject_CommonModule_Application.getInstance().requestLocationPermission(context);
        }

        //刷新用户信息
        if (mCommonUserAllPresenterInterface == null) {
            mCommonUserAllPresenterInterface = new CityWide_CommonModule_UserAll_Presenter_Implement();
        }
        // When isSucc is false the callback does nothing: the view is not updated and no routing
        // check runs.
        mCommonUserAllPresenterInterface.refreshUserInfo(context, new CityWide_CommonModule_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, CityWide_CommonModule_UserInfoBean userInfoBean) {
                if(isSucc) {
                    mView.refreshUserInfoSuccess(userInfoBean);
                    // The routing checks start only after the user info refresh has succeeded.
                    requestConfiguration();
                }
            }
        }, true);
    }

    @Override
    public void exit() {
        // First press shows the toast and schedules message 0 in 2000 ms to clear isExit; presses
        // at 0 ms and 1500 ms leave the app, while presses at 0 ms and 2500 ms only show the toast
        // twice.
        if (!isExit) {
            isExit = true;
            ToastUtils.RightImageToast(context,"再次返回退出程序", "show");
            mHandler.sendEmptyMessageDelayed(0,2000);
        } else {
            // Second press inside the window: the home intent is started and then System.exit(0)
            // runs, both inside one runnable delayed by 300 ms.
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                    System.exit(0);
                }
            },300);
        }
    }

    //依次判断资料是否完善、是否有发布的服务、是否有发布的技能，并跳转到对应页面
    private void requestConfiguration(){
        // Each listener's isSucc means "open this page": true routes there and finishes the
        // current activity, false moves on to the next check. For example, isComplete "N" gives
        // false, a service list of 3 gives false, and a skill count of 0 gives true, which opens
        // the release page with role=0.
        requestIsCompleteMaterial(new CityWide_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
                if(isSucc){
                    CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context,"TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity");
                    ((Activity)context).finish();
                }else{
                    // Reached only when the material check reported false.
                    requestIsPublishingService(new CityWide_CommonModule_ResultListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, String request) {
                            if (isSucc) {
                                // role=1 is used when the service check reports that no service is
                                // listed.
                                CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity?role=1");
                                ((Activity) context).finish();
                            }else{
                                // Last check in the chain; if it reports false, nothing is opened
                                // and the current activity is kept.
                                requestIsPublishingSkill(new CityWide_CommonModule_ResultListener() {
                                    @Override
                                    public void onResult(boolean isSucc, String msg, String request) {
                                        if (isSucc) {
                                            CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(context, "TeltarexCityWideRoute://TeltarexCityWide/OneClickReleaseActivity?role=0");
                                            ((Activity) context).finish();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }



    //请求个人资料是否完善
    private void requestIsCompleteMaterial(final CityWide_CommonModule_ResultListener resultListener){
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_MEMBER_GETMEMBERATTRINFO#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // A failed request or null data both report true, so either case opens the user
                // info page.
                if(isSucc){
                    if(request_bean.getData() == null){
                        resultListener.onResult(true, msg,"");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if(jsonObject.containsKey("isComplete")){
                        String isComplete = jsonObject.getString("isComplete");
                        // This is a substring test: any value holding an uppercase "Y", such as
                        // "Y" or "YES", reports true, and "N" reports false. When the isComplete
                        // key is absent the listener is never called, so no later check runs.
                        resultListener.onResult(isComplete.contains("Y"), request_bean.getData().toString(),"");
                    }
                }else{
                    resultListener.onResult(true, msg,"");
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    //请求是否有正在发布的服务信息
    private void requestIsPublishingService(final CityWide_CommonModule_ResultListener resultListener){
        // Asks for page 1 with size 10 and an empty status filter; only whether the returned list
        // is empty matters.
        Map<String,Object> params = new HashMap<>();
        params.put("status","");
        params.put("page","1");
        params.put("size","10");
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_REQUIRE_LIST#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) {
                        resultListener.onResult(true, msg, "");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if (jsonObject.containsKey("list")) {
                        JSONArray jsonArray = JSONArray.parseArray(jsonObject.getString("list"));
                        // An empty list reports true. For example, a list of 2 entries gives size
                        // 2 > 0, so the result is false and the skill check runs next.
                        resultListener.onResult(jsonArray.size() > 0 ? false:true, request_bean.getData().toString(), "");
                    } else {
                        // A missing list key, null data and a failed request all report true, the
                        // same as an empty list.
                        resultListener.onResult(true, request_bean.getData().toString(), "");
                    }
                }else{
                    resultListener.onResult(true, msg, "");
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
    //请求是否有正在发布的技能信息
    private void requestIsPublishingSkill(final CityWide_CommonModule_ResultListener resultListener){
        // Sends an empty parameter map; only the response's count field decides the result.
        mCityWideCommon_Module_base_httpRequest_interface.requestData(context, "DDT_TC_SKILL_COUNT#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if(isSucc){
                    if(request_bean.getData() == null){
                        resultListener.onResult(true, msg,"");
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    if(jsonObject.containsKey("count")){
                        int count = jsonObject.getInteger("count");
                        // A count of 0 reports true and leads to the release page with role=0; a
                        // count of 3 reports false, which ends the chain with no navigation.
                        resultListener.onResult(count > 0 ? false:true, request_bean.getData().toString(),"");
                    }else{
                        resultListener.onResult(true, request_bean.getData().toString(),"");
                    }
                }else{
                    // A failure still reports true, but here the message passed on is null, unlike
                    // the other two checks.
                    resultListener.onResult(true, null,"");
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
