package com.teltarex.citywide.userinfomodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import gateway.Gateway;

/** What the CityWide user-module tests share: routes, logins, gateway look-ups. */
public final class CwUserSupport {
    private CwUserSupport() {
    }

    /** Routes as the app does (from the activity, or from the application when null) and returns the started intent. */
    public static Intent route(Activity from, String url) {
        drain(from);
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from != null ? from : RuntimeEnvironment.getApplication(), url);
        Intent next = from != null ? AppTestSupport.nextStarted(from) : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("route " + url + " started nothing");
        }
        return next;
    }

    /** Routes with extras, as the callers that pass a Bundle do. */
    public static Intent route(Activity from, String url, android.os.Bundle extras) {
        drain(from);
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from != null ? from : RuntimeEnvironment.getApplication(), url, extras);
        Intent next = from != null ? AppTestSupport.nextStarted(from) : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("route " + url + " started nothing");
        }
        return next;
    }

    /** A gateway call for the member with the session token (from a register or login answer). */
    public static JSONObject call(String service, String token, String... kv) {
        return AppLogin.call(service, AppLogin.params(kv), token);
    }

    /** Registers a fresh member through the gateway and returns the register answer's data (with its token). */
    public static JSONObject registerFresh() {
        return AppLogin.register(AppLogin.freshMobile(), AppLogin.PASSWORD);
    }

    /** Routes and brings the started screen up, letting its first requests answer. */
    public static Activity open(Activity from, String url) throws Exception {
        Activity a = AppTestSupport.launch(route(from, url)).get();
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity a = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    /**
     * Starts each test as a visitor at a fresh start: the app keeps its member, the platform it is
     * in and whether its main screen has started in a static singleton
     * (PublicProject_CommonModule_Application), and its login flag in a cached settings object; these
     * outlive one test's Application in the sandbox. This drops the member as the app's logout
     * does and puts the two start flags back to their defaults (OilBenefit platform, main screen
     * not started).
     */
    public static void visitor() {
        PublicProject_CommonModule_Application.getInstance().setUserInfoBean(null);
        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
        PublicProject_CommonModule_Application.isCityWideModule = false;
        try {
            java.lang.reflect.Field started = PublicProject_CommonModule_Application.class.getDeclaredField("mainAppIsStart");
            started.setAccessible(true);
            started.setBoolean(PublicProject_CommonModule_Application.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppTestSupport.waitUntil(() -> false, 50);
    }

    /** A fresh member (password AppLogin.PASSWORD) logged in through the login screen; returns its mobile. */
    public static String loginFresh() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        return mobile;
    }

    public static JSONObject member(String mobile) {
        List<?> all = Gateway.current().backend().records("member");
        for (Object o : all) {
            JSONObject m = AppLogin.json(o);
            if (mobile.equals(m.getString("mobile"))) {
                return m;
            }
        }
        return null;
    }

    /** The records of an entity that belong to the member (field mid). */
    public static List<JSONObject> mine(String entity, String mobile) {
        String mid = member(mobile).getString("id");
        List<JSONObject> out = new ArrayList<>();
        List<?> all = Gateway.current().backend().records(entity);
        for (Object o : all) {
            JSONObject r = AppLogin.json(o);
            if (mid.equals(r.getString("mid"))) {
                out.add(r);
            }
        }
        return out;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean waitToast(String text) {
        return AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Taps the first shown view whose text is the given text (in the tree of root). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        v.performClick();
    }

    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    public static View fragmentView(FragmentActivity screen, Class<? extends Fragment> cls) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no " + cls.getSimpleName());
    }

    /** Waits (running the main looper) until the activity or the application starts a screen, and returns it. */
    public static Intent waitStarted(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null, 5000);
        return AppTestSupport.nextStarted(from);
    }

    public static String startedClass(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void drain(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // empty
        }
        if (from != null) {
            while (shadowOf(from).getNextStartedActivity() != null) {
                // empty
            }
        }
    }
}
