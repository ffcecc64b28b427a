/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), a service that cannot be
 * reached here: the screen Weibo returns to after a share (the app's WBShareActivity). It reads
 * the client's answer from the intent (extra "result": 0 shared, 1 cancelled, 2 failed), hands it to
 * the share waiting for Weibo, and closes.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WBShareCallBackActivity extends Activity {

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
            UMShareAPI.get(this).shareAnswered(SHARE_MEDIA.SINA, intent.getIntExtra("result", 2), intent.getStringExtra("message"));
        }
        finish();
    }
}
