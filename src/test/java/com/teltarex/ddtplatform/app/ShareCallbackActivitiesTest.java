package com.teltarex.ddtplatform.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.teltarex.ddtplatform.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens WeChat and Weibo return to after a share or sign-in (declared in the manifest,
 * opened by the SDK by their class names): nothing was handed over, so they close at once.
 */
@RunWith(AppTestRunner.class)
public class ShareCallbackActivitiesTest {

    private static Activity openAsTheSdkDoes(String cls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), cls));
        assertNotNull("declared in the manifest: " + cls, app.getPackageManager().resolveActivity(intent, 0));
        return AppTestSupport.launch(intent).get();
    }

    // DDT-05: returning from WeChat / Weibo closes the callback screens without going anywhere
    @Test
    public void weChatAndWeiboCallbacksClose() throws Exception {
        for (String cls : new String[]{WXEntryActivity.class.getName(), WBShareActivity.class.getName()}) {
            Activity callback = openAsTheSdkDoes(cls);
            assertTrue(cls, callback.isFinishing());
            assertNull(cls, AppTestSupport.nextStarted(callback));
        }
    }
}
