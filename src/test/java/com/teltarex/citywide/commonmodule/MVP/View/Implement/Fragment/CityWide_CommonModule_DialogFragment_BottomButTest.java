/*
 * Robolectric tests for the bottom action sheet, whose list rows report a clicked index to a
 * listener and whose cancel view closes it. One test opens the control centre by route, taps the
 * quiet-hours setting and finds the sheet by the tag bottomButDialog. The other builds the sheet
 * with newInstance and a one-item menu. The show and row helpers read rows from the sheet's
 * RecyclerView by child index.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The bottom action sheet, opened from the control centre, and as PersonalProfile / AlppyArbitrate build it. */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragment_BottomButTest {
    /**
     * Indexes the sheet reports to its item listener; the cancel test expects the list to stay
     * empty.
     */
    final List<Integer> picked = new ArrayList<>();

    private View show(CityWide_CommonModule_DialogFragment_BottomBut sheet) throws Exception {
        // Wired before the sheet is shown, so any row click during the test is recorded.
        sheet.setOnButtonButDialogFragItemClickListener(picked::add);
        FragmentActivity host = CwScreens.host();
        View view = CwScreens.show(host, sheet, null);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButList);
        // Waits for at least one row to be laid out, because row() reads children that are absent
        // until layout.
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0, 1000);
        return view;
    }

    /**
     * Text of the name view in the i-th row, which must already be laid out.
     */
    private static String row(View view, int i) {
        RecyclerView list = (RecyclerView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButList);
        return ((TextView) list.getChildAt(i).findViewById(R.id.citywideItemBottomButDialogFra_name)).getText().toString();
    }

    // In the control centre, the quiet-hours sheet offers start/end; a row closes it and goes on to the time picker
    @Test
    public void choosingARowClosesAndGoesOn() throws Exception {
        FragmentActivity centre = (FragmentActivity) CwScreens.open("TeltarexCityWideRoute://userInfo/ControlCenterActivity", null);
        centre.findViewById(com.teltarex.citywide.userinfomodule.R.id.tv_control_center_quiet_hours_setting).performClick();
        AppTestSupport.waitUntil(() -> centre.getSupportFragmentManager().findFragmentByTag("bottomButDialog") != null, 1000);
        CityWide_CommonModule_DialogFragment_BottomBut sheet = (CityWide_CommonModule_DialogFragment_BottomBut) centre.getSupportFragmentManager().findFragmentByTag("bottomButDialog");
        View view = sheet.getView();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButList);
        // The quiet-hours sheet must have exactly two rows, start and end time, before they are
        // read.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2, 1000);
        assertEquals("起始时间", row(view, 0));
        assertEquals("结束时间", row(view, 1));
        list.getChildAt(0).performClick();
        assertTrue(CwScreens.closed(sheet));
        // ShadowDialog.getLatestDialog returns the most recent dialog Robolectric recorded, which
        // here must be a showing TimePickerDialog.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the time picker opens", picker instanceof android.app.TimePickerDialog && picker.isShowing());
    }

    @Test
    public void withoutSetMenusThePhotoRowsShowAndCancelClosesWithoutAChoice() throws Exception {
        // PersonalProfile and AlppyArbitrate call newInstance only: the sheet shows the menu they pass
        CityWide_CommonModule_DialogFragment_BottomBut sheet = CityWide_CommonModule_DialogFragment_BottomBut.newInstance(new String[]{"请选择图片"});
        View view = show(sheet);
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButList)).getChildCount());
        assertEquals("请选择图片", row(view, 0));
        // Cancel closes the sheet without a row click, so picked stays empty.
        view.findViewById(R.id.citywideCommonModuleDialogFragment_bottomButCancel).performClick();
        assertTrue(CwScreens.closed(sheet));
        assertTrue(picked.isEmpty());
    }
}
