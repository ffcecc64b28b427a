package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_DetailsRule;
import com.teltarex.fightGroup.fightGroupModule.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;


/** The product screen: details, the rule, starting a group. */
@RunWith(AppTestRunner.class)
public class FightGroup_BusinessModule_Act_GoodsDetailsActivity_ViewTest {
    static final String DETAILS = "TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity?goodsId=";

    @Before
    public void setUp() throws Exception {
        FgSupport.openProduct("P1");
    }

    /** Opens the product as the home list does (route with goodsId) and waits for its details. */
    static Activity openProduct(String id, String title) throws Exception {
        Activity a = FgSupport.open(null, DETAILS + FgSupport.productId(id), null);
        assertTrue("details of " + id + ": " + FgSupport.texts(a), FgSupport.shows(a, title, 5000));
        return a;
    }

    static int orders(String mobile) {
        String mid = FgSupport.mid(mobile);
        int n = 0;
        for (JSONObject o : FgSupport.records("grouporder")) {
            if (mid.equals(o.getString("mid"))) {
                n++;
            }
        }
        return n;
    }

    /** Taps the group button of an open product and returns the pay screen's intent. */
    static Intent startGroup(Activity details) {
        FgSupport.drain(details);
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay).performClick();
        Intent[] next = new Intent[1];
        assertTrue("pay screen; toast " + FgSupport.toast(), AppTestSupport.waitUntil(() -> (next[0] = FgSupport.next(details)) != null, 5000));
        return next[0];
    }

    // FG-03: a member opens a product and starts a group: a wait_pay order is made and the pay
    // screen gets the product and the order number
    @Test
    public void startsGroupAndGoesToPay() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        assertEquals("¥90.0", ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_price)).getText().toString());
        assertEquals("2人拼团", ((TextView) details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_Category)).getText().toString());

        Intent pay = startGroup(details);
        assertEquals(FightGroup_BusinessModule_Act_GoodsPayActivity_View.class.getName(), FgSupport.className(pay));
        String orderNo = pay.getStringExtra("orderId");
        JSONObject stored = FgSupport.storedOrder(orderNo);
        assertNotNull("order " + orderNo, stored);
        assertEquals("wait_pay", stored.getString("orderStatus"));
        assertEquals(FgSupport.mid(mobile), stored.getString("mid"));
        FightGroup_BusinessModule_GoodsInfoBean goods = pay.getExtras().getParcelable("goodsInfoBean");
        assertEquals(90.0, goods.getProductGroupPrice(), 0.001);
    }

    @Test
    public void withoutMemberTheGroupButtonOpensLogin() throws Exception {
        FgSupport.logout();
        assertNull(AppLogin.current());
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        Intent next = startGroup(details);
        assertTrue(FgSupport.className(next), FgSupport.className(next).contains("Loging"));
    }

    /** A product whose group buying has not opened (ashStatus N) starts nothing. */
    @Test
    public void productNotOpenStartsNoGroup() throws Exception {
        String mobile = AppLogin.registerFresh();
        AppLogin.login(mobile, AppLogin.PASSWORD);
        Activity details = openProduct("P2", "50元加油卡充值 单人团");
        FgSupport.drain(details);
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay).performClick();
        AppTestSupport.waitUntil(() -> false, 500);
        assertNull(FgSupport.next(details));
        assertEquals(0, orders(mobile));
    }

    @Test
    public void ruleShowsTheGroupRule() throws Exception {
        Activity details = openProduct("P1", "100元加油卡充值 2人团");
        details.findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_rule).performClick();
        AppTestSupport.waitUntil(() -> false, 300);
        FightGroup_BusinessModule_Dialog_DetailsRule rule = FgSupport.dialog(details, FightGroup_BusinessModule_Dialog_DetailsRule.class);
        assertNotNull(rule);
        assertTrue(AppTestSupport.waitUntil(() -> rule.getView() != null && ((TextView) rule.getView().findViewById(R.id.fightgroupBusinessModuleDialgoDetailsRule_content)).getText().toString().contains("成团"), 5000));
    }
}
