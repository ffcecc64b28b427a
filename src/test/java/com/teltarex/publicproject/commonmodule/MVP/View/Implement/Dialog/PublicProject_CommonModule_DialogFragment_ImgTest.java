/*
 * Tests the image prompt dialog as its callers set it up: an icon, a title, two empty texts,
 * cancel and confirm labels, and in one case a flag that shows the close icon. The buttons only
 * hand the tap to the listener set for them, and any closing is left to that listener. The close
 * icon closes the prompt by itself. With empty texts the content view is GONE.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import static com.teltarex.publicproject.commonmodule.PublicProjectTests.host;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.show;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.showing;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.tap;
import static com.teltarex.publicproject.commonmodule.PublicProjectTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.publicproject.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The image prompt, built as its callers build it (FG GoodsPay "确认支付此订单？", FG OrderList
 * "您确定要取消该订单？" with the close icon).
 */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_DialogFragment_ImgTest {

    // Answer a confirm/cancel image prompt
    @Test
    public void confirmGoesToTheCallerWhichCloses() {
        FragmentActivity host = host();
        // No flag is passed here, so the close icon stays hidden.
        final PublicProject_CommonModule_DialogFragment_Img prompt = new PublicProject_CommonModule_DialogFragment_Img(
                R.drawable.fightgroup_commonmodule_icon_notifi, "确认支付此订单？", "", "", "取消", "确认支付");
        AtomicInteger confirmed = new AtomicInteger();
        // The listener counts the tap and dismisses the prompt itself, as a caller does, so the
        // prompt closing comes from this listener.
        prompt.setOnConfirmListener(v -> {
            confirmed.incrementAndGet();
            prompt.dismiss();
        });
        show(host, prompt, "payDialog");

        assertEquals("确认支付此订单？", text(prompt, R.id.dia_titleText).getText().toString());
        assertEquals("确认支付", text(prompt, R.id.dia_btnConfirm).getText().toString());
        // Because of the empty text arguments, the content view is hidden.
        assertEquals(View.GONE, text(prompt, R.id.dia_content).getVisibility());
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.dia_cancleImg).getVisibility());

        tap(prompt, R.id.dia_btnConfirm);
        // The tap reached the listener exactly once, and the prompt closed through the listener's
        // dismiss.
        assertEquals(1, confirmed.get());
        assertFalse(showing(prompt));
    }

    /**
     * The buttons only forward the tap (without a listener "取消" leaves the prompt up); the close
     * icon, shown when asked, closes it without calling the cancel listener.
     */
    @Test
    public void buttonsForwardAndCloseIconDismisses() {
        FragmentActivity host = host();
        PublicProject_CommonModule_DialogFragment_Img prompt = new PublicProject_CommonModule_DialogFragment_Img(
                R.drawable.fightgroup_commonmodule_dialog_remind, "您确定要取消该订单？", "", "", "取消", "确定", true);
        show(host, prompt, "cancelOrder");

        // No cancel listener is set yet, so the tap is only forwarded and the prompt stays up.
        tap(prompt, R.id.dia_btnCancel);
        assertTrue(showing(prompt));

        AtomicInteger cancelled = new AtomicInteger();
        // The listener is set before the close icon is tapped so the count at the end can show the
        // icon does not call it.
        prompt.setOnCancelListener(v -> cancelled.incrementAndGet());
        assertEquals(View.VISIBLE, prompt.getView().findViewById(R.id.dia_cancleImg).getVisibility());
        tap(prompt, R.id.dia_cancleImg);
        assertFalse(showing(prompt));
        // The close icon dismissed the prompt while the cancel count stayed at zero.
        assertEquals(0, cancelled.get());
    }
}
