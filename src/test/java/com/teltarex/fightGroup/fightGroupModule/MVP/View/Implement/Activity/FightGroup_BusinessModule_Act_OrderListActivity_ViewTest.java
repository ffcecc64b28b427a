/*
 * Exercises the member's order list in five ways: reaching it from a product page or by route,
 * cancelling and then deleting an order, paying from a row, a refresh that fails, and the route
 * with no member logged in. Its helpers are shared with other tests. firstTabList finds the 全部
 * tab's list among the fragments, and firstRowShowing polls it for a row containing some text.
 * tapAndConfirm taps a row button and confirms the prompt, and memberWithUnpaidOrder makes a fresh
 * member with one unpaid P1 order through the gateway. Outcomes are checked both on screen and in
 * the gateway's stored order.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment.FightGroup_BusinessModule_Fra_OrderList_View;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** My group orders: the list, cancelling an unpaid order, deleting a failed one, paying from the list. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_OrderListActivity_ViewTest {
    /**
     * Also used by the order detail test to open this list.
     */
    static final String ROUTE = "TeltarexFightGroupRoute://TeltarexFightGroup/OrderListActivity";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so P1, which memberWithUnpaidOrder orders, is opened first.
        FgSupport.openProduct("P1");
    }

    /** The order list of the first tab (全部). */
    static RecyclerView firstTabList(Activity a) {
        // A fragment counts only if it is an order list fragment, its param1 argument is 全部 and
        // its view exists; a tab without a view is passed over.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof FightGroup_BusinessModule_Fra_OrderList_View && "全部".equals(f.getArguments().getString("param1")) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.orderRV);
            }
        }
        // Throwing instead of returning null makes a missing tab fail at the call site.
        throw new AssertionError("no 全部 tab");
    }

    static View firstRowShowing(Activity a, String part) {
        RecyclerView list = firstTabList(a);
        View[] row = new View[1];
        // Polls for up to 5 s while the array keeps the row the lambda found. Returns null if no
        // row shows the text in time, which callers assert against.
        AppTestSupport.waitUntil(() -> (row[0] = FgSupport.rowShowing(a, list, part)) != null, 5000);
        return row[0];
    }

    /** Taps a button of the row, then the confirm button of the prompt it shows. */
    static void tapAndConfirm(Activity a, View row, String button) {
        FgSupport.textView(row, button).performClick();
        // A fixed 200 ms pause, since the condition is never true, so the prompt can be added
        // before the fragments are scanned.
        AppTestSupport.waitUntil(() -> false, 200);
        PublicProject_CommonModule_DialogFragment_Img prompt = null;
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        // Every fragment is scanned and the last matching prompt wins, so with several prompts the
        // last one listed is confirmed.
        for (Fragment f : fs) {
            if (f instanceof PublicProject_CommonModule_DialogFragment_Img) {
                prompt = (PublicProject_CommonModule_DialogFragment_Img) f;
            }
        }
        assertNotNull("prompt for " + button, prompt);
        prompt.getView().findViewById(R.id.dia_btnConfirm).performClick();
    }

    /** A fresh member logged in, with one new (unpaid) order of P1 made at the gateway. */
    static String[] memberWithUnpaidOrder() throws Exception {
        // A new member each time, so orders from other tests never appear in this member's list.
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        // The order is made through a gateway session for this member, not through the screens,
        // and is left unpaid.
        String orderNo = FgSupport.order(FgSupport.session(mobile, AppLogin.PASSWORD), FgSupport.productId("P1")).getString("orderNo");
        return new String[]{mobile, orderNo};
    }

    // From a product's 我的拼团 the member sees an unpaid order (with the product's sales count),
    // cancels it (交易失败) and then deletes it
    @Test
    public void cancelsThenDeletesAnOrder() throws Exception {
        String orderNo = memberWithUnpaidOrder()[1];
        Activity details = FightGroup_BusinessModule_Act_GoodsDetailsActivity_ViewTest.openProduct("P1", "100元加油卡充值 2人团");
        FgSupport.drain(details);
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_mySpellGroup).performClick();
        Activity list = FgSupport.launch(FgSupport.next(details));
        assertEquals(FightGroup_BusinessModule_Act_OrderListActivity_View.class, list.getClass());

        View row = firstRowShowing(list, "待支付");
        assertNotNull("unpaid order listed: " + FgSupport.texts(list), row);
        // The row's sales line must match the live product's saleTotal; a saleTotal of 12 would
        // show 已拼12件.
        assertEquals("已拼" + FgSupport.liveProduct("P1").get("saleTotal") + "件", ((TextView) row.findViewById(R.id.fightgroup_businessmodule_item_orderlist_saleTotal)).getText().toString());
        tapAndConfirm(list, row, "取消订单");
        // The gateway records the cancellation as the status cancle, and the row then reads 交易失败.
        assertTrue(AppTestSupport.waitUntil(() -> "cancle".equals(FgSupport.storedOrder(orderNo).getString("orderStatus")), 5000));
        View cancelled = firstRowShowing(list, "交易失败");
        assertNotNull("shown as failed", cancelled);

        tapAndConfirm(list, cancelled, "删除");
        // Deleting removes the stored order entirely, so the lookup returns null, and the fresh
        // member's list must end empty.
        assertTrue(AppTestSupport.waitUntil(() -> FgSupport.storedOrder(orderNo) == null, 5000));
        AppTestSupport.waitUntil(() -> firstTabList(list).getAdapter().getItemCount() == 0, 3000);
        assertEquals(0, firstTabList(list).getAdapter().getItemCount());
    }

    /** 去支付 on an unpaid order opens the pay screen with that order and its product. */
    @Test
    public void payingFromTheListOpensPayForThatOrder() throws Exception {
        String orderNo = memberWithUnpaidOrder()[1];
        // Opened by route rather than from a product page; the member logged in by
        // memberWithUnpaidOrder owns the order.
        Activity list = FgSupport.open(null, ROUTE, null);
        View row = firstRowShowing(list, "待支付");
        assertNotNull(row);
        FgSupport.drain(list);
        FgSupport.textView(row, "去支付").performClick();
        Intent next = FgSupport.next(list);
        assertEquals(FightGroup_BusinessModule_Act_GoodsPayActivity_View.class.getName(), FgSupport.className(next));
        assertEquals(orderNo, next.getStringExtra("orderId"));
        FightGroup_BusinessModule_GoodsInfoBean goods = next.getExtras().getParcelable("goodsInfoBean");
        assertEquals(90.0, goods.getProductGroupPrice(), 0.001);
        Activity pay = FgSupport.launch(next);
        // The launched pay screen must show the same 90.0 as the parcelled product's group price.
        assertTrue(FgSupport.texts(pay).toString(), FgSupport.shows(pay, "确认支付  ¥90.0", 3000));
    }

    /** A pull-to-refresh whose request fails (the member's session ended meanwhile) still ends. */
    @Test
    public void failedRefreshEnds() throws Exception {
        memberWithUnpaidOrder();
        Activity list = FgSupport.open(null, ROUTE, null);
        assertNotNull(firstRowShowing(list, "待支付"));
        FgSupport.logout();
        // The refresh layout is the list's direct parent.
        SmartRefreshLayout refresh = (SmartRefreshLayout) firstTabList(list).getParent();
        // the reply may end the refresh within one idle step, so its start is recorded as it happens
        AtomicBoolean started = new AtomicBoolean();
        refresh.setOnStateChangedListener((layout, oldState, newState) -> {
            if (newState == RefreshState.Refreshing) {
                started.set(true);
            }
        });
        // Both waits are needed: the first proves a refresh began, and the second that it ended
        // even though its request failed.
        assertTrue(refresh.autoRefresh());
        assertTrue(AppTestSupport.waitUntil(started::get, 2000));
        assertTrue("still refreshing", AppTestSupport.waitUntil(() -> !refresh.isRefreshing(), 5000));
    }

    /** [L] Without a member the route opens the login screen instead. */
    @Test
    public void withoutMemberOpensLogin() throws Exception {
        FgSupport.logout();
        assertNull(AppLogin.current());
        // The route is only resolved here; its target must be a class whose name contains Loging,
        // and FgSupport.next must report nothing.
        Intent next = FgSupport.route(null, ROUTE, null);
        assertNotNull(next);
        assertTrue(FgSupport.className(next), FgSupport.className(next).contains("Loging"));
        assertNull(FgSupport.next(null));
    }
}
