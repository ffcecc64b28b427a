/*
 * Robolectric tests for the tip sheet, a dialog fragment built from a title, a list of
 * image-and-text items and a host. It reports a confirmed position or a recharge request to its
 * OnMyClickListener. One test reaches the sheet from a member's page and finds it by its tag. The
 * others show a sheet built by tipSheet, whose listener writes each event into told. Rows are
 * tapped by child index once the RecyclerView has laid them out.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.CwScreens;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_DialogFra_item;
import com.teltarex.citywide.commonmodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The tip sheet (打赏): opened from a member's page, and as PersonalData / Fra_Home build it (six diamond amounts). */
@RunWith(AppTestRunner.class)
public class CityWide_CommonModule_DialogFragmentTest {
    /**
     * Listener events as text: "confirm " plus the item's label, or "recharge".
     */
    final List<String> told = new ArrayList<>();

    private CityWide_CommonModule_DialogFragment tipSheet(FragmentActivity host) {
        List<CityWide_CommonModule_Bean_DialogFra_item> list = new ArrayList<>();
        // Six items labelled (i + 60) plus 钻石, so position 0 is 60钻石 and position 5 is 65钻石.
        for (int i = 0; i < 6; i++) {
            CityWide_CommonModule_Bean_DialogFra_item bean = new CityWide_CommonModule_Bean_DialogFra_item();
            bean.setImg(R.mipmap.loading);
            bean.setTv((i + 60) + "钻石");
            list.add(bean);
        }
        CityWide_CommonModule_DialogFragment sheet = new CityWide_CommonModule_DialogFragment("打赏", list, host);
        // OnClickConfirm receives the picked position, which indexes list to recover that item's
        // label.
        sheet.setOmMyClickListener(new CityWide_CommonModule_DialogFragment.OnMyClickListener() {
            @Override
            public void OnClickConfirm(int p) {
                told.add("confirm " + list.get(p).getTv());
            }

            @Override
            public void OnClickRecharge() {
                told.add("recharge");
            }
        });
        return sheet;
    }

    private static void tapItem(View sheet, int position) {
        RecyclerView rec = (RecyclerView) sheet.findViewById(R.id.rec);
        // Waits until the RecyclerView has more children than position, since getChildAt returns
        // null for a row not yet laid out.
        AppTestSupport.waitUntil(() -> rec.getChildCount() > position, 1000);
        rec.getChildAt(position).performClick();
    }

    // On a member's page, 打赏 opens the sheet; an amount confirmed is toasted and the sheet closes
    @Test
    public void pickAmountAndConfirm() throws Exception {
        // other is the viewer who logs in below; otherMid is the mid of a second fresh account,
        // whose page is opened.
        String other = AppLogin.registerFresh();
        String otherMid = String.valueOf(AppLogin.register(AppLogin.freshMobile(), AppLogin.PASSWORD).get("mid"));
        AppLogin.login(other, AppLogin.PASSWORD);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("serverMid", otherMid);
        FragmentActivity page = (FragmentActivity) CwScreens.open("TeltarexCityWideRoute://userInfo/personalDataActivity", bundle);
        // The condition never holds, so this is a 500 ms pause for the page to load before its
        // button is tapped.
        AppTestSupport.waitUntil(() -> false, 500);
        page.findViewById(com.teltarex.citywide.userinfomodule.R.id.diamonds_btn).performClick();
        AppTestSupport.waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment") != null, 1000);
        CityWide_CommonModule_DialogFragment sheet = (CityWide_CommonModule_DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment");
        View view = sheet.getView();
        assertEquals("打赏", ((TextView) view.findViewById(R.id.text_title)).getText().toString());
        assertEquals(6, ((RecyclerView) view.findViewById(R.id.rec)).getAdapter().getItemCount());
        // Position 2 is picked, and the toast after confirm names its amount, 62钻石.
        tapItem(view, 2);
        view.findViewById(R.id.tv_ok).performClick();
        assertEquals("充值62钻石", ShadowToast.getTextOfLatestToast());
        assertTrue(CwScreens.closed(sheet));
    }

    // the screen turns while the sheet shows: the page comes back, without the sheet that lost its amounts
    @Test
    public void turningTheScreenDropsTheSheet() throws Exception {
        ActivityController<Activity> page = AppTestSupport.launch(CwScreens.route("TeltarexCityWideRoute://TeltarexCityWideModule/networkError", null));
        FragmentActivity host = (FragmentActivity) page.get();
        CwScreens.show(host, tipSheet(host), "CityWide_CommonModule_DialogFragment");
        // recreate takes the controller's activity through teardown and a new create, so
        // page.get() returns the new instance, whose fragment manager is then checked.
        page.recreate();
        FragmentActivity again = (FragmentActivity) page.get();
        assertTrue(AppTestSupport.waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("CityWide_CommonModule_DialogFragment") == null, 1000));
    }

    @Test
    public void confirmWithoutPickDoesNothingAndCloseAsksForRecharge() throws Exception {
        FragmentActivity host = CwScreens.host();
        View view = CwScreens.show(host, tipSheet(host), "CityWide_CommonModule_DialogFragment");
        // Confirming with nothing picked yet must not reach the listener, so told stays empty.
        view.findViewById(R.id.tv_ok).performClick();
        assertTrue(told.isEmpty());
        tapItem(view, 0);
        tapItem(view, 5);
        RecyclerView rec = (RecyclerView) view.findViewById(R.id.rec);
        // Short pause so the rows' selection state is updated before it is read.
        AppTestSupport.waitUntil(() -> false, 100);
        assertTrue("only the last pick is marked", rec.getChildAt(5).isSelected() && !rec.getChildAt(0).isSelected());
        // text_cancle leads to OnClickRecharge, not to a confirm.
        view.findViewById(R.id.text_cancle).performClick();
        assertEquals("[recharge]", told.toString());
    }
}
