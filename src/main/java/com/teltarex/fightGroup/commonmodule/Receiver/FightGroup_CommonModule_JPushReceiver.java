/*
 * Receiver whose onReceive does nothing. The useful entry is the static sendActivity: it reads a
 * JSON string stored under EXTRA, clears the saved push data, and passes the JSON's "url" and
 * "title" to urlIntentJudge for navigation.
 */
package com.teltarex.fightGroup.commonmodule.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_SharePer_GlobalInfo;

/**
 * 推送消息接收：推送服务在本程序中不可用，只处理已保存的推送数据（额外参数中的跳转地址）
 */
public class FightGroup_CommonModule_JPushReceiver extends BroadcastReceiver {

    /**
     * Bundle key under which the JSON string with the jump target is stored.
     */
    public static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // 推送服务不可用：不接收任何推送
    }

    /**
     * 按推送的额外参数跳转页面，处理后清除保存的推送数据
     */
    public static void sendActivity(Context context, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The saved push data is cleared before the string is checked, so empty or malformed data
        // is also dropped and never retried.
        String extra = bundle.getString(EXTRA);
        // 已处理的推送数据不再保留
        FightGroup_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_PutJpushBundle(null);
        if (extra == null || extra.isEmpty()) {
            return;
        }
        try {
            // For {"url":"undevelopedDialog"}, the title is null and becomes "", and
            // urlIntentJudge shows the in-development toast. Input that is not a JSON object
            // throws, and that is caught below.
            JSONObject json = JSONObject.parseObject(extra);
            if (json != null) {
                String url = json.getString("url");
                String title = json.getString("title");
                FightGroup_CommonModule_ProjectUtil_Implement.getInstance().urlIntentJudge(context, url, title == null ? "" : title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
