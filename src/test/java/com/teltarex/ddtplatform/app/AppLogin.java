package com.teltarex.ddtplatform.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_VerificationLoging_View;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserInfoBean;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_UserInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import gateway.Gateway;

/**
 * Logs a member in through the app's own login screen, as a user would: the route that the login
 * interceptors open (TeltarexPublicProjectRoute://PublicProjectCommonModule/log, the CityWide
 * login screen), the password tab (or the SMS-code tab), mobile and password typed in, the login
 * button tapped; then it waits until the app holds the member (PublicProject_CommonModule_Application's
 * user info and the SharePer login flag) and the screen has gone on (finished or routed on).
 * <p>
 * The app's password tab takes only passwords of 8-20 characters with letters and digits, so the
 * demo members of data.json (123456) log in with {@link #loginWithCode}; fresh members made by
 * {@link #register} with such a password log in with {@link #login}.
 * <p>
 * It empties the queue of started activities before tapping and after the login, so a test's next
 * {@code AppTestSupport.nextStarted} sees only what comes after it.
 */
public final class AppLogin {
    public static final String LOGIN_ROUTE = "TeltarexPublicProjectRoute://PublicProjectCommonModule/log";
    /** A password the app's login and register screens accept (8-20, letters and digits). */
    public static final String PASSWORD = "abc12345";
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private AppLogin() {
    }

    /** A mobile number that no member has yet: "139" + 8 digits. */
    public static String freshMobile() {
        long n = (System.currentTimeMillis() / 10 + COUNTER.incrementAndGet() * 7919L) % 100000000L;
        String mobile = String.format("139%08d", n);
        while (taken(mobile)) {
            n = (n + 1) % 100000000L;
            mobile = String.format("139%08d", n);
        }
        return mobile;
    }

    private static boolean taken(String mobile) {
        for (Object m : Gateway.current().backend().records("member")) {
            if (mobile.equals(json(m).getString("mobile"))) {
                return true;
            }
        }
        return false;
    }

    /** A fresh member registered with {@link #PASSWORD}; returns its mobile. */
    public static String registerFresh() {
        String mobile = freshMobile();
        register(mobile, PASSWORD);
        return mobile;
    }

