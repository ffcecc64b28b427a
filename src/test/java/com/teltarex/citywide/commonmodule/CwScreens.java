package com.teltarex.citywide.commonmodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.robolectric.RuntimeEnvironment;

/**
 * Opens CityWide routes through the module's own IntentUtil, and shows the module's dialogs over a
 * CityWide screen the way their callers do (dialog.show(getSupportFragmentManager(), tag)).
 */
public final class CwScreens {
    private CwScreens() {
    }

    /** The intent a route starts from the application (null when nothing started). */
    public static Intent route(String url, Bundle bundle) {
        Application app = RuntimeEnvironment.getApplication();
        drain();
        new CityWide_CommonModule_IntentUtil().intent_RouterTo(app, url, bundle);
        return shadowOf(app).getNextStartedActivity();
    }

    public static void drain() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    public static Activity open(String url, Bundle bundle) throws Exception {
        Intent intent = route(url, bundle);
        if (intent == null) {
            throw new AssertionError("route started nothing: " + url);
        }
        return AppTestSupport.launch(intent).get();
    }

    /** A CityWide screen to show dialogs over (the module's network-error page). */
    public static FragmentActivity host() throws Exception {
        return (FragmentActivity) open("TeltarexCityWideRoute://TeltarexCityWideModule/networkError", null);
    }

    /** Shows the dialog as its callers do and returns its content view. */
    public static View show(FragmentActivity host, DialogFragment dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        AppTestSupport.waitUntil(() -> dialog.getView() != null && dialog.getDialog() != null && dialog.getDialog().isShowing(), 2000);
        return dialog.getView();
    }

    /** The same for the platform's DialogFragment (shown with getFragmentManager()). */
    @SuppressWarnings("deprecation")
    public static View show(Activity host, android.app.DialogFragment dialog, String tag) {
        dialog.show(host.getFragmentManager(), tag);
        AppTestSupport.waitUntil(() -> dialog.getView() != null && dialog.getDialog() != null && dialog.getDialog().isShowing(), 2000);
        return dialog.getView();
    }

    @SuppressWarnings("deprecation")
    public static boolean closed(android.app.DialogFragment dialog) {
        AppTestSupport.waitUntil(() -> false, 50);
        return dialog.getDialog() == null || !dialog.getDialog().isShowing();
    }

    /** True once the dialog has gone from the screen. */
    public static boolean closed(DialogFragment dialog) {
        AppTestSupport.waitUntil(() -> false, 50);
        return dialog.getDialog() == null || !dialog.getDialog().isShowing();
    }
}
