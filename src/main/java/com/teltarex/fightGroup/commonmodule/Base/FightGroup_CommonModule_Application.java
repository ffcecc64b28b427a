/*
 * Module application that keeps its own static singleton and application reference while
 * forwarding cache, start flag and HttpDNS calls to a stored public project application. User info
 * crosses between the two modules by serializing one bean to JSON with fastjson and parsing it as
 * the other bean type. A JPush section builds an alias callback and a handler that together retry
 * alias registration after a timeout. Callers are expected to run the init method first so the
 * static application reference is set.
 */
package com.teltarex.fightGroup.commonmodule.Base;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.ToolsUtils;

import java.util.Set;

/**
 * 拼团模块公共Application，委托给公共项目的Application
 */
public class FightGroup_CommonModule_Application extends PublicProject_CommonModule_Application {

    //全局变量、方法
    public static Application mApplication;
    public static FightGroup_CommonModule_Application mCommonApplication;

    /**
     * Delegate for every overridden cache, user, start flag and HttpDNS method; each call
     * dereferences it directly.
     */
    public static PublicProject_CommonModule_Application mPublicProjectCommonModuleApplication;

    /***************************************************************************************************************/

    /**
     * 初始化单例模式
     */
    public static FightGroup_CommonModule_Application initCityWideCommonApplication(Application application) {
        // Stored before the singleton is created and returned, so the static application getter
        // has a value for later callers.
        mApplication = application;
        mCommonApplication = getInstance();
        // Runs project setup on the singleton; its body is empty.
        getInstance().initMainProjectSetting();//直接调用主项目工程控制初始化
        return mCommonApplication;
    }

    //初始化项目配置
    private void initMainProjectSetting() {


    }

    /**
     * 单例模式
     */
    public static synchronized FightGroup_CommonModule_Application getInstance() {
        // Double-checked creation inside an already synchronized method: only the first call
        // constructs, and later calls return the same instance.
        if (mCommonApplication == null) {
            synchronized (FightGroup_CommonModule_Application.class) {
                if (mCommonApplication == null) {
                    mCommonApplication = new FightGroup_CommonModule_Application();
                }
            }
        }

        return mCommonApplication;
    }

    /**
     * 获取Application
     */
    public static Application getApplication() {
        return mApplication;
    }

    /**
     * 用户信息缓存
     */
    @Override
    public SharePre getUserSharedPreferences() {


        // User, global and SD card stores all come from the delegate, so both modules share the
        // same storage.
        return mPublicProjectCommonModuleApplication.getUserSharedPreferences();
    }

    /**
     * 全局缓存
     */
    @Override
    public SharePre getGlobalSharedPreferences() {


        return mPublicProjectCommonModuleApplication.getGlobalSharedPreferences();
    }

    /**
     * SDcard缓存
     */
    @Override
    public SharePre getSdCardSharedPreferences() {


        return mPublicProjectCommonModuleApplication.getSdCardSharedPreferences();
    }

    /**
     * 获取用户信息
     */
    @Override
    public FightGroup_CommonModule_UserInfoBean getUseInfoVo() {
        //获取转换字符串
        String str = com.alibaba.fastjson.JSONObject.toJSONString(mPublicProjectCommonModuleApplication.getUseInfoVo());

        //转换为当前项目需要对象数据 同名字段数据转换
        FightGroup_CommonModule_UserInfoBean mFightGroup_CommonModule_UserInfoBean = com.alibaba.fastjson.JSONObject.parseObject(str, FightGroup_CommonModule_UserInfoBean.class);


        // Built by writing the public bean to JSON and reading it back as this module's bean; for
        // example, a field present in both beans keeps its value, while a field only in the public
        // bean is dropped.
        return mFightGroup_CommonModule_UserInfoBean;
    }

    /**
     * 设置用户信息
     */
    public void setUserInfoBean(FightGroup_CommonModule_UserInfoBean useInfoVo) {

        //获取转换字符串
        String str = com.alibaba.fastjson.JSONObject.toJSONString(useInfoVo);

        //转换为当前项目需要对象数据 同名字段数据转换
        PublicProject_CommonModule_UserInfoBean mPublicProject_CommonModule_UserInfoBean = com.alibaba.fastjson.JSONObject.parseObject(str, PublicProject_CommonModule_UserInfoBean.class);


        // The reverse conversion: this module's bean becomes the public bean through name-matched
        // fields before the delegate stores it.
        mPublicProjectCommonModuleApplication.setUserInfoBean(mPublicProject_CommonModule_UserInfoBean);

    }


    /**
     * 设置初始化
     */
    @Override
    public void setMainAppIsStart() {


        // The start flag is kept only in the delegate, so set and get here see the same value.
        mPublicProjectCommonModuleApplication.setMainAppIsStart();
    }

    /**
     * 获取初始化
     */
    @Override
    public boolean getMainAppIsStart() {

        return mPublicProjectCommonModuleApplication.getMainAppIsStart();
    }

    /**
     * 设置httpdns实体对象
     */
    @Override
    public HttpDnsService setHttpDnsService(HttpDnsService httpdns) {

        return mPublicProjectCommonModuleApplication.setHttpDnsService(httpdns);
    }

    /**
     * 获取httpdns实体对象
     */
    @Override
    public HttpDnsService getHttpDnsService() {

        return mPublicProjectCommonModuleApplication.getHttpDnsService();
    }

    /****************************************************极光推送部分*******************************************************/

    /**
     * handler消息类型
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Shared with the handler retry, which passes this same callback again so retries keep
     * reporting results here.
     */
    private static TagAliasCallback mAliasCallback = null;
    /**
     * Static so the static handler class and the callback can reach it; null until the JPush init
     * runs.
     */
    private static Handler mHandler = null;

    /**
     * 初始化极光推送的别名回调，超时后延迟重试
     **/
    private void initJpush() {

        //handler初始化
        mHandler = new jpushHandler();

        // Result codes: zero is success, 6002 is a timeout that schedules a retry, and anything
        // else is only logged.
        mAliasCallback = new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias success";
                        L.i("极光推送", logs);
                        break;
                    case 6002:
                        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                        L.i("极光推送", logs);
                        if (ToolsUtils.isConnected(mApplication)) {
                            // Retry trace: on code 6002 with the network up, message 1001 carrying
                            // the alias is delivered after 1000 * 60 = 60000 ms; when offline, no
                            // retry is queued.
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(
                                    MSG_SET_ALIAS, alias), 1000 * 60);
                        }
                        break;
                    default:
                        logs = "Failed with errorCode = " + code;
                        L.i("极光推送", logs);
                        break;
                }

            }
        };

    }

    //极光设置别名接口方法
    private static class jpushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    L.e("极光推送", "Set alias in handler.");
                    // Re-registers the alias from the message object with null tags and the same
                    // callback, so another timeout schedules another retry a minute later.
                    JPushInterface.setAliasAndTags(mApplication, (String) msg.obj, null, mAliasCallback);
                    break;
                default:

                    L.e("极光推送", "Unhandled msg - " + msg.what);
                    break;
            }
        }
    }

}
