package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_VersionBean;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The update prompt (nothing opens it: the version check that would is missing; built by newInstance). */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_Dialog_UpdateAppTest {

    private static CityWide_CommonModule_VersionBean version(String code) {
        CityWide_CommonModule_VersionBean bean = new CityWide_CommonModule_VersionBean();
        bean.setRefreshCode(code);
        bean.setVersionsNow("2.0.1");
        bean.setRefreshContent("修复若干问题");
        bean.setRefreshUrl(AppTestSupport.gateway().base() + "/files/app.apk");
        return bean;
    }

    private static Intent startedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    // CW-C-06: a normal update shows the new version, starts the download and closes
    @Test
    public void normalUpdateStartsDownloadAndCloses() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_UpdateApp dialog = CityWide_CommonModule_Dialog_UpdateApp.newInstance(version("1"));
        View view = CwScreens.show(host, dialog, null);
        assertEquals("V2.0.1", ((TextView) view.findViewById(R.id.update_app_new_version)).getText().toString());
        assertEquals("修复若干问题", ((TextView) view.findViewById(R.id.update_app_content_text)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.update_app_current_version)).getText().toString().startsWith("当前版本V"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.update_app_close_view).getVisibility());
        view.findViewById(R.id.update_app_confirm).performClick();
        Intent service = startedService();
        assertNotNull(service);
        assertEquals(host.getPackageName() + ".Service.UploadService", service.getAction());
        assertEquals(AppTestSupport.gateway().base() + "/files/app.apk", service.getStringExtra("apkUrl"));
        assertEquals(0, service.getIntExtra("isForced", -1));
        assertTrue(CwScreens.closed(dialog));
    }

    @Test
    public void forcedUpdateCannotBeClosedAndStartsOneDownload() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_Dialog_UpdateApp dialog = CityWide_CommonModule_Dialog_UpdateApp.newInstance(version("2"));
        View view = CwScreens.show(host, dialog, null);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.update_app_close_view).getVisibility());
        View confirm = view.findViewById(R.id.update_app_confirm);
        confirm.performClick();
        assertEquals(1, startedService().getIntExtra("isForced", -1));
        assertFalse("stays open to show the progress", CwScreens.closed(dialog));
        assertFalse(confirm.isEnabled());
        confirm.performClick();
        assertEquals("a second tap starts nothing", null, startedService());
    }
}
