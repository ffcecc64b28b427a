package com.teltarex.citywide.userinfomodule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import gateway.Gateway;

/** What the CityWide user-module tests of the money, card and service screens share. */
public final class CwWalletSupport {
    public static final String DEMO = "13800000001";

    private CwWalletSupport() {
    }

    /** Routes as the app does (from the activity, or the application when null), with the caller's extras; the started intent. */
    public static Intent route(Activity from, String url, Bundle extras, int requestCode) {
        drain(from);
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(from != null ? from : RuntimeEnvironment.getApplication(), url, extras, requestCode);
        Intent next = from != null ? AppTestSupport.nextStarted(from) : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("route " + url + " started nothing");
        }
        return next;
    }

    public static Activity open(String url) throws Exception {
        return open(null, url, null);
    }

    /** Routes and brings the started screen up, letting its first requests answer. */
    public static Activity open(Activity from, String url, Bundle extras) throws Exception {
        return launch(route(from, url, extras, -1));
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity a = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    /** A fresh member (password AppLogin.PASSWORD) logged in through the login screen; its mobile. */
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
        throw new AssertionError("no member " + mobile);
    }

    public static double balance(String mobile, String account) {
        return Gateway.current().backend().balance(mid(mobile), account);
    }

    /** A session token for the member, from the gateway's login service (for setting up data). */
    public static String token(String mobile, String password) {
        JSONObject answer = AppLogin.call("DDT_TC_MEMBER_LOGIN", params("mobile", mobile, "pswd", password), null);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError("login " + mobile + ": " + answer.getString("msg"));
        }
        return answer.getJSONObject("data").getString("token");
    }

    /** The demo member pays the demo provider an order of the amount from its balance and confirms it: the provider's income. */
    public static void providerEarns(String amount) {
        String token = token(DEMO, "123456");
        CwOrderSupport.complete(CwBizSupport.seedPaidOrder(token, CwBizSupport.seedDemand(token, "21"), amount, true).getString("orderSn"));
    }

    /** Binds a bank card for the member straight through the gateway (code sent and typed as the app does). */
    public static JSONObject addBankCard(String token, String mobile, String cardNo) {
        Gateway g = Gateway.current();
        AppLogin.call("DDT_TC_MEMBER_GETVALIDCODE_SESSION", params("bizType", "ddt", "type", "memberCard"), token);
        JSONObject answer = AppLogin.call("DDT_TC_MEMBER_BANK_ADDCARD", params("realName", "张三", "bankName", "工商银行", "bankSubName", "北京分行",
                "cardNo", cardNo, "isDefault", "Y", "validCode", g.codeFor(mobile), "code", "ICBC"), token);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError("add card: " + answer.getString("msg"));
        }
        return answer;
    }

    /** The member's records of an entity (field mid). */
    public static List<JSONObject> mine(String entity, String mobile) {
        String mid = mid(mobile);
        List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : Gateway.current().backend().records(entity)) {
            JSONObject r = AppLogin.json(o);
            if (mid.equals(r.getString("mid"))) {
                out.add(r);
            }
        }
        return out;
    }

    public static java.util.Map<String, String> params(String... kv) {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Taps the filter chip at position, which must read name. */
    public static void chip(android.support.v7.widget.RecyclerView filter, int position, String name) {
        TextView chip = (TextView) row(filter, position).findViewById(R.id.citywideItemSearchHistory_hotClassifyName);
        org.junit.Assert.assertEquals(name, chip.getText().toString());
        chip.performClick();
    }

    /** The row views a RecyclerView shows now. */
    public static android.view.View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return h.itemView;
    }

    /** The texts of every window on screen (activities, dialogs, popups), in window order. */
    @SuppressWarnings("unchecked")
    public static String windowTexts() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        StringBuilder b = new StringBuilder();
        for (View root : new java.util.ArrayList<>((List<View>) views.get(instance))) {
            if (root.isShown()) {
                texts(root, b);
            }
        }
        return b.toString();
    }

    /** Waits until some window on screen (a detail popup, say) shows the text; the texts of every window then. */
    public static String waitWindowShows(String text) throws Exception {
        AppTestSupport.waitUntil(() -> {
            try {
                return windowTexts().contains(text);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 5000);
        return windowTexts();
    }

    /**
     * In a wallet list by day: the first day's header (tvTitleDetails) ends with the sum, and its newest record
     * (in the day's list rowsId), tapped, opens the detail popup, which shows the label followed by a date.
     */
    public static void expectPopup(Activity a, int rowsId, String sum, String label) throws Exception {
        View day = row((android.support.v7.widget.RecyclerView) a.findViewById(R.id.emptyRecycle), 0);
        String header = ((TextView) day.findViewById(R.id.tvTitleDetails)).getText().toString();
        if (!header.matches(".*" + sum + "(\\.00)?")) {
            throw new AssertionError("day header: " + header);
        }
        row((android.support.v7.widget.RecyclerView) day.findViewById(rowsId), 0).performClick();
        String popup = waitWindowShows(label);
        if (!popup.matches("(?s).*" + label + "\\d{4}-\\d\\d-\\d\\d.*")) {
            throw new AssertionError("popup: " + popup);
        }
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), b);
            }
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast to read text; fails with the toast shown otherwise. */
    public static void expectToast(String text) {
        if (!AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000)) {
            throw new AssertionError("expected toast <" + text + "> but was <" + toast() + ">");
        }
    }

    public static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }

    public static boolean shows(Activity a, String text) {
        List<String> texts = AppTestSupport.visibleTexts(a);
        for (String t : texts) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean waitShows(Activity a, String text) {
        return AppTestSupport.waitUntil(() -> shows(a, text), 5000);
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