    /**
     * Registers a member through the gateway's send-code and register services (the ones the
     * app's register screen calls, with its fields), the SMS code read from the gateway.
     * Returns the register answer's data (the member, with its session token).
     */
    public static JSONObject register(String mobile, String password) {
        JSONObject sent = call("DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE", params("mobile", mobile), null);
        if (!sent.getBooleanValue("success")) {
            throw new AssertionError("send code for " + mobile + ": " + sent.getString("msg"));
        }
        JSONObject answer = call("DDT_TC_MEMBER_REGISTER",
                params("mobile", mobile, "password", password, "verifyCode", Gateway.current().codeFor(mobile)), null);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError("register " + mobile + ": " + answer.getString("msg"));
        }
        return answer.getJSONObject("data");
    }

    /** Logs in from the application (as an interceptor does), on the password tab. */
    public static PublicProject_CommonModule_UserInfoBean login(String mobile, String password) throws Exception {
        return login(null, mobile, password);
    }

    /** Logs in from the given screen (null: from the application), on the password tab. */
    public static PublicProject_CommonModule_UserInfoBean login(Activity from, String mobile, String password) throws Exception {
        ActivityController<Activity> controller = openLoginScreen(from);
        FragmentActivity screen = (FragmentActivity) controller.get();
        View page = page(screen, CityWide_UserInfoModule_Fra_PasswordLoging_View.class);
        ((TextView) page.findViewById(R.id.cetUsename)).setText(mobile);
        ((TextView) page.findViewById(R.id.cetPwd)).setText(password);
        return tapLoginAndWait(controller, page, mobile);
    }

    /** Logs in with an SMS code on the code tab: taps "get code", types the code the gateway sent. */
    public static PublicProject_CommonModule_UserInfoBean loginWithCode(String mobile) throws Exception {
        return loginWithCode(null, mobile);
    }

    public static PublicProject_CommonModule_UserInfoBean loginWithCode(Activity from, String mobile) throws Exception {
        ActivityController<Activity> controller = openLoginScreen(from);
        FragmentActivity screen = (FragmentActivity) controller.get();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.desTabLayout);
        tabs.getTabAt(1).select();
        View page = page(screen, CityWide_UserInfoModule_Fra_VerificationLoging_View.class);
        ((TextView) page.findViewById(R.id.cetPhoneNum)).setText(mobile);
        final String before = Gateway.current().codeFor(mobile);
        page.findViewById(R.id.tvGetVerificationCode).performClick();
        if (!AppTestSupport.waitUntil(() -> {
            String code = Gateway.current().codeFor(mobile);
            return code != null && !code.equals(before);
        }, 5000)) {
            throw new AssertionError("no SMS code sent to " + mobile + "; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppTestSupport.waitUntil(() -> false, 300);   // the answer reaches the screen too
        ((TextView) page.findViewById(R.id.cetVerificationCode)).setText(Gateway.current().codeFor(mobile));
        return tapLoginAndWait(controller, page, mobile);
    }

    /** The member the app holds now (null when none). */
    public static PublicProject_CommonModule_UserInfoBean current() {
        return PublicProject_CommonModule_Application.getInstance().getUseInfoVo();
    }

    private static ActivityController<Activity> openLoginScreen(Activity from) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        drainStarted(from);
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from != null ? from : app, LOGIN_ROUTE);
        Intent intent = from != null ? AppTestSupport.nextStarted(from) : shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the login route started nothing");
        }
        ActivityController<Activity> controller = AppTestSupport.launch(intent);
        AppTestSupport.waitUntil(() -> false, 100);
        return controller;
    }

    private static View page(FragmentActivity screen, Class<? extends Fragment> cls) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("login screen has no " + cls.getSimpleName());
    }

    private static PublicProject_CommonModule_UserInfoBean tapLoginAndWait(ActivityController<Activity> controller, View page, final String mobile) {
        final Activity screen = controller.get();
        drainStarted(screen);
        page.findViewById(R.id.tvBtnLoging).performClick();
        boolean done = AppTestSupport.waitUntil(() -> {
            PublicProject_CommonModule_UserInfoBean user = current();
            return user != null && mobile.equals(user.getMobile())
                    && PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_GetUserLogingStatusCache()
                    && (screen.isFinishing() || shadowOf(screen).peekNextStartedActivity() != null);
        }, 15000);
        if (!done) {
            throw new AssertionError("login of " + mobile + " did not finish; toast: " + ShadowToast.getTextOfLatestToast());
        }
        AppTestSupport.advance(400);   // the login-success event is posted 300 ms later
        drainStarted(screen);
        // the screen is done with: closed, so it leaves the (process-wide) EventBus
        controller.pause().stop().destroy();
        return current();
    }

    private static void drainStarted(Activity from) {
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

    /**
     * One gateway service call in-process (token may be null). The gateway's classes, fastjson's
     * among them, come from the test's class loader, not the app's sandbox: its answer is read
     * back through its text.
     */
    public static JSONObject call(String service, Map<String, String> params, String token) {
        try {
            Method call = Gateway.class.getMethod("call", String.class, Map.class, String.class);
            return json(call.invoke(Gateway.current(), service, params, token));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A gateway record (a JSONObject of the test's class loader) as the sandbox's JSONObject. */
    public static JSONObject json(Object gatewayObject) {
        return JSON.parseObject(String.valueOf(gatewayObject));
    }

    /** The gateway's own (live) record of an entity by id, to set up what happened earlier (e.g. a past payment). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> live(String entity, String id) throws Exception {
        Object backend = Gateway.current().backend();
        java.lang.reflect.Field f = backend.getClass().getDeclaredField("tables");
        f.setAccessible(true);
        for (Object o : ((Map<String, List<?>>) f.get(backend)).get(entity)) {
            if (id.equals(String.valueOf(((Map<String, Object>) o).get("id")))) {
                return (Map<String, Object>) o;
            }
        }
        throw new AssertionError("no " + entity + " " + id);
    }

    /** The gateway's own reference answer of a service (from data.json), as plain Map/List: the gateway's classes live outside the app's sandbox. */
    public static Object served(String service) throws Exception {
        java.lang.reflect.Field f = Gateway.current().backend().getClass().getDeclaredField("services");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(Gateway.current().backend())).get(service);
    }

    /** A done entry of the money in or out of the member's account at the gateway (as a payment or a paid recharge writes it). */
    public static void ledger(String mid, String account, String direction, String money, String remark) throws Exception {
        Object backend = Gateway.current().backend();
        Method m = backend.getClass().getDeclaredMethod("ledger", String.class, String.class, String.class, java.math.BigDecimal.class, String.class, String.class, boolean.class);
        m.setAccessible(true);
        synchronized (backend) {
            m.invoke(backend, mid, account, direction, new java.math.BigDecimal(money), remark, null, false);
        }
    }

    public static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
