package com.teltarex.citywide.cityWideModule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.CustomView.PublicProject_CommonModule_ScrollPickerView;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_PublicMsg;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import gateway.Gateway;

/** What the CityWide business-module tests share: routes, logins, gateway look-ups. */
public final class CwBizSupport {
    public static final String R_ = "TeltarexCityWideRoute://TeltarexCityWide/";
    /** The demo member of data.json (balance 500, trade password 123456). */
    public static final String DEMO = "13800000001";
    public static final String DEMO_PROVIDER = "13800000002";

    private CwBizSupport() {
    }

    /** Routes as the app does (from the activity, or the application when null); returns the started intent. */
    public static Intent route(Activity from, String url, Bundle extras) {
        drain(from);
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from != null ? from : RuntimeEnvironment.getApplication(), url, extras);
        Intent next = started(from);
        if (next == null) {
            throw new AssertionError("route " + url + " started nothing");
        }
        return next;
    }

    /** The next activity asked for (from the activity or the application), or null. */
    public static Intent started(Activity from) {
        Intent next = from != null ? shadowOf(from).getNextStartedActivity() : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Waits (letting answers arrive) until the activity or the application asks for a next screen; returns it. */
    public static Intent waitStarted(Activity from) {
        AppTestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return started(from);
    }

    public static Activity open(Activity from, String url, Bundle extras) throws Exception {
        return launch(route(from, url, extras));
    }

    public static Activity open(String url) throws Exception {
        return open(null, url, null);
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity a = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    /**
     * Starts a test as a visitor: the app keeps its member in a static singleton that outlives
     * one test's Application in the sandbox; this drops it as the app's logout does.
     */
    public static void visitor() {
        com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application.getInstance().setUserInfoBean(null);
        com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
    }

    /** The demo member logged in (SMS code tab: its password is too short for the password tab). */
    public static String loginDemo() throws Exception {
        AppLogin.loginWithCode(DEMO);
        return DEMO;
    }

    public static String loginProvider() throws Exception {
        AppLogin.loginWithCode(DEMO_PROVIDER);
        return DEMO_PROVIDER;
    }

    /** A fresh member logged in through the login screen; returns its mobile. */
    public static String loginFresh() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        return mobile;
    }

    public static String mid(String mobile) {
        for (Object o : Gateway.current().backend().records("member")) {
            JSONObject m = AppLogin.json(o);
            if (mobile.equals(m.getString("mobile"))) {
                return m.getString("id");
            }
        }
        return null;
    }

    /** The session token of a member, from a login through the gateway itself (for seeding data). */
    public static String token(String mobile, String password) {
        JSONObject a = AppLogin.call("DDT_TC_MEMBER_LOGIN", AppLogin.params("mobile", mobile, "pswd", password), null);
        return a.getJSONObject("data").getString("token");
    }

    public static JSONObject call(String service, Map<String, String> params, String token) {
        return AppLogin.call(service, params, token);
    }

    /** Records of an entity (newest first) whose field has the value. */
    public static List<JSONObject> records(String entity, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Gateway.current().backend().records(entity)) {
            JSONObject r = AppLogin.json(o);
            if (value == null || value.equals(r.getString(field))) {
                out.add(r);
            }
        }
        return out;
    }

    public static double balance(String mobile) {
        return Gateway.current().backend().balance(mid(mobile), "recharge");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean waitToast(String text) {
        return AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity a) {
        return AppTestSupport.visibleTexts(a);
    }

    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean waitShows(Activity a, String text) {
        return waitShows(a.getWindow().getDecorView(), text);
    }

    /** Waits until the view tree shows the text, letting frames (layout of lists) run meanwhile. */
    public static boolean waitShows(View root, String text) {
        return AppTestSupport.waitUntil(() -> {
            AppTestSupport.advance(20);
            return shows(root, text);
        }, 6000);
    }

    /** The shown view whose text is exactly the text (first in view order), or null. */
    public static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding the text (the text itself or a parent). */
    public static void tapText(View root, String text) {
        View v = textView(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing reacts to a tap on " + text);
        }
        v.performClick();
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) {
                    return cls.cast(c);
                }
            }
        }
        return null;
    }

    /** A framework dialog fragment (android.app) shown by the activity, by class. */
    public static <T extends android.app.Fragment> T appFragment(Activity a, Class<T> cls) {
        a.getFragmentManager().executePendingTransactions();
        for (android.app.Fragment f : a.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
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

    /** Taps the item of an AdapterView (grid, list) in the tree that shows the text. */
    public static void tapItem(View root, String text) {
        List<android.widget.AdapterView> views = new ArrayList<>();
        adapterViews(root, views);
        java.util.Collections.reverse(views);   // the innermost first
        for (android.widget.AdapterView av : views) {
            for (int i = 0; i < av.getChildCount(); i++) {
                View child = av.getChildAt(i);
                if (textView(child, text) != null) {
                    int pos = av.getFirstVisiblePosition() + i;
                    av.performItemClick(child, pos, av.getItemIdAtPosition(pos));
                    return;
                }
            }
        }
        throw new AssertionError("no list item shows " + text + " in " + texts(root));
    }

    private static void adapterViews(View v, List<android.widget.AdapterView> out) {
        if (v instanceof android.widget.AdapterView) {
            out.add((android.widget.AdapterView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                adapterViews(g.getChildAt(i), out);
            }
        }
    }

    /** A skill published for the member through the gateway (as the skill screens send it); returns its id. */
    public static String seedSkill(String token, String sub, String intro) {
        JSONObject a = call("DDT_TC_SKILL_ADD", AppLogin.params("skillCategory", "2", "skillSubCategory", sub,
                "serviceIntroduced", intro, "Price", "60", "Unit", "次"), token);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("seed skill: " + a.getString("msg"));
        }
        return a.getJSONObject("data").getString("id");
    }

    /** A demand of the member stored through the gateway without earnest money; returns its id. */
    public static String seedDemand(String token, String sub) {
        JSONObject a = call("DDT_TC_REQUIRE_REQUIRE_MESS", AppLogin.params("skillCategory", "2", "skillSubCategory", sub,
                "serviceMethod", "offline", "earnestMoney", "0"), token);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("seed demand: " + a.getString("msg"));
        }
        JSONObject d = a.getJSONObject("data");
        return d.containsKey("requireId") ? d.getString("requireId") : d.getString("id");
    }

    /** Taps the row (of a pay-way list) whose text starts with the prefix. */
    public static void tapRowStarting(View root, String prefix) {
        for (String t : texts(root)) {
            if (t.startsWith(prefix)) {
                tapText(root, t);
                return;
            }
        }
        throw new AssertionError("no row starts with " + prefix + " in " + texts(root));
    }

    /** Types the trade password into the app's pay-password dialog (tag payPwdDialog) and confirms. */
    public static void enterTradePassword(Activity host, String pwd) {
        AppTestSupport.waitUntil(() -> false, 100);
        com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd d =
                (com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd)
                        ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("payPwdDialog");
        if (d == null || d.getView() == null) {
            throw new AssertionError("no trade password dialog; toast " + toast());
        }
        ((TextView) d.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_editView)).setText(pwd);
        d.getView().findViewById(com.teltarex.publicproject.commonmodule.R.id.citywideCommonModuleDialogFraPayPwd_confirm).performClick();
    }

    /** The demand's orders (requireorder), newest first. */
    public static List<JSONObject> orders(String requireId) {
        return records("requireorder", "requireId", requireId);
    }

    /** The demo member pays the demo provider for the demand through the gateway (full or deposit). */
    public static JSONObject seedPaidOrder(String token, String requireId, String amount, boolean full) {
        JSONObject a = call("DDT_TC_REQUIRE_ORDER_SAVE", AppLogin.params("requireId", requireId, "serviceMid", mid(DEMO_PROVIDER),
                "paymentMethod", full ? "Full" : "Deposit", "payBalance", amount, "accountType", "balance,", "tradePassword", "123456",
                "unitPrice", amount), token);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("seed order: " + a.getString("msg"));
        }
        return a.getJSONObject("data");
    }

    private static Object[] platformsBefore;

    /** The platform list (AZPTLB) as the platform main screen loads it before it routes on; restorePlatforms puts back what was there. */
    @SuppressWarnings("unchecked")
    public static void loadPlatforms() throws Exception {
        platformsBefore = new Object[]{PublicProject_CommonModule_Application.menuPlatform, PublicProject_CommonModule_Application.menuPlatformNames,
                PublicProject_CommonModule_Application.menuPlatformPosin, PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY};
        PublicProject_CommonModule_Application.menuPlatform = null;
        AppTestSupport.grantAllPermissions();
        Activity ddt = open(null, "TeltarexPlatformRoute://TeltarexPlatform/mainActivity", null);
        for (int i = 0; !ddt.isFinishing() && i < 60; i++) {
            AppTestSupport.advance(500);
            AppTestSupport.waitUntil(ddt::isFinishing, 100);
        }
        if (PublicProject_CommonModule_Application.menuPlatform == null || !ddt.isFinishing()) {
            throw new AssertionError("the platform main screen loaded no platform list");
        }
        drain(ddt);
    }

    @SuppressWarnings("unchecked")
    public static void restorePlatforms() {
        if (platformsBefore != null) {
            PublicProject_CommonModule_Application.menuPlatform = (List) platformsBefore[0];
            PublicProject_CommonModule_Application.menuPlatformNames = (String[]) platformsBefore[1];
            PublicProject_CommonModule_Application.menuPlatformPosin = (Integer[]) platformsBefore[2];
            PublicProject_CommonModule_PublicMsg.ROUTER_MAINACTIVITY = (String) platformsBefore[3];
            platformsBefore = null;
        }
    }

    /** Taps the platform bar of a platform main screen on the slot that shows the named platform. */
    public static void tapPlatform(Activity screen, String name) {
        PublicProject_CommonModule_ScrollPickerView<?> bar = AppTestSupport.find(screen.getWindow().getDecorView(), PublicProject_CommonModule_ScrollPickerView.class);
        if (bar == null || !bar.isShown() || bar.getWidth() == 0) {
            throw new AssertionError("no platform bar shown");
        }
        List<String> names = java.util.Arrays.asList(PublicProject_CommonModule_Application.menuPlatformNames);
        int n = names.size();   // up to three platforms: all visible, the selected one (同城 here) in the centre
        int slot = ((names.indexOf(name) - names.indexOf("同城") + n / 2) % n + n) % n;
        float x = bar.getWidth() * (slot + 0.5f) / n;
        float y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A fresh member logged in whose money is all income: the demo member pays it for a finished order. */
    public static String loginEarner(String amount) throws Exception {
        String mobile = AppLogin.registerFresh();
        String demo = token(DEMO, "123456");
        JSONObject order = call("DDT_TC_REQUIRE_ORDER_SAVE", AppLogin.params("requireId", seedDemand(demo, "21"), "serviceMid", mid(mobile),
                "paymentMethod", "Full", "payBalance", amount, "accountType", "balance,", "tradePassword", "123456", "unitPrice", amount), demo);
        CwOrderSupport.complete(order.getJSONObject("data").getString("orderSn"));
        AppLogin.login(mobile, AppLogin.PASSWORD);
        return mobile;
    }
}
