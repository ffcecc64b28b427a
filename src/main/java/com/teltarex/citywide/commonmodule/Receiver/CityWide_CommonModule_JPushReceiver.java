/*
 * Handles the push SDK's notification-opened broadcast. If a user is logged in, it opens the url
 * in the message right away; otherwise it stores the extras so they can be replayed after login.
 */
package com.teltarex.citywide.commonmodule.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;

/**
 * 推送消息接收：用户点开通知时按消息附带的地址跳转；未登录时先保存，登录后由主界面再跳转
 */
public class CityWide_CommonModule_JPushReceiver extends BroadcastReceiver {
    /**
     * 用户点开了通知
     */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /**
     * 推送的附加字段
     */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (CityWide_CommonModule_ProjectUtil_Implement.getInstance().logingStatus()) {
            sendActivity(context, bundle);
        } else {
            //未登录：保存消息，登录后再处理
            bundle.putBoolean("isLoging", true);
            // The whole extras bundle is saved, including the isLoging flag set just above. A
            // later notification overwrites the earlier saved one.
            CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutJpushBundle(bundle);
        }
    }

    /**
     * 按推送附加字段中的 url（及 title）跳转，处理后清除保存的消息
     */
    public static void sendActivity(Context context, Bundle bundle) {
        // The saved bundle is cleared first, so a message with no extra or bad JSON is still not
        // replayed.
        CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutJpushBundle(null);
        String extra = bundle.getString(EXTRA_EXTRA);
        if (extra == null || extra.isEmpty()) {
            return;
        }
        try {
            // The extra must be a JSON object. title may be absent and is then passed on as null,
            // while an empty url skips the navigation.
            JSONObject json = JSONObject.parseObject(extra);
            String url = json.getString("url");
            String title = json.getString("title");
            if (url != null && !url.isEmpty()) {
                CityWide_CommonModule_ProjectUtil_Implement.getInstance().urlIntentJudge(context, url, title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
