/*
 * Robolectric tests drive the shipping-address screens as a freshly logged-in member would. The
 * member opens the add screen from the profile's address row, fills the four fields and submits.
 * Each test then checks the stored records that CwUserSupport.mine("address", mobile) returns for
 * that member's mobile. All four tests share addFromProfile and fill, so the profile route, the
 * row id and the field ids live in one place. Every check that follows a submit polls with
 * AppTestSupport.waitUntil under a timeout instead of asserting once.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Shipping addresses: adding one from the profile, listing and deleting it on the manage screen. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_AddressManage_ViewTest {

    /**
     * JUnit runs this before each test method, so every test starts from CwUserSupport.visitor()
     * before it calls loginFresh itself.
     */
    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * Returns the add-address activity, not the profile. The assertEquals fails the test if the
     * address row starts any other screen, so a routing change shows up here rather than as a
     * missing view later.
     */
    private static Activity addFromProfile() throws Exception {
        Activity profile = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        // The profile is drained before the click, and pickFirstBank and the manage-screen tests
        // also drain before a click.
        CwUserSupport.drain(profile);
        profile.findViewById(R.id.ll_personal_profile_address).performClick();
        // The add screen is launched from the very intent the profile's click started, rather than
        // from a freshly built one.
        Intent next = AppTestSupport.nextStarted(profile);
        assertEquals(CityWide_UserInfoModule_Act_AddAddress_View.class.getName(), CwUserSupport.startedClass(next));
        return CwUserSupport.launch(next);
    }

    /**
     * Every call is a full submit attempt, because the click on submit_btn comes after all four
     * fields are set. Passing an empty string leaves that field blank, and the refusal cases rely
     * on that.
     */
    private static void fill(View root, String name, String phone, String region, String detail) {
        CwUserSupport.setText(root, R.id.consignee_edit, name);
        CwUserSupport.setText(root, R.id.phone_edit, phone);
        CwUserSupport.setText(root, R.id.region_edit, region);
        CwUserSupport.setText(root, R.id.address_details_edit, detail);
        CwUserSupport.click(root, R.id.submit_btn);
    }

    // A member without an address adds one from the profile; the manage screen lists it and deletes it after confirming
    @Test
    public void memberAddsListsAndDeletesAnAddress() throws Exception {
        // The returned mobile is passed to every later mine call, so only this member's addresses
        // are read.
        String mobile = CwUserSupport.loginFresh();
        Activity add = addFromProfile();
        fill(add.getWindow().getDecorView(), "王五", "13912345678", "广东省深圳市南山区", "科技园1号");
        // Waits up to 5000 ms for exactly one stored address. A false result from waitUntil fails
        // the assertTrue, so a save that never lands, or a duplicate save, both fail here.
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("address", mobile).size() == 1, 5000));
        JSONObject saved = CwUserSupport.mine("address", mobile).get(0);
        assertEquals("王五", saved.getString("name"));
        assertEquals("科技园1号", saved.getString("detailAddress"));
        // Finishing is checked only after the record exists, so a screen that closes without
        // saving fails at the count check above rather than here.
        assertTrue(AppTestSupport.waitUntil(add::isFinishing, 3000));

        Activity manage = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/AddressManageActivity");
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 5000));
        // Measuring and laying out the decor view at exactly 720×1280 makes the RecyclerView bind
        // its rows as child views. An adapter count of 1 alone does not put a view at
        // getChildAt(0).
        manage.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        manage.getWindow().getDecorView().layout(0, 0, 720, 1280);
        View row = list.getChildAt(0);
        assertTrue(CwUserSupport.findText(row, "王五") != null);
        row.findViewById(R.id.delete_layout).performClick();
        // Deleting asks first: the dialog shown last is the confirmation, and clicking its 确定 text
        // sends the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        CwUserSupport.clickText(confirm.getWindow().getDecorView(), "确定");
        // The record vanishing from the stored list is what proves the delete, not the row leaving
        // the screen.
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("address", mobile).isEmpty(), 5000));
    }

    // the manage screen tells how many addresses are saved (the list answer's addressNo / address counters)
    // and, while more may be saved, 添加 opens the add screen
    @Test
    public void manageScreenCountsAndAddsMore() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity add = addFromProfile();
        fill(add.getWindow().getDecorView(), "王五", "13912345678", "广东省深圳市南山区", "科技园1号");
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("address", mobile).size() == 1, 5000));

        Activity manage = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/AddressManageActivity");
        android.widget.TextView hint = (android.widget.TextView) manage.findViewById(R.id.top_hint_text);
        // Only the start of the hint is compared, so it must begin with the text for one saved
        // address, and whatever follows the count is not checked.
        assertTrue(AppTestSupport.waitUntil(() -> hint.getText().toString().startsWith("已保存1条地址"), 5000));
        CwUserSupport.drain(manage);
        manage.findViewById(R.id.add_address).performClick();
        // Unlike addFromProfile, this reads the started intent through waitStarted on the manage
        // activity, and it must still name the add-address class.
        assertEquals(CityWide_UserInfoModule_Act_AddAddress_View.class.getName(), CwUserSupport.startedClass(CwUserSupport.waitStarted(manage)));
    }

    // the add screen refuses an empty or malformed phone, a missing consignee, region or detail, each with the code's message
    @Test
    public void addScreenRefusesIncompleteAddresses() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity add = addFromProfile();
        View root = add.getWindow().getDecorView();
        // Each row holds name, phone, region, detail and the expected toast. Only one field per
        // row is wrong, so the message shows which check fired whatever order the screen checks
        // in. The second row's phone has 7 digits instead of 11.
        String[][] cases = {
                {"王五", "", "广东省", "1号", "请输入手机号"},
                {"王五", "1391234", "广东省", "1号", "请输入正确的手机号"},
                {"", "13912345678", "广东省", "1号", "请输入收货人姓名"},
                {"王五", "13912345678", "", "1号", "请输入所在地区"},
                {"王五", "13912345678", "广东省", "", "请输入详细地址"},
        };
        for (String[] c : cases) {
            fill(root, c[0], c[1], c[2], c[3]);
            // The toast is read right after each submit, so every row must raise its own message
            // before the next row overwrites the fields.
            assertEquals(c[4], CwUserSupport.toast());
        }
        // With a condition that is never true, waitUntil is a fixed 300 ms pause whose result is
        // ignored. It gives any late save time to land before the empty-list check.
        AppTestSupport.waitUntil(() -> false, 300);
        List<JSONObject> none = CwUserSupport.mine("address", mobile);
        assertTrue(none.isEmpty());
    }

    // editing an address (as the manage screen's 编辑 opens it) with 设为默认地址 left unticked keeps it not default
    @Test
    public void editingLeavesAnAddressThatIsNotDefault() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity add = addFromProfile();
        fill(add.getWindow().getDecorView(), "王五", "13912345678", "广东省深圳市南山区", "科技园1号");
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.mine("address", mobile).size() == 1, 5000));
        // A plain add never ticks the default box, so the stored flag starts as "N", and the edit
        // below must keep it.
        assertEquals("N", CwUserSupport.mine("address", mobile).get(0).getString("isDefault"));

        Bundle extras = new Bundle();
        // The stored record's id under the key "id" is what names the address to edit when the add
        // route is opened directly.
        extras.putString("id", CwUserSupport.mine("address", mobile).get(0).getString("id"));
        Activity edit = CwUserSupport.launch(CwUserSupport.route(null, "TeltarexCityWideRoute://userInfo/AddAddressActivity", extras));
        View root = edit.getWindow().getDecorView();
        // Waits until the consignee field shows the stored name, so the edit starts from the
        // loaded record before detail is changed.
        assertTrue(AppTestSupport.waitUntil(() -> "王五".equals(((TextView) root.findViewById(R.id.consignee_edit)).getText().toString()), 5000));
        CwUserSupport.setText(root, R.id.address_details_edit, "科技园2号");
        CwUserSupport.click(root, R.id.submit_btn);
        assertTrue(AppTestSupport.waitUntil(edit::isFinishing, 5000));
        // get(0) still holds the only record, so the edit changed it in place rather than adding a
        // second one.
        JSONObject saved = CwUserSupport.mine("address", mobile).get(0);
        assertEquals("科技园2号", saved.getString("detailAddress"));
        assertEquals("N", saved.getString("isDefault"));
    }
}
