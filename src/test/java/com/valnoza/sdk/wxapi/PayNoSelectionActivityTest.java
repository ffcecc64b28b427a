/*
 * Launches the payment-channel screen with the extras its onCreate reads (flag, order, order id)
 * and drives its forms. open() builds an order with merchant M1001, a unique id, a product and an
 * amount. collect() walks the view tree under R.id.body to find the card fields and the pay
 * button. The network tests either run with no pay server and expect the network-failure toast, or
 * start a local HttpServer. In that case they point the static DataManager.HOST at it and restore
 * it in finally. This lets them check both the toast and the exact request body the screen sent.
 */
package com.valnoza.sdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.valnoza.sdk.entities.MerInfo;
import com.valnoza.sdk.entities.Netable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(AppTestRunner.class)
public class PayNoSelectionActivityTest {

    private Activity open(int flag) throws Exception {
        Netable order = new Netable();
        MerInfo merchant = new MerInfo();
        merchant.setMerid("M1001");
        order.setMerinfo(merchant);
        // nanoTime keeps each order id distinct across tests; the refusal test only checks the "P"
        // prefix.
        order.setOrderid("P" + System.nanoTime());
        order.setProductname("加油卡充值");
        order.setPaymoney("100.00");
        // nothing in the app opens it: the extras its onCreate reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNoSelectionActivity.class)
                .putExtra(PayNoSelectionActivity.ACTION_FLAG, flag)
                .putExtra(PayNoSelectionActivity.VERIFI, order)
                .putExtra(PayNoSelectionActivity.ORDER_ID, order.getOrderid());
        Activity activity = AppTestSupport.launch(intent).get();
        // The condition never holds, so this call is used only for its pause, letting work the
        // screen posted after launch run.
        AppTestSupport.waitUntil(() -> false, 100);
        return activity;
    }

