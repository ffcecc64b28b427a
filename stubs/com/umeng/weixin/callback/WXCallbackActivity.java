/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.weixin), a service that cannot be
 * reached here: the screen WeChat returns to after a share or sign-in. Nothing is ever handed to
 * WeChat, so there is nothing to deliver: the screen closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
