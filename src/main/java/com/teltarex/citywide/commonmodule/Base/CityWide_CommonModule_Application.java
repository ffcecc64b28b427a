/*
 * Holds a process-wide singleton that gives the city-wide module its shared application services.
 * Preferences, the start flag, the HttpDNS service and location info are forwarded to a second
 * application object held in a static field. User info crosses between the two bean types by
 * serializing to JSON with fastjson and parsing into the other class, so fields carry over by
 * their JSON property names. initCityWideCommonApplication must run first: it stores the platform
 * Application, creates the singleton and sets the map location key. Push alias setup uses a
 * callback that, on a timeout, queues a delayed retry through a static Handler.
 */
package com.teltarex.citywide.commonmodule.Base;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.amap.api.location.AMapLocationClient;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserInfoBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.ToolsUtils;

import java.util.Set;

public class CityWide_CommonModule_Application extends PublicProject_CommonModule_Application {

    /**
     * The single instance, created lazily by getInstance; initCityWideCommonApplication also
     * assigns it.
     */
    public static CityWide_CommonModule_Application mCommonApplication;
    /**
     * Delegate behind every overridden getter and setter below; it must be assigned before any of
     * them runs, since each dereferences it directly.
     */
    public static PublicProject_CommonModule_Application mPublicProjectCommonModuleApplication;
    /**
     * Platform Application passed in at init; returned by getApplication and used as the context
     * for the connectivity check and the JPush call.
     */
    public static Application mApplication;

    /**
     * Sets mApplication before touching the singleton, so getApplication is non-null once this
     * returns. A second call replaces the Application but keeps the same instance, because
     * getInstance only builds one while the field is null.
     */
    public static CityWide_CommonModule_Application initCityWideCommonApplication(Application application){
        mApplication=application;
        mCommonApplication = getInstance();
        getInstance().initMainProjectSetting();
        return mCommonApplication;
    }
    /**
     * Called only from initCityWideCommonApplication; sets the key the AMap location client uses.
     */
    private void initMainProjectSetting(){
        //高德地图
        AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
    }

    /**
     * The method is static synchronized, so callers already hold the class lock and the inner
     * block re-enters that same lock. Only the first call that finds the field null constructs the
     * instance.
     */
    public static synchronized CityWide_CommonModule_Application getInstance(){
        if(mCommonApplication == null){
            synchronized(CityWide_CommonModule_Application.class){
                if(mCommonApplication == null){
                    mCommonApplication = new CityWide_CommonModule_Application();
                }
            }
        }
        return mCommonApplication;
    }

    public static Application getApplication(){
        return mApplication;
    }

    /**
     * This and the following overrides, through getUserLocationInfo, pass straight through to
     * mPublicProjectCommonModuleApplication and keep no state of their own.
     */
    @Override
    public SharePre getUserSharedPreferences(){
        return mPublicProjectCommonModuleApplication.getUserSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences(){
        return mPublicProjectCommonModuleApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getSdCardSharedPreferences(){
        return mPublicProjectCommonModuleApplication.getSdCardSharedPreferences();
    }

    /**
     * Converts the delegate's user info into the city-wide bean by turning it into a JSON string
     * and parsing that into the other class, so each call builds a new object.
     */
    @Override
    public CityWide_CommonModule_UserInfoBean getUseInfoVo(){
        String serializedbean = JSONObject.toJSONString(mPublicProjectCommonModuleApplication.getUseInfoVo());
        return JSONObject.parseObject(serializedbean, CityWide_CommonModule_UserInfoBean.class);
    }

    /**
     * Reverse of getUseInfoVo: the city-wide bean is converted to the public bean type through
     * JSON before the delegate stores it.
     */
    public void setUserInfoBean(CityWide_CommonModule_UserInfoBean userInfoBean){
        String serializedbean = JSONObject.toJSONString(userInfoBean);
        mPublicProjectCommonModuleApplication.setUserInfoBean(JSONObject.parseObject(serializedbean, PublicProject_CommonModule_UserInfoBean.class));
    }

    @Override
    public void setMainAppIsStart(){
        mPublicProjectCommonModuleApplication.setMainAppIsStart();
    }

    @Override
    public boolean getMainAppIsStart(){
        return mPublicProjectCommonModuleApplication.getMainAppIsStart();
    }

    @Override
    public HttpDnsService setHttpDnsService(HttpDnsService httpdns){
        return mPublicProjectCommonModuleApplication.setHttpDnsService(httpdns);
    }

    @Override
    public HttpDnsService getHttpDnsService(){
        return mPublicProjectCommonModuleApplication.getHttpDnsService();
    }

    /**
     * A null location is ignored, so this method cannot clear a stored location. Unlike
     * setUserInfoBean, no JSON conversion is done and the object itself is handed over.
     */
    public void setUserLocationInfo(CityWide_CommonModule_UserLocationInfo userLocationInfo){
        if(userLocationInfo != null){
            mPublicProjectCommonModuleApplication.setUserLocationInfo(userLocationInfo);
        }
    }

    /**
     * Returns the delegate's location typed as the public class, with no conversion to the
     * city-wide class as getUseInfoVo does for user info.
     */
    @Override
    public PublicProject_CommonModule_UserLocationInfo getUserLocationInfo(){
        return mPublicProjectCommonModuleApplication.getUserLocationInfo();
    }

    //极光推送
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Both are static so the static handler class can reach them, and both stay null until
     * initJpush runs.
     */
    private static TagAliasCallback mAliasCallback = null;
    private static Handler mHandler = null;

    /**
     * Creates the handler before the callback because the callback's timeout branch posts to it.
     * It only builds the callback and sends no alias request itself. Code 0 logs success, 6002
     * schedules a retry, and any other code is just logged.
     */
    private void initJpush(){
        // 该Handler用于处理 极光别名设置的 延迟(60s)重连机制
        mHandler = new jpushHandler();
        //设置极光别名
        mAliasCallback = new TagAliasCallback(){
            @Override
            public void gotResult(int code, String alias, Set<String> tags){
                String logs;
                switch(code){
                    case 0:
                        logs = "Set tag and alias success";
                        L.i("极光推送", logs);
                        break;
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        L.i("极光推送", logs);
                        if(ToolsUtils.isConnected(mApplication)){
                            // The alias travels as msg.obj so the handler resends the same value.
                            // While offline the retry is not scheduled at all.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        }
                        break;
                    default:
                        logs = "Failed with errorCode = " + code;
                        L.i("极光推送", logs);
                }
            }
        };
    }

    /**
     * A static nested class, so it holds no reference to an application instance and reads only
     * the static fields. On MSG_SET_ALIAS it resends the alias with null tags and passes the same
     * callback. Another 6002 therefore queues another retry, so timeouts repeat every minute while
     * the device stays connected.
     */
    private static class jpushHandler extends Handler{
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case MSG_SET_ALIAS:
                    L.e("极光推送", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(mApplication, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    L.e("极光推送", "Unhandled msg - " + msg.what);
            }
        }
    }
}