    /**
     * Pre-order depth-first walk, so out follows on-screen child order; a matching ViewGroup is
     * both added and searched.
     */
    private static <T extends View> void collect(View view, Class<T> cls, List<T> out) {
        if (cls.isInstance(view)) {
            out.add(cls.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }

    private static List<EditText> inputs(Activity activity) {
        List<EditText> out = new java.util.ArrayList<>();
        // If body is absent, findViewById gives null, and since isInstance(null) is false the list
        // is simply empty.
        collect(activity.findViewById(com.teltarex.ddtplatform.app.R.id.body), EditText.class, out);
        return out;
    }

    private static Button payButton(Activity activity) {
        List<Button> out = new java.util.ArrayList<>();
        collect(activity.findViewById(com.teltarex.ddtplatform.app.R.id.body), Button.class, out);
        // The pay button is taken as the last Button in tree order; with no Button, get(-1)
        // throws.
        return out.get(out.size() - 1);
    }

    // Bank card quick pay — the order shows, the card is entered, and the third-party
    // channel answers unpaid: the user is told and stays on the pay form.
    @Test
    public void bankCardPayAnswersUnpaid() throws Exception {
        Activity activity = open(PayNoSelectionActivity.Flag_bank);
        List<String> texts = AppTestSupport.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(AppTestSupport.list("商品：加油卡充值", "金额：100.00 元", "帮助")));
        // Values go to the fields by position: card number, name, ID number, mobile. This needs at
        // least four EditTexts, or get(i) throws.
        String[] values = {"6222020200112233445", "张三", "110101199001011234", "13912345678"};
        List<EditText> fields = inputs(activity);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        payButton(activity).performClick();
        // waitUntil returns true once the toast matches within 5000 ms; a false return fails the
        // assertion.
        assertTrue(AppTestSupport.waitUntil(() -> "网络不给力，支付未完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(AppTestSupport.visibleTexts(activity).contains("支付成功"));
    }

    // A pay server that refuses the payment: its message is shown and the order stays unpaid;
    // the request carries the order, the channel and the card entered.
    @Test
    public void refusedByThePayServer() throws Exception {
        final List<String> asked = new java.util.ArrayList<>();
        // Port 0 lets the OS pick a free port, read back through getAddress().getPort() when HOST
        // is set.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pay", exchange -> {
            // Runs on the server's own thread and records each request body decoded as UTF-8;
            // asked is read only after the toast wait.
            asked.add(new String(readAll(exchange.getRequestBody()), "UTF-8"));
            byte[] answer = "{\"code\":\"1001\",\"message\":\"卡内余额不足\"}".getBytes("UTF-8");
            // The exact body length must be sent in the headers before the body is written.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // HOST is a static field shared by every test, so its old value is kept and put back in
        // finally even when an assertion fails.
        String before = com.valnoza.sdk.util.DataManager.HOST;
        com.valnoza.sdk.util.DataManager.HOST = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Activity activity = open(PayNoSelectionActivity.Flag_bank);
            String[] values = {"6222020200112233445", "张三", "110101199001011234", "13912345678"};
            List<EditText> fields = inputs(activity);
            for (int i = 0; i < values.length; i++) {
                fields.get(i).setText(values[i]);
            }
            payButton(activity).performClick();
            assertTrue(AppTestSupport.waitUntil(() -> "卡内余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertFalse(AppTestSupport.visibleTexts(activity).contains("支付成功"));
            assertEquals(1, asked.size());
            // The body is form-encoded with merid first, then the order id, so the prefix check
            // covers merchant and order together.
            assertTrue(asked.get(0), asked.get(0).startsWith("merid=M1001&orderid=P"));
            // paychannel=1 goes with Flag_bank here; the trailing & means more parameters follow
            // the card number.
            assertTrue(asked.get(0), asked.get(0).contains("&paymoney=100.00&paychannel=1&cardno=6222020200112233445&"));
        } finally {
            com.valnoza.sdk.util.DataManager.HOST = before;
            server.stop(0);
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1 at end of stream.
     */
    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // An empty field is refused with its name before anything is sent.
    @Test
    public void emptyCardNumberIsRefused() throws Exception {
        Activity activity = open(PayNoSelectionActivity.Flag_credit);
        payButton(activity).performClick();
        // Checked at once with no wait, so the empty-field check happens on the click itself,
        // before any request is sent.
        assertEquals("银行卡号不能为空", ShadowToast.getTextOfLatestToast());
    }

    // "帮助" opens the channel's help; without a pay server it says there is none.
    @Test
    public void helpWithoutAServer() throws Exception {
        Activity activity = open(PayNoSelectionActivity.Flag_bank);
        activity.findViewById(com.teltarex.ddtplatform.app.R.id.zsht_head_right).performClick();
        AppTestSupport.waitUntil(() -> false, 100);
        // Only found if the screen adds the help dialog under the tag "help"; otherwise help is
        // null and the next lines throw.
        DialogFragment help = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("help");
        List<String> texts = new java.util.ArrayList<>();
        List<android.widget.TextView> views = new java.util.ArrayList<>();
        collect(help.getView(), android.widget.TextView.class, views);
        for (android.widget.TextView v : views) {
            texts.add(v.getText().toString());
        }
        // List equality means these two TextViews, in this order, and no others.
        assertEquals(AppTestSupport.list("支付帮助", "暂无帮助信息"), texts);
    }

    // Game cards: the denominations can't be fetched, so no card form opens.
    @Test
    public void gameCardsWithoutAnswer() throws Exception {
        Activity activity = open(PayNoSelectionActivity.Flag_play);
        assertTrue(AppTestSupport.waitUntil(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // No EditText under body means no card form was built after the failed fetch.
        assertTrue(inputs(activity).isEmpty());
    }

    // A paid order (flag success) shows the result page with product and amount, without help.
    @Test
    public void successPage() throws Exception {
        // The order is left empty, so the product and amount shown come from the PRODUCT_NAME and
        // PAY_MONEY extras.
        Netable order = new Netable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNoSelectionActivity.class)
                .putExtra(PayNoSelectionActivity.ACTION_FLAG, PayNoSelectionActivity.Flag_success)
                .putExtra(PayNoSelectionActivity.VERIFI, order)
                .putExtra(PayNoSelectionActivity.PRODUCT_NAME, "加油卡充值")
                .putExtra(PayNoSelectionActivity.PAY_MONEY, "100.00");
        Activity activity = AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 100);
        List<String> texts = AppTestSupport.visibleTexts(activity);
        // Exact equality also shows that no help text is visible on the success page.
        assertEquals(AppTestSupport.list("支付成功", "商品：加油卡充值", "金额：100.00 元"), texts);
    }
}
