package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The image prompt, built as its callers build it (SkillOrderDetail, Fra_Home, PersonalData). */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragment_ImgTest {
    final List<String> told = new ArrayList<>();

    private CityWide_CommonModule_DialogFragment_Img prompt(int img, String title, String content, String save, String cancel, String confirm, boolean cross) {
        CityWide_CommonModule_DialogFragment_Img dialog = CityWide_CommonModule_DialogFragment_Img.getInstance(img, title, content, save, cancel, confirm, cross);
        dialog.setOnCancelListener(v -> told.add("cancel"));
        dialog.setOnConfirmListener(v -> told.add("confirm"));
        return dialog;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // CW-C-04: the prompt shows its message and tells the caller which button was tapped
    @Test
    public void showsMessageAndTellsTheButton() throws Exception {
        FragmentActivity host = CwScreens.host();
        CityWide_CommonModule_DialogFragment_Img dialog = prompt(R.drawable.citywide_commonmodule_dialog_remind, "亲，您的钻石余额不足", "", "123", "取消", "去充值", true);
        View view = CwScreens.show(host, dialog, "CityWide_CommonModule_DialogFragment_Img");
        assertEquals("亲，您的钻石余额不足", text(view, R.id.dia_titleText));
        assertEquals("123", text(view, R.id.dia_saveText));
        assertEquals("去充值", text(view, R.id.dia_btnConfirm));
        view.findViewById(R.id.dia_btnConfirm).performClick();
        view.findViewById(R.id.dia_btnCancel).performClick();
        assertEquals("[confirm, cancel]", told.toString());
        view.findViewById(R.id.dia_cancleImg).performClick();
        assertTrue(CwScreens.closed(dialog));
        assertEquals("the cross tells nobody", 2, told.size());
    }

    @Test
    public void emptyPartsAreHidden() throws Exception {
        FragmentActivity host = CwScreens.host();
        View view = CwScreens.show(host, prompt(0, "亲，您的账户余额不足~", "<b>余额</b>", "", "", "开启", false), null);
        assertEquals(View.GONE, view.findViewById(R.id.dia_titleImg).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dia_cancleImg).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_saveLayout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dia_btnCancel).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.dia_btnConfirm).getVisibility());
        assertEquals("the content is read as HTML", "余额", text(view, R.id.dia_content));
    }
}
