/*
 * Robolectric tests for the app-update dialog. Two tests reach it the way a member does:
 * checkUpdate sets the installed version code in the shadow package manager, logs in a fresh
 * member, opens the setting centre by route and taps the update row. The test then looks for
 * either the dialog under the tag "updateApp" or the up-to-date toast. The third test builds a
 * forced dialog from version("2") and taps confirm. runService then resolves and runs the service
 * that click started, and follows it to the installer intent it opens. startedService takes the
 * next service start recorded by the shadow application.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.obtevo.lib.FlikerProgressBar;
import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_VersionBean;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** The update prompt: opened by 版本更新 in the settings from the gateway's latest version; a forced one built by newInstance. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Dialog_UpdateAppTest {
    /** The latest build in the gateway's data.json (settings.latestVersion): the manifest's, 105. */
    private static final String LATEST = "1.0.5";
    /**
     * Version code matching LATEST; tests pass LATEST_CODE - 1 = 104 for an older build and
     * LATEST_CODE = 105 for a current one.
     */
    private static final long LATEST_CODE = 105;

    @Before
    public void setUp() {
        // Every test starts from a visitor session; checkUpdate then logs in a fresh member.
        CwUserSupport.visitor();
    }

    /**
     * Builds a version bean with the given refresh code and the gateway's package for LATEST as
     * its download URL; the forced test passes "2" and expects a forced dialog from it.
     */
    private static CityWide_CommonModule_VersionBean version(String code) {
        CityWide_CommonModule_VersionBean bean = new CityWide_CommonModule_VersionBean();
        bean.setRefreshCode(code);
        bean.setVersionsNow("2.0.1");
        bean.setRefreshContent("修复若干问题");
        bean.setRefreshUrl(AppTestSupport.gateway().base() + "/files/ddtplatform-" + LATEST + ".apk");
        return bean;
    }

    private static Intent startedService() {
        // getNextStartedService removes the start it returns from the shadow's queue, so a later
        // call returns the next start, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Runs the service that the manifest gives the intent's action, as Android would, until it hands a file to the installer. */
    @SuppressWarnings("unchecked")
    private static Intent runService(Intent service) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries only an action, so it is resolved to the service class the manifest
        // declares for that action.
        Class<?> cls = Class.forName(app.getPackageManager().resolveService(service, 0).serviceInfo.name);
        // create followed by startCommand(0, 1) runs one start with no flags and start id 1.
        Robolectric.buildService((Class<? extends Service>) cls, service).create().startCommand(0, 1);
        Intent[] installer = new Intent[1];
        // The assignment inside the condition keeps the first started activity found. That is the
        // installer intent, or null if none starts within 10000 ms.
        AppTestSupport.waitUntil(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        return installer[0];
    }

    /** The member's setting centre with 版本更新 tapped, as the installed build (versionCode) asks. */
    private static Activity checkUpdate(long versionCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides the version code reported for this package, so the update check compares the
        // gateway's latest version against the value passed in.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(versionCode);
        CwUserSupport.loginFresh();
        Activity settings = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity");
        settings.findViewById(R.id.citywideUserInfoActSetting_updateLayout).performClick();
        return settings;
    }

    @SuppressWarnings("deprecation")
    private static CityWide_CommonModule_Dialog_UpdateApp updateDialog(Activity screen) {
        // The dialog is looked up through the framework fragment manager rather than the support
        // one, hence the deprecation suppression.
        return (CityWide_CommonModule_Dialog_UpdateApp) screen.getFragmentManager().findFragmentByTag("updateApp");
    }

    // 版本更新 in the settings asks the gateway; an older build gets the update dialog with the
    // latest version, whose 更新 starts the download of the gateway's package and closes
    @Test
    public void olderBuildGetsUpdateDialogAndDownloads() throws Exception {
        Activity settings = checkUpdate(LATEST_CODE - 1);
        // Waits until the dialog is both added and has a view, because its text views are read
        // right after.
        assertTrue(AppTestSupport.waitUntil(() -> updateDialog(settings) != null && updateDialog(settings).getView() != null, 5000));
        View view = updateDialog(settings).getView();
        assertEquals("V" + LATEST, ((TextView) view.findViewById(R.id.update_app_new_version)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.update_app_close_view).getVisibility());
        // The stored update flag is set when an older build is found; the up-to-date test asserts
        // that it is not set.
        assertTrue(CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetIsUpdate());
        view.findViewById(R.id.update_app_confirm).performClick();
        Intent service = startedService();
        assertNotNull(service);
        // The download service is started by an action built from the package name rather than by
        // class, which is why runService resolves it through the package manager.
        assertEquals(settings.getPackageName() + ".Service.UploadService", service.getAction());
        assertEquals(AppTestSupport.gateway().base() + "/files/ddtplatform-" + LATEST + ".apk", service.getStringExtra("apkUrl"));
        assertTrue(CwScreens.closed(updateDialog(settings)));
    }

    // a build as new as the latest is told 已是最新版本 and gets no dialog
    @Test
    public void latestBuildIsToldItIsUpToDate() throws Exception {
        Activity settings = checkUpdate(LATEST_CODE);
        assertTrue(CwUserSupport.waitToast("已是最新版本"));
        assertNull(updateDialog(settings));
        assertFalse(CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetIsUpdate());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndStartsOneDownload() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_UpdateApp dialog = CityWide_CommonModule_Dialog_UpdateApp.newInstance(version("2"));
        View view = CwScreens.show(host, dialog, null);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.update_app_close_view).getVisibility());
        View confirm = view.findViewById(R.id.update_app_confirm);
        confirm.performClick();
        Intent service = startedService();
        // The started intent carries isForced 1 here; the -1 default would come back only if the
        // extra were missing.
        assertEquals(1, service.getIntExtra("isForced", -1));
        assertFalse("stays open to show the progress", CwScreens.closed(dialog));
        // the service downloads the package, showing its progress on the button, and hands it to the installer
        Intent installer = runService(service);
        // The confirm view is a FlikerProgressBar; its text reaching 下载完成 marks the end of the
        // download.
        assertTrue(AppTestSupport.waitUntil(() -> "下载完成".equals(((FlikerProgressBar) confirm).getText()), 5000));
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's data URI is opened through the content resolver, and its bytes are
        // checked against the text of the gateway's package file.
        try (InputStream apk = host.getContentResolver().openInputStream(installer.getData())) {
            assertEquals("placeholder for the DdtPlatform " + LATEST + " build", new String(apk.readAllBytes(), "UTF-8"));
        }
        // After the download the confirm button is disabled. The start from the first tap was
        // already taken by startedService() above, so a null here means the second tap started
        // nothing.
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        assertEquals("a second tap starts nothing", null, startedService());
    }
}
