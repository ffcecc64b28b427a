/*
 * Checks the 首页 tab as the main screen's route opens it with tab=首页. One test waits for at least
 * two products and reads the P1 row's price and group size. It then follows the row's tap to the
 * product page and compares that page with the gateway's live product. The other test makes two
 * group orders from different members, so the rolling notice feed has at least two differing
 * entries, and checks that the notice shown is entry 0.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity.FightGroup_BusinessModule_Act_GoodsDetailsActivity_View;
import com.teltarex.fightGroup.fightGroupModule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The 首页 tab of the group-buy main screen: banners and the product list. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Fra_Home_ViewTest {

    // The products of the gateway are listed with their prices; a tap opens the product, whose
    // page shows its shipping note and sales count (no "null")
    @Test
    public void listsProductsAndOpensOne() throws Exception {
        // Permissions are granted before the main screen is opened, as the main screen's own test
        // also does.
        AppTestSupport.grantAllPermissions();
        Activity main = FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity?tab=首页", null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.homeFrag_recyclerView);
        assertTrue("products listed", AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 5000));
        // The P1 row is found by its title text, so the list's order does not matter.
        View row = FgSupport.rowShowing(main, list, "100元加油卡充值 2人团");
        assertNotNull("row of P1: " + FgSupport.texts(main), row);
        assertEquals("¥90.0", ((TextView) row.findViewById(R.id.fightGroupBusinessModule_HomeFra_price)).getText().toString());
        assertEquals("2人团", ((TextView) row.findViewById(R.id.fightGroupBusinessModule_HomeFra_peopleNum)).getText().toString());
        FgSupport.drain(main);
        row.performClick();
        Intent next = FgSupport.next(main);
        assertNotNull(next);
        assertEquals(FightGroup_BusinessModule_Act_GoodsDetailsActivity_View.class.getName(), FgSupport.className(next));
        // The product is passed by its gateway id under the goodsId extra.
        assertEquals(FgSupport.productId("P1"), next.getStringExtra("goodsId"));
        Activity details = FgSupport.launch(next);
        assertTrue(FgSupport.texts(details).toString(), FgSupport.shows(details, "100元加油卡充值 2人团", 5000));
        // The shipping note and sales count must equal the live product's logisticsInfo and
        // saleTotal; a saleTotal of 7 would read 已拼7件.
        assertEquals(FgSupport.liveProduct("P1").get("logisticsInfo"), ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_shipments)).getText().toString());
        assertEquals("已拼" + FgSupport.liveProduct("P1").get("saleTotal") + "件", ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_endNum)).getText().toString());
        // Any text on the page containing null means an empty field was printed as is.
        for (String t : FgSupport.texts(details)) {
            assertFalse(t, t.contains("null"));
        }
    }

    /** The rolling notice above the list starts with the first group order the gateway lists. */
    @Test
    public void rollingNoticeStartsWithTheFirstEntry() throws Exception {
        AppTestSupport.grantAllPermissions();
        // Orders of P1 by the demo member and P2 by a fresh member give the feed two entries. They
        // must differ, or matching the first entry would prove nothing.
        FgSupport.order(FgSupport.session(FgSupport.DEMO, FgSupport.DEMO_PWD), FgSupport.productId("P1"));
        String mobile = AppLogin.registerFresh();
        FgSupport.order(FgSupport.session(mobile, AppLogin.PASSWORD), FgSupport.productId("P2"));
        // The feed is read straight from the gateway, so the expected first message does not
        // depend on the screen.
        JSONArray notices = FgSupport.call("DDT_TC_COMMON_ROOLINGDATABYINDEX", null).getJSONObject("data").getJSONArray("list");
        String first = notices.getJSONObject(0).getString("msg");
        assertNotEquals(first, notices.getJSONObject(1).getString("msg"));

        Activity main = FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity?tab=首页", null);
        View notice = main.findViewById(R.id.pop_notice);
        // Time advances 10 ms at a time for at most 100 steps, or 1 s, stopping as soon as the
        // notice is visible.
        for (int i = 0; i < 100 && notice.getVisibility() != View.VISIBLE; i++) {
            AppTestSupport.advance(10);
        }
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals(first, ((TextView) main.findViewById(R.id.pop_notice_text)).getText().toString());
    }
}
