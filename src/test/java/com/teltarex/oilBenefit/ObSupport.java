package com.teltarex.oilBenefit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gateway.Gateway;

/** What the OilBenefit tests share: routes as the app takes them, members, gateway look-ups. */
public final class ObSupport {
    public static final String ROUTE = "TeltarexOilBenefitRoute://TeltarexOilBenefit/";

    private ObSupport() {
    }

    /** A member that the app holds after logging in through its login screen, with its session token. */
    public static final class Member {
        public final String mobile;
        public final String token;
        public final String id;

        Member(String mobile, String token, String id) {
            this.mobile = mobile;
            this.token = token;
            this.id = id;
        }
    }

    public static final String DEMO = "13800000001";

    /** The demo member of data.json (balance 500, trade password 123456) once the app has logged it in; no token. */
    public static Member demo() {
        return new Member(DEMO, null, member(DEMO).getString("id"));
    }

    /** A fresh member, registered and logged in through the app's login screen. */
    public static Member loginFresh() throws Exception {
        String mobile = AppLogin.freshMobile();
        JSONObject data = AppLogin.register(mobile, AppLogin.PASSWORD);
        AppLogin.login(mobile, AppLogin.PASSWORD);
        return new Member(mobile, data.getString("token"), member(mobile).getString("id"));
    }

    /** The app as a visitor sees it: no member held (the app's singleton outlives a test's Application). */
    public static void visitor() {
        PublicProject_CommonModule_Application.getInstance().setUserInfoBean(null);
        PublicProject_CommonModule_SharePer_UserInfo.getInstance().sharePre_PutUserLogingStatusCache(false);
    }

