package com.teltarex.ddtplatform.commonmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.ddtplatform.commonmodule.Util.DdtPlatform_CommonModule_IntentUtil;

import org.robolectric.RuntimeEnvironment;

/** Opens a route through the platform's own IntentUtil, as its screens do, and brings up the screen it starts. */
public final class DdtRoutes {
    private DdtRoutes() {
    }

    /** The intent the route starts from the application (null when nothing started). */
    public static Intent route(String url, Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
        new DdtPlatform_CommonModule_IntentUtil().intent_RouterTo(app, url, bundle);
        return shadowOf(app).getNextStartedActivity();
    }

    public static Activity open(String url, Bundle bundle) throws Exception {
        Intent intent = route(url, bundle);
        if (intent == null) {
            throw new AssertionError("route started nothing: " + url);
        }
        return AppTestSupport.launch(intent).get();
    }
}
