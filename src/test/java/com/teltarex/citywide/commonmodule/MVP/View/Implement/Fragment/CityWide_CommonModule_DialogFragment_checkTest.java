package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The online-reminder confirm with "不再提醒", built as Fra_Home builds it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragment_checkTest {
    final List<String> told = new ArrayList<>();

    private View showReminder(FragmentActivity host, String money) {
        CityWide_CommonModule_DialogFragment_check dialog = CityWide_CommonModule_DialogFragment_check.getInstance(R.drawable.citywide_commonmodule_dialog_remind,
                "开启TA的上线提醒，随时掌控TA的最新动态（" + money + "元/月） 查看详情", "", "不再提醒", "取消", "开启", true);
        dialog.setOnCancelListener(v -> told.add("cancel"));
        dialog.setOnConfirmListener(v -> told.add("confirm"));
        dialog.setOnClickTextListener(v -> told.add("details"));
        dialog.setOnCheckedListener((v, checked) -> told.add("check " + checked));
        return CwScreens.show(host, dialog, "CityWide_CommonModule_DialogFragment_Img");
    }

    // CW-C-05: tick "不再提醒" and confirm: the caller hears both
    @Test
    public void tickDontRemindAndConfirm() throws Exception {
        View view = showReminder(CwScreens.host(), "5");
        assertEquals("不再提醒", ((TextView) view.findViewById(R.id.dia_saveText)).getText().toString());
        ((CheckBox) view.findViewById(R.id.dia_check)).setChecked(true);
        view.findViewById(R.id.dia_btnConfirm).performClick();
        assertEquals("[check true, confirm]", told.toString());
    }

    @Test
    public void onlyTheLastFourCharactersOfTheTitleOpenDetails() throws Exception {
        View view = showReminder(CwScreens.host(), "5");
        TextView title = (TextView) view.findViewById(R.id.dia_titleText);
        Spanned text = (Spanned) title.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals("查看详情", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        spans[0].onClick(title);
        CheckBox box = (CheckBox) view.findViewById(R.id.dia_check);
        box.setChecked(true);
        box.setChecked(false);
        view.findViewById(R.id.dia_btnCancel).performClick();
        assertEquals("[details, check true, check false, cancel]", told.toString());
    }
}
