/*
 * Tests the image prompt built with its constructor and shown over the network-error screen as
 * host. Counters record the taps its cancel and confirm listeners receive. The test checks the
 * title and confirm texts, exactly one tap per button, and that the close image dismisses the
 * prompt.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.fightGroup.FgSupport;
import com.teltarex.fightGroup.commonmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The module's image prompt (nothing in the app opens it). */
@RunWith(AppTestRunner.class)
public class FightGroup_CommonModule_DialogFragment_ImgTest {

    // The prompt shows its words and hands the taps to its listeners
    @Test
    public void showsItsWordsAndAnswersTaps() throws Exception {
        FragmentActivity screen = (FragmentActivity) FgSupport.open(null, "TeltarexFightGroupRoute://TeltarexFightGroupModule/networkError", null);
        // Of the texts given here, only the title and the confirm button's text are checked below.
        FightGroup_CommonModule_DialogFragment_Img prompt = new FightGroup_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi,
                "确认支付此订单？", "", "", "取消", "确认支付", true);
        // taps[0] counts cancel taps and taps[1] counts confirm taps. An array is used because
        // lambdas cannot assign captured locals.
        int[] taps = new int[2];
        prompt.setOnCancelListener(view -> taps[0]++);
        prompt.setOnConfirmListener(view -> taps[1]++);
        prompt.show(screen.getSupportFragmentManager(), "img");
        // Waits 200 ms so the dialog's view is created before getView.
        AppTestSupport.waitUntil(() -> false, 200);
        View v = prompt.getView();
        assertEquals("确认支付此订单？", ((TextView) v.findViewById(R.id.dia_titleText)).getText().toString());
        TextView confirm = (TextView) v.findViewById(R.id.dia_btnConfirm);
        assertEquals("确认支付", confirm.getText().toString());
        confirm.performClick();
        v.findViewById(R.id.dia_btnCancel).performClick();
        // Each button was tapped once, so each counter must read exactly 1.
        assertEquals(1, taps[0]);
        assertEquals(1, taps[1]);
        // The close image is the control expected to dismiss the prompt. isAdded is checked only
        // after a 200 ms wait.
        v.findViewById(R.id.dia_cancleImg).performClick();
        AppTestSupport.waitUntil(() -> false, 200);
        assertTrue(!prompt.isAdded());
    }
}
