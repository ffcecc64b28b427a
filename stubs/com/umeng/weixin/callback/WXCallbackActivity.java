/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.weixin), a service that cannot be
 * reached here: the screen WeChat returns to after a share (the app's wxapi.WXEntryActivity). It
 * reads the client's answer from the intent (extra "result": 0 shared, 1 cancelled, 2 failed),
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
        if (intent != null && intent.hasExtra("result")) {
            UMShareAPI.get(this).shareAnswered(SHARE_MEDIA.WEIXIN, intent.getIntExtra("result", 2), intent.getStringExtra("message"));
        }
        finish();
    }
}
