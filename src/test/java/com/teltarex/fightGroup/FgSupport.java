package com.teltarex.fightGroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_IntentUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gateway.Gateway;

/** What the FightGroup tests share: routing as the module does, the demo member, gateway set-up. */
public final class FgSupport {
    /** data.json's demo member: balance 500, trade password 123456. */
    public static final String DEMO = "13800000001";
    public static final String DEMO_PWD = "123456";

    private FgSupport() {
    }

    /** Routes as the module's screens do (FightGroup_CommonModule_IntentUtil), from an activity or the application. */
    public static Intent route(Activity from, String url, Bundle extras) {
        drain(from);
        new FightGroup_CommonModule_IntentUtil().intent_RouterTo(from != null ? from : RuntimeEnvironment.getApplication(), url, extras);
        return next(from);
    }

    /** The next started activity (from the activity or the application), or null. */
    public static Intent next(Activity from) {
        Intent next = from != null ? shadowOf(from).getNextStartedActivity() : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    public static void drain(Activity from) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // empty
        }
        if (from != null) {
            while (shadowOf(from).getNextStartedActivity() != null) {
                // empty
            }
        }
    }

    public static Activity open(Activity from, String url, Bundle extras) throws Exception {
        Intent intent = route(from, url, extras);
        if (intent == null) {
            throw new AssertionError("route " + url + " started nothing");
        }
        return launch(intent);
    }

    public static Activity launch(Intent intent) throws Exception {
        Activity a = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 300);
        return a;
    }

    public static String className(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    public static List<String> texts(Activity a) {
        return AppTestSupport.visibleTexts(a);
    }

    /** Waits until a shown text of the screen contains the part. */
    public static boolean shows(Activity a, String part, long millis) {
        return AppTestSupport.waitUntil(() -> {
            for (String t : texts(a)) {
                if (t.contains(part)) {
                    return true;
                }
            }
            return false;
        }, millis);
    }

    /** The shown TextView whose text contains the part, or null. */
    public static TextView textView(View root, String part) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = textView(g.getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger does: the tap goes to the nearest clickable view that holds it. */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppTestSupport.waitUntil(() -> false, 100);
    }

    /** Lays out the screen at a phone size so list rows get bound. */
    public static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        AppTestSupport.waitUntil(() -> false, 50);
    }

    /** The first row of the list bound, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The row of the list (its direct child) that shows a text containing the part, or null. */
    public static View rowShowing(Activity a, RecyclerView list, String part) {
        layout(a);
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < Math.max(count, 1); position++) {
            if (count > 0) {
                list.scrollToPosition(position);
                layout(a);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View r = list.getChildAt(i);
                if (r.isShown() && textView(r, part) != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A dialog fragment of the activity by class, shown, or null. */
    public static <T extends Fragment> T dialog(Activity a, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Logs out as the app does (its logOut): the member stays logged in across tests otherwise. */
    public static void logout() {
        new com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement().logOut();
    }

    /** Logs the demo member in through the app's login screen (SMS-code tab). */
    public static void loginDemo() throws Exception {
        AppLogin.loginWithCode(DEMO);
    }

    // ------------------------------------------------------------------ gateway

    /**
     * One gateway call in-process. The gateway's classes (and the fastjson they use) come from the
     * test JVM's own class loader, not Robolectric's: its answers are read back as JSON text.
     */
    public static JSONObject call(String service, String token, String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        try {
            Object answer = Gateway.class.getMethod("call", String.class, Map.class, String.class).invoke(Gateway.current(), service, m, token);
            return JSON.parseObject(answer.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies of the gateway's records of an entity, newest first. */
    public static List<JSONObject> records(String entity) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Gateway.current().backend().records(entity)) {
            out.add(JSON.parseObject(o.toString()));
        }
        return out;
    }

    /** A session token of the member, from the gateway's login service. */
    public static String session(String mobile, String password) {
        JSONObject a = call("DDT_TC_MEMBER_LOGIN", null, "mobile", mobile, "pswd", password);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("login " + mobile + ": " + a.getString("msg"));
        }
        return a.getJSONObject("data").getString("token");
    }

    /** A new wait_pay order of the product for the member of the session, made at the gateway. */
    public static JSONObject order(String token, String productId) {
        JSONObject a = call("DDT_GROUP_ORDER_SEND", token, "productId", productId);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("order " + productId + ": " + a.getString("msg"));
        }
        return a.getJSONObject("data");
    }

    /** Pays the order from the member's balance at the gateway, with the trade password. */
    public static JSONObject pay(String token, String orderNo, String tradePassword) {
        JSONObject a = call("DDT_GROUP_ORDER_PAY", token, "orderNo", orderNo, "accountType", "brokerage,balance,income,", "password", tradePassword);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("pay " + orderNo + ": " + a.getString("msg"));
        }
        return a.getJSONObject("data");
    }

    /** A default fuel card for the member of the session, added at the gateway (with its SMS code). */
    public static JSONObject defaultFuelCard(String token, String mobile, String cardNo) {
        call("DDT_TC_MEMBER_GETVALIDCODE_SESSION", token, "mobile", mobile);
        JSONObject a = call("DDT_FUEL_USER_ADD", token, "mobile", mobile, "validCode", Gateway.current().codeFor(mobile),
                "fuelCard", cardNo, "fuelName", "演示用户", "fuelCardType", "1", "defaultFlag", "Y");
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("fuel card: " + a.getString("msg"));
        }
        return a.getJSONObject("data");
    }

    /** The gateway's stored group order. */
    public static JSONObject storedOrder(String orderNo) {
        for (JSONObject o : records("grouporder")) {
            if (orderNo.equals(o.getString("orderNo"))) {
                return o;
            }
        }
        return null;
    }

    public static String mid(String mobile) {
        for (JSONObject m : records("member")) {
            if (mobile.equals(m.getString("mobile"))) {
                return m.getString("id");
            }
        }
        throw new AssertionError("no member " + mobile);
    }

    /** Gives the member trade password 123456 and money in the balance at the gateway (as a paid recharge would). */
    public static void credit(String mobile, String money) throws Exception {
        call("DDT_TC_MEMBER_UPDATETRADEPSWD", session(mobile, AppLogin.PASSWORD), "newPswd", DEMO_PWD);
        AppLogin.ledger(mid(mobile), "recharge", "in", money, "充值");
    }

    public static double balance(String mobile) {
        return Gateway.current().backend().balance(mid(mobile), "recharge");
    }

    /**
     * The gateway's live product record (P1 is id 1, P2 id 2). data.json has every product with
     * ashStatus "N", which the module shows as "未开始" (group buying not open) and where its group
     * button does nothing: tests that start a group open the product ("Y").
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> liveProduct(String id) throws Exception {
        Object backend = Gateway.current().backend();
        Field f = backend.getClass().getDeclaredField("tables");
        f.setAccessible(true);
        Map<String, List<?>> tables = (Map<String, List<?>>) f.get(backend);
        for (Object o : tables.get("product")) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (id.equals(String.valueOf(p.get("id"))) || productId(id).equals(String.valueOf(p.get("id")))) {
                return p;
            }
        }
        throw new AssertionError("no product " + id);
    }

    public static void openProduct(String id) throws Exception {
        liveProduct(id).put("ashStatus", "Y");
    }

    /** The id and productId (numbers) of data.json's product P1 / P2. */
    public static String productId(String id) {
        return id.substring(1);
    }
}
