package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Activity.PublicProject_CommonModule_Act_BaseAgentWebX5_View;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home event popup, as the platform main screen brings it up at start: requestHomeEventImgs
 * asks the gateway for the event images (DDT_TC_AD_GENERALIMAGE, no code) and shows a set it has
 * not shown before.
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_DialogFra_EventImgTest {

    /** The default platform's main screen, opened by its route as the platform start does. */
    private static Activity openMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // empty
        }
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(app, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY);
        return AppTestSupport.launch(shadowOf(app).getNextStartedActivity()).get();
    }

    private static DialogFragment popup(Activity main) {
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("eventImg");
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
    }

    private static List<String> fields(JSONArray pages, String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            values.add(pages.getJSONObject(i).getString(name));
        }
        return values;
    }

    // At start the main screen shows the gateway's event images in the popup, a tap opens the event's page, and the same set is not shown again
    @Test
    public void mainScreenShowsTheEventImagesOnce() throws Exception {
        JSONObject answer = AppLogin.call("DDT_TC_AD_GENERALIMAGE", AppLogin.params(), null);
        JSONArray events = answer.getJSONObject("data").getJSONArray("list");
        assertFalse("the gateway's event images", events.isEmpty());

        Activity main = openMain();
        assertTrue(AppTestSupport.waitUntil(() -> popup(main) != null, 5000));
        DialogFragment dialog = popup(main);
        // the pages shown (and remembered as shown) are the gateway's event images
        JSONArray shown = JSONArray.parseArray(PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_GetIsShowEventImg());
        assertEquals(fields(events, "icon"), fields(shown, "icon"));
        assertEquals(fields(events, "url"), fields(shown, "url"));

        View root = dialog.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(576, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(806, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 576, 806);
        AppTestSupport.find(root, ViewPager.class).getChildAt(0).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(PublicProject_CommonModule_Act_BaseAgentWebX5_View.class.getName(), next.getComponent().getClassName());
        assertEquals(events.getJSONObject(0).getString("url"), next.getStringExtra("url"));
        root.findViewById(R.id.publicproject_commonmodule_DialogFraEventIng_close).performClick();
        AppTestSupport.waitUntil(() -> false, 50);
        assertTrue(popup(main) == null);

        Activity again = openMain();
        assertFalse(AppTestSupport.waitUntil(() -> popup(again) != null, 2000));
    }
}
