/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.weixin), a service that cannot be
 * reached here: the screen WeChat returns to after a share (the app's wxapi.WXEntryActivity). It
 * reads WeChat's answer from the intent (its error code: 0 shared, -2 cancelled, else failed),
 * hands it to the share waiting for WeChat, and closes.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answer(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        answer(intent);
    }

    private void answer(Intent intent) {
        if (intent != null && intent.hasExtra("_wxapi_baseresp_errcode")) {
            int code = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
            UMShareAPI.get(this).shareAnswered(SHARE_MEDIA.WEIXIN, code == 0 ? 0 : code == -2 ? 1 : 2,
                    intent.getStringExtra("_wxapi_baseresp_errstr"));
        }
        finish();
    }
}
