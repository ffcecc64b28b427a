/*
 * Builds the SDKOptions used to start the NIM messaging SDK. getSDKOptions first stores the small
 * icon id in a static field, then fills in the app key, storage path, notifier and status-bar
 * notification settings. The status-bar settings come from loadStatusBarNotificationConfig, which
 * reads that static icon id, so the icon must be stored before those settings are built. The
 * finished notification config is also handed to WangYiDemoCache. getAppCacheDir prefers the
 * external cache directory and otherwise falls back to a folder named after the package on
 * external storage.
 */
package com.miridex;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

/**
 * NIM SDK 的参数配置
 */
public class NimSDKOptionConfig {
    static int notificationSmallIconId;

    public static SDKOptions getSDKOptions(Context context,String appKey,Class clazz ,int notification_small_icon) {
        SDKOptions options = new SDKOptions();
        // This must run before initStatusBarNotificationConfig, which reads the static field.
        // Swapping the two lines would build the notification config with the previous call's
        // icon, or 0 on the first call.
        notificationSmallIconId=notification_small_icon;
        options.appKey = appKey;
        initStatusBarNotificationConfig(options,clazz);
        // The root is the cache path plus "/nim", so files land in a "nim" subfolder of whatever
        // getAppCacheDir returns.
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim"; // 可以不设置，那么将采用默认路径
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY"; // 可以不设置，那么将采用默认方式加密
        options.preloadAttach = true; // 附件是否预下载
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        // The provider is built from the context held by WangYiDemoCache, not from the context
        // parameter.
        options.userInfoProvider = new NimUserInfoProvider(WangYiDemoCache.getContext());
        // The same static instance is shared by every options object this method returns.
        options.messageNotifierCustomization = messageNotifierCustomization;//MessageNotifierCustomization 开发者可以自定义消息提醒通知内容
        options.sessionReadAck = true; // 标记消息已读
        options.animatedImageThumbnailEnabled = true; // 动画多媒体消息缩略
        options.asyncInitSDK = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        return options;
    }


    public static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {

            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP对象存储的"量""访问速度""安全性"合理选择
            if (context.getExternalCacheDir() != null) {
                // getCanonicalPath can throw IOException. The catch below then leaves
                // storageRootPath null, which sends control to the fallback.
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This covers both a missing external cache dir and a failed canonical path.
        if (TextUtils.isEmpty(storageRootPath)) {
            // 如果获取SD卡缓存目录失败，则使用SD卡应用公共存储区(APP卸载后，该目录不会被清空)，需要"读/写"外部存储的权限
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + WangYiDemoCache.getContext().getPackageName();
        }

        return storageRootPath;
    }


    private static void initStatusBarNotificationConfig(SDKOptions options,Class clazz) {
        // load关于状态栏的个性化通知设置
        StatusBarNotificationConfig notificationConfig = loadStatusBarNotificationConfig(clazz);
        options.statusBarNotificationConfig = notificationConfig;
    }

    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }
    };

    private static StatusBarNotificationConfig loadStatusBarNotificationConfig(Class clazz) {// DEMO中使用自定义的配置，开发者可直接使用SDK默认配置，详细说明请看API文档。
        StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
        notificationConfig.notificationEntrance = clazz; // 点击通知需要跳转的Activity 打开应用需要跳转的类名
        notificationConfig.notificationSmallIconId = notificationSmallIconId;
        // The color is read through the resources of the WangYiDemoCache context.
        notificationConfig.notificationColor= WangYiDemoCache.getContext().getResources().getColor(R.color.color_red_ccfa3c55);//设置状态通知栏上图标白色部分通流时的背景色
        // 设置 TAG sound
        notificationConfig.notificationSound = "android.resource://" + WangYiDemoCache.getContext().getPackageName() + "/raw/msg";// 通知铃声的URI格式

        notificationConfig.notificationFolded = true; //在sdk后台运行时才有效 多条消息是否使用折叠样式展示
        // 呼吸灯配置
        notificationConfig.ledARGB = Color.GREEN;   //通知LED等亮起的颜色 开启灯光闪烁。
        // With 1000 ms on and 1500 ms off, each LED blink cycle lasts 2500 ms.
        notificationConfig.ledOnMs = 1000;     //亮起时间
        notificationConfig.ledOffMs = 1500;    //灭掉时间
        notificationConfig.showBadge = false;
        // The same instance is stored in WangYiDemoCache as well as returned, so the SDK options
        // and the cache share one config object.
        WangYiDemoCache.setNotificationConfig(notificationConfig);

        return notificationConfig;
    }
}
