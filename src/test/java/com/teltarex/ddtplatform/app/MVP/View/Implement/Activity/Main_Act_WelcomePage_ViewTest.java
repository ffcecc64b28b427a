/*
 * Drives the launcher's welcome page against the running gateway. Every test launches it through
 * the package's launch intent, then moves the main looper's clock for the countdown and waits in
 * real time for background requests. The tests check the countdown text, the screen it routes to,
 * and which start image ends up saved. Where a test starts the start image download, it waits
 * until the download or its answer is over, so that nothing arrives during the next test.
 */
package com.teltarex.ddtplatform.app.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_GlobalInfo;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_SdCard_Info;
import com.teltarex.ddtplatform.ddtPlatformModule.MVP.View.Implement.Activity.DdtPlatform_BusinessModule_Act_MainActivity_View;
import com.teltarex.publicproject.commonmodule.HttpRequest.HttpManager.PublicProject_CommonModule_HttpRequestManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The welcome page (launcher): countdown, start image from DDT_TC_AD_GENERALIMAGE (code
 * DDT_APK_START_IMG), then the guide or the platform main screen.
 */
@RunWith(AppTestRunner.class)
public class Main_Act_WelcomePage_ViewTest {

    @Before
    public void setUp() throws Exception {
        // Grants the storage permission too, so the page counts down at once instead of first
        // asking for it.
        AppTestSupport.grantAllPermissions();
        // With no start image saved, each launch downloads one.
        Main_SharePer_SdCard_Info.sharePre_PutWelcomePageBean(null);
        // A false first-install flag makes the page route to the platform main screen rather than
        // the guide.
        Main_SharePer_GlobalInfo.sharePre_PutFirstInstall(false);
    }

    private static Activity launchFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Using the launch intent also checks that the manifest's launcher entry is the welcome
        // page, as asserted below.
        return AppTestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    private static TextView skip(Activity welcome) {
        return (TextView) welcome.findViewById(R.id.ddtplatform_app_tv_skip);
    }

    // The launcher counts down, fetches the start image and goes on by itself
    @Test
    public void countsDownFetchesStartImageAndGoesOn() throws Exception {
        Activity welcome = launchFromLauncher();
        assertTrue(welcome instanceof Main_Act_WelcomePage_View);
        assertEquals("跳过 3s", skip(welcome).getText().toString());

        // Polled in real time because the download runs off the main thread; a non-empty file
        // shows bytes were written, not only that a path was stored.
        assertTrue("start image saved", AppTestSupport.waitUntil(() -> {
            Main_WelcomePageBean saved = Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean();
            return saved != null && saved.getUrl() != null && new File(saved.getUrl()).length() > 0;
        }, 5000));
        assertTrue(Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean().getUrl().endsWith("/FB8C00.png"));

        // One second of clock moves the label from 3s to 2s.
        AppTestSupport.advance(1000);
        assertEquals("跳过 2s", skip(welcome).getText().toString());
        // This makes 3100 ms in all, past the 3-second countdown, so the page routes on by itself.
        AppTestSupport.advance(2100);
        Intent next = AppTestSupport.nextStarted(welcome);
        assertEquals(DdtPlatform_BusinessModule_Act_MainActivity_View.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipLeavesAtOnceAndOnlyOnce() throws Exception {
        Activity welcome = launchFromLauncher();
        skip(welcome).performClick();
        assertTrue(welcome.isFinishing());
        assertNotNull(AppTestSupport.nextStarted(welcome));
        AppTestSupport.advance(3100);
        // getNextStartedActivity removes the intent it returns, so a second null means the
        // countdown started nothing more after the skip.
        assertNull("the countdown does not route a second time", AppTestSupport.nextStarted(welcome));
        assertTrue("its download has ended", AppTestSupport.startImageSaved(welcome));
    }

    @Test
    public void savedImageWithTheSameNameIsNotFetchedAgain() throws Exception {
        // A file with the same name as the gateway's image, but outside welcomePage, so a new
        // download would be told apart by its path.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "kept");
        dir.mkdirs();
        File kept = new File(dir, "FB8C00.png");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Main_WelcomePageBean saved = new Main_WelcomePageBean();
        saved.setUrl(kept.getAbsolutePath());
        Main_SharePer_SdCard_Info.sharePre_PutWelcomePageBean(saved);

        Activity welcome = launchFromLauncher();
        // Lets the page's request go out, since the page may compare names only after the gateway
        // answers.
        AppTestSupport.waitUntil(() -> false, 1500);
        // a slow gateway's answer, too, is handled in this test, not in the next one
        assertTrue("its answer has come", AppTestSupport.waitUntil(() ->
                PublicProject_CommonModule_HttpRequestManager.getOkHttpClient().dispatcher().runningCallsCount() == 0, 5000));
        // Runs whatever the answer posted to the main looper before the checks below.
        AppTestSupport.advance(0);
        assertEquals(kept.getAbsolutePath(), Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean().getUrl());
        // Nothing was written under welcomePage, so the kept file was not downloaded again.
        assertFalse(new File(welcome.getFilesDir(), "welcomePage/FB8C00.png").exists());
    }

    @Test
    public void savedImageWithAnotherNameIsReplaced() throws Exception {
        Main_WelcomePageBean saved = new Main_WelcomePageBean();
        // The name differs from the gateway's image; the path need not exist.
        saved.setUrl("/nowhere/old_start.png");
        saved.setVersion(5);
        Main_SharePer_SdCard_Info.sharePre_PutWelcomePageBean(saved);

        launchFromLauncher();
        assertTrue(AppTestSupport.waitUntil(() ->
                Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean().getUrl().endsWith("welcomePage/FB8C00.png"), 5000));
    }

    @Test
    public void refusedStoragePermissionStillCountsDownButFetchesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Refusing the storage permission makes the page ask for it through a permission fragment
        // first.
        org.robolectric.Shadows.shadowOf(app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity welcome = launchFromLauncher();
        android.support.v4.app.Fragment asker = ((android.support.v4.app.FragmentActivity) welcome).getSupportFragmentManager()
                .findFragmentByTag("com.example.permission_library.PermissionRequest");
        assertNotNull("storage permission asked", asker);
        // The countdown label stays hidden until the permission request has an answer.
        assertEquals("no countdown before the answer", android.view.View.GONE, skip(welcome).getVisibility());
        // the user refuses, then closes the dialog that explains it
        asker.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        android.app.AlertDialog refused = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        // Closing the explanation lets the page go on without storage.
        refused.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil(() -> false, 1000);
        // Only then does the countdown start, again from 3 seconds.
        assertEquals("跳过 3s", skip(welcome).getText().toString());
        // The bean stays null from setUp, so no download was made.
        assertNull("no start image fetched", Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean());
        AppTestSupport.advance(3100);
        assertEquals(DdtPlatform_BusinessModule_Act_MainActivity_View.class.getName(),
                AppTestSupport.nextStarted(welcome).getComponent().getClassName());
    }
}