    /** All records of a gateway entity, newest first, as the test's JSONObjects. */
    public static List<JSONObject> records(String entity) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Gateway.current().backend().records(entity)) {
            out.add(AppLogin.json(o));
        }
        return out;
    }

    /** A fresh member registered (as the register screen does) with the inviter's mobile as reference; its mobile. */
    public static String registerInvited(String inviterMobile) {
        String mobile = AppLogin.freshMobile();
        AppLogin.call("DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE", AppLogin.params("mobile", mobile), null);
        JSONObject a = AppLogin.call("DDT_TC_MEMBER_REGISTER", AppLogin.params("mobile", mobile, "password", AppLogin.PASSWORD,
                "verifyCode", Gateway.current().codeFor(mobile), "reference", inviterMobile), null);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("register: " + a.getString("msg"));
        }
        return mobile;
    }

    /** Routes as the app does (from the activity, or from the application when null); the started intent. */
    public static Intent route(Activity from, String url, Bundle extras) {
        drain(from);
        android.content.Context ctx = from != null ? from : RuntimeEnvironment.getApplication();
        if (extras == null) {
            PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(ctx, url);
        } else {
            PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(ctx, url, extras);
        }
        return next(from);
    }

    /** The next screen the app started (from the activity or the application), or an AssertionError. */
    public static Intent next(Activity from) {
        Intent next = from != null ? AppTestSupport.nextStarted(from) : null;
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("nothing started; toast: " + toast());
        }
        return next;
    }

    /** Brings the screen of an intent up and lets its first requests answer. */
    public static Activity launch(Intent intent) throws Exception {
        Activity a = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 400);
        return a;
    }

    public static Activity open(Activity from, String url, Bundle extras) throws Exception {
        return launch(route(from, url, extras));
    }

    public static String started(Intent intent) {
        if (intent == null) {
            return null;
        }
        String c = intent.getComponent().getClassName();
        return c.substring(c.lastIndexOf('.') + 1);
    }

    public static JSONObject member(String mobile) {
        for (Object o : Gateway.current().backend().records("member")) {
            JSONObject m = AppLogin.json(o);
            if (mobile.equals(m.getString("mobile"))) {
                return m;
            }
        }
        return null;
    }

    /** The member's records of one gateway entity (field mid), newest first. */
    public static List<JSONObject> mine(String entity, Member m) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : Gateway.current().backend().records(entity)) {
            JSONObject r = AppLogin.json(o);
            if (m.id.equals(r.getString("mid"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Calls a gateway service as the member (to set up what another job's screen would have made). */
    public static JSONObject call(Member m, String service, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        JSONObject answer = AppLogin.call(service, p, m.token);
        if (!answer.getBooleanValue("success")) {
            throw new AssertionError(service + ": " + answer.getString("msg"));
        }
        return answer;
    }

    /** A default fuel card of the member, added as the fuel-card screen adds one (with an SMS code). */
    public static JSONObject addFuelCard(Member m, String cardNo) {
        call(m, "DDT_TC_MEMBER_SENDOLDMOBILECODE", "mobile", m.mobile);
        String code = Gateway.current().codeFor(m.mobile);
        return call(m, "DDT_FUEL_USER_ADD", "fuelCard", cardNo, "fuelCardType", "ZGSH", "fuelName", "张三",
                "mobile", m.mobile, "defaultFlag", "Y", "validCode", code).getJSONObject("data");
    }


    /** The first package page of the recharge screen (the member's own level), once its packages are shown. */
    public static View rechargePage(Activity recharge) {
        FragmentActivity fa = (FragmentActivity) recharge;
        boolean shown = AppTestSupport.waitUntil(() -> {
            Fragment f = fragment(fa, com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_View.class);
            return f != null && f.getView() != null
                    && ((android.support.v7.widget.RecyclerView) f.getView().findViewById(com.teltarex.oilBenefit.fightGroupModule.R.id.setmeal_recyclerview)).getChildCount() > 0;
        }, 5000);
        if (!shown) {
            throw new AssertionError("no packages on the recharge screen; shown: " + AppTestSupport.visibleTexts(recharge));
        }
        AppTestSupport.waitUntil(() -> false, 200);
        return fragment(fa, com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment.OilBenefit_BusinessModule_Fra_OilCardRecharge_View.class).getView();
    }

    /** Taps the package of the given name (as shown on its row) on a recharge page. */
    public static void pickPackage(View page, String name) {
        android.support.v7.widget.RecyclerView meals = (android.support.v7.widget.RecyclerView) page.findViewById(com.teltarex.oilBenefit.fightGroupModule.R.id.setmeal_recyclerview);
        for (int i = 0; i < meals.getChildCount(); i++) {
            View row = meals.getChildAt(i);
            if (name.equals(text(row, com.teltarex.oilBenefit.fightGroupModule.R.id.setmeal_name))
                    || name.equals(text(row, com.teltarex.oilBenefit.fightGroupModule.R.id.sel_setmeal_name))) {
                row.findViewById(com.teltarex.oilBenefit.fightGroupModule.R.id.parent_layout).performClick();
                AppTestSupport.waitUntil(() -> false, 200);
                return;
            }
        }
        throw new AssertionError("no package " + name);
    }

    /**
     * The order-confirm intent the recharge screen builds: opens the recharge route, picks the
     * named package and taps pay.
     */
    public static Intent verifyIntent(String packageName) throws Exception {
        Activity recharge = open(null, ROUTE + "OilCardRechargeActivity", null);
        View page = rechargePage(recharge);
        pickPackage(page, packageName);
        drain(recharge);
        page.findViewById(com.teltarex.oilBenefit.fightGroupModule.R.id.pay_btn).performClick();
        return next(recharge);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of the list at the position, bound and laid out (the list measured at a phone's width). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        android.support.v7.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The rows of a recharge plan (the DetailPhoneAndFuelCardList screen) once it lists its periods: "第N期 state date card" each. */
    public static List<String> plan(Activity plan, int periods) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) plan.findViewById(com.teltarex.citywide.userinfomodule.R.id.emptyRecycle);
        if (!AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == periods, 5000)) {
            throw new AssertionError("no " + periods + " periods; shown: " + AppTestSupport.visibleTexts(plan));
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < periods; i++) {
            View row = row(list, i);
            rows.add((text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_youka_detail_num) + " "
                    + text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_youka_detail_state) + " "
                    + text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_youka_detail_time) + " "
                    + text(row, com.teltarex.citywide.userinfomodule.R.id.tv_item_youka_detail_card)).trim());
        }
        return rows;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shows(Activity a, String text) {
        for (String t : AppTestSupport.visibleTexts(a)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean waitShows(Activity a, String text) {
        return AppTestSupport.waitUntil(() -> shows(a, text), 5000);
    }

    /** Waits for a text while letting the clock run (the location client answers on a timer). */
    public static boolean waitShowsAdvancing(Activity a, String text) {
        for (int i = 0; i < 60; i++) {
            if (AppTestSupport.waitUntil(() -> shows(a, text), 100)) {
                return true;
            }
            AppTestSupport.advance(500);
        }
        return false;
    }

    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> cls) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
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
