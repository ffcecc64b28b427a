/*
 * Module-level application object: a lazily created singleton that keeps the host Application. It
 * forwards shared-preference, user-info, start-flag and HttpDNS calls to a public-project
 * application held in a static field. User info crosses between the two bean types by a fastjson
 * round trip. It also holds JPush alias retry logic: a callback that, on timeout, posts a delayed
 * message to a static handler, which sets the alias again with the same callback.
 */
package com.teltarex.oilBenefit.commonmodule.Base;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.ToolsUtils;

import java.util.Set;

public class OilBenefit_CommonModule_Application extends PublicProject_CommonModule_Application {

    public static OilBenefit_CommonModule_Application mCommonApplication;
    public static Application mApplication;
    /**
     * Target of every delegating override below; they dereference it without a null check, so it
     * must be assigned before any of them is called.
     */
    public static PublicProject_CommonModule_Application mPublicProjectCommonModuleApplication;

    /**
     * 初始化全局Application
     */
    public static OilBenefit_CommonModule_Application initCityWideCommonApplication(Application application) {
        mApplication = application;
        mCommonApplication = OilBenefit_CommonModule_Application.getInstance();
        OilBenefit_CommonModule_Application.getInstance().initMainProjectSetting();
        return mCommonApplication;
    }

    private void initMainProjectSetting() {
    }

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Static so the handler, a static nested class, can pass the same callback back to JPush on a
     * retry.
     */
    private static TagAliasCallback mAliasCallback = null;
    private static Handler mHandler = null;

    /**
     * Creates the instance on the first call; later calls return that same object, which is also
     * the one initCityWideCommonApplication stores and returns.
     */
    public static synchronized OilBenefit_CommonModule_Application getInstance() {
        if (mCommonApplication == null) {
            synchronized (OilBenefit_CommonModule_Application.class) {
                if (mCommonApplication == null)
                    mCommonApplication = new OilBenefit_CommonModule_Application();
            }
        }
        return mCommonApplication;
    }


    public static Application getApplication() {
        return mApplication;
    }

    @Override
    public SharePre getUserSharedPreferences() {
        return mPublicProjectCommonModuleApplication.getUserSharedPreferences();
    }

    @Override
    public SharePre getGlobalSharedPreferences() {
        return mPublicProjectCommonModuleApplication.getGlobalSharedPreferences();
    }

    @Override
    public SharePre getSdCardSharedPreferences() {
        // TODO sd卡记录信息
        return mPublicProjectCommonModuleApplication.getSdCardSharedPreferences();
    }

    @Override
    public OilBenefit_CommonModule_UserInfoBean getUseInfoVo() {
        // TODO 用户信息
        String userVoJsonString = JSONObject.toJSONString(mPublicProjectCommonModuleApplication.getUseInfoVo());
        return JSONObject.parseObject(userVoJsonString, OilBenefit_CommonModule_UserInfoBean.class);//解决类型不兼容问题，将父类转换成子类 IllegalArgumentException：argument type mismatch
    }

    /**
     * Reverse of getUseInfoVo: serializes the subclass bean to JSON and parses it as the
     * public-project bean before handing it on, so only properties whose JSON names match carry
     * over.
     */
    public void setUserInfoBean(OilBenefit_CommonModule_UserInfoBean info) {
        String userVoJsonString = JSONObject.toJSONString(info);
        mPublicProjectCommonModuleApplication.setUserInfoBean(JSONObject.parseObject(userVoJsonString, PublicProject_CommonModule_UserInfoBean.class));
    }

    /**
     * 主页是否被启动过
     */
    @Override
    public void setMainAppIsStart() {
        mPublicProjectCommonModuleApplication.setMainAppIsStart();
    }

    @Override
    public boolean getMainAppIsStart() {
        return mPublicProjectCommonModuleApplication.getMainAppIsStart();
    }

    @Override
    public HttpDnsService setHttpDnsService(HttpDnsService httpdns) {
        return mPublicProjectCommonModuleApplication.setHttpDnsService(httpdns);
    }

    @Override
    public HttpDnsService getHttpDnsService() {
        return mPublicProjectCommonModuleApplication.getHttpDnsService();
    }

    private void initJpush() {
        mHandler = new OilBenefit_CommonModule_Application.jpushHandler();

        mAliasCallback = new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias success";
                        L.i("极光推送", logs);
                        break;

                    // On a timeout, if the device is connected, the alias is re-sent after 1000 *
                    // 60 = 60,000 ms through the handler; when offline, nothing is scheduled.
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        L.i("极光推送", logs);
                        if (ToolsUtils.isConnected(mApplication)) {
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
     * Static, so it holds no reference to an application instance and reads only the static
     * application, callback and message code. On MSG_SET_ALIAS it sets the alias from msg.obj with
     * null tags and the same callback, so another timeout schedules another retry.
     */
    static private class jpushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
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
