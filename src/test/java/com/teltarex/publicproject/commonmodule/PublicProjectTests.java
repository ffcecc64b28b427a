package com.teltarex.publicproject.commonmodule;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.robolectric.Robolectric;

/**
 * What the PublicProject tests share: a plain screen to show the common dialogs on (they are built
 * by many callers; the tests build them as the callers do), members made through the gateway, and
 * reading a dialog's views.
 */
public final class PublicProjectTests {
    public static final String TRADE_PASSWORD = "246810";

    private PublicProjectTests() {
    }

    /** A plain screen of the app's theme to show a caller's dialog on. */
    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A fresh member (registered through the gateway), with a trade password set through the
     * gateway's own service when asked, logged in through the login screen.
     */
    public static String loggedInMember(boolean withTradePassword) throws Exception {
        String mobile = AppLogin.freshMobile();
        JSONObject member = AppLogin.register(mobile, AppLogin.PASSWORD);
        if (withTradePassword) {
            JSONObject set = AppLogin.call("DDT_TC_MEMBER_UPDATETRADEPSWD",
                    AppLogin.params("newPswd", TRADE_PASSWORD, "againNewPswd", TRADE_PASSWORD), member.getString("token"));
            if (!set.getBooleanValue("success")) {
                throw new AssertionError("trade password: " + set.getString("msg"));
            }
        }
        AppLogin.login(mobile, AppLogin.PASSWORD);
        return mobile;
    }

    /** Shows the dialog as its callers do and lets it come up. */
    public static <T extends DialogFragment> T show(FragmentActivity host, T dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        host.getSupportFragmentManager().executePendingTransactions();
        AppTestSupport.waitUntil(() -> false, 100);
        return dialog;
    }

    public static boolean showing(DialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    public static TextView text(DialogFragment dialog, int id) {
        return (TextView) dialog.getView().findViewById(id);
    }

    public static void tap(DialogFragment dialog, int id) {
        View view = dialog.getView().findViewById(id);
        view.performClick();
        AppTestSupport.waitUntil(() -> false, 50);
    }
}
