/*
 * Robolectric tests of certificate handling on a skill's operate screen, checked against what the
 * in-process gateway stores. The first test walks from the security centre to the skill list and
 * into one skill. There it adds a certificate, edits it, submits a row next to an unsent one, and
 * deletes it. The second test opens the skill screen directly by route with a skillId extra and
 * checks that pictures stay with their own rows. row lays the screen out so list rows exist.
 * loaded reads the screen's private requestCount, and certificates lists the member's stored
 * records, so UI steps and stored state are compared after each tap.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Skill certification: the member's skills from the security centre, and one skill's certificates. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_SkillAuthentication_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /**
     * findViewByPosition only returns rows that a layout pass has placed. The window is measured
     * and laid out at an exact 720×1280 first. Rows are rebound after every answer, so callers
     * fetch a row again after each change instead of keeping an old View.
     */
    private static View row(Activity a, RecyclerView list, int position) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** How many rows the screen holds as the gateway's (its requestCount, set when the list answer arrives). */
    private static int loaded(Activity skill) {
        try {
            // requestCount is private to the skill-operate screen, so it is read by reflection. A
            // missing field becomes an AssertionError, which fails the test at once.
            java.lang.reflect.Field f = CityWide_UserInfoModule_Act_SkillOperate_View.class.getDeclaredField("requestCount");
            f.setAccessible(true);
            return f.getInt(skill);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * These are the gateway's certification records for the given mobile, not the screen's rows.
     * Stored state is checked on its own.
     */
    private static List<JSONObject> certificates(String mobile) {
        return CwUserSupport.mine("certification", mobile);
    }

    // 技能认证 in the security centre lists the member's skill (未认证); on its page a certificate row needs a name
    // and a picture, then 提交 stores it at the gateway and the page lists it from there; edited, it is changed; a name
    // typed in a new row leaves it unchanged when 提交 is tapped on it; deleted, it is removed
    @Test
    public void certificateIsAddedEditedAndDeleted() throws Exception {
        String[] member = CwSkillProfileSupport.memberWithSkill();
        String mobile = member[0];
        Activity security = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity");
        CwUserSupport.drain(security);
        security.findViewById(R.id.citywideUserInfoActSecurityCenter_skillLayout).performClick();
        Activity list = CwUserSupport.launch(CwUserSupport.waitStarted(security));
        assertEquals(CityWide_UserInfoModule_Act_SkillAuthentication_View.class, list.getClass());
        // The 未认证 label only appears once the skill list has answered, so the rows are not read
        // before that.
        assertTrue(AppTestSupport.waitUntil(() -> CwUserSupport.findText(list.getWindow().getDecorView(), "未认证") != null, 5000));
        CwUserSupport.drain(list);
        RecyclerView skills = AppTestSupport.find(list.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(CwUserSupport.findText(row(list, skills, 0), "家电维修") != null);
        row(list, skills, 0).performClick();
        Activity skill = CwUserSupport.launch(CwUserSupport.waitStarted(list));
        RecyclerView rows = (RecyclerView) skill.findViewById(R.id.citywide_userinfomodule_skilloperate_mEmptyRV);
        // The member's skill starts with no certificates, so the row added next is at position 0.
        assertEquals(0, rows.getAdapter().getItemCount());

        skill.findViewById(R.id.citywide_userinfomodule_skilloperate_addCertificate).performClick();
        View row = row(skill, rows, 0);
        // Both refusals come before any picture is chosen, and each stores nothing: an empty name
        // is checked first, then the missing picture.
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertEquals("请填写技能名称", CwUserSupport.toast());
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "高级电工证");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertEquals("请选择图片", CwUserSupport.toast());
        // the row's add cell opens the image picker, which answers with one picture
        CwUserSupport.drain(skill);
        ((ViewGroup) row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_imgRV)).getChildAt(0).performClick();
        // The add cell starts the picker for a result. Its answer is given back with the picker's
        // result code and a list holding one ImageItem, as the picker would send.
        Intent pick = shadowOf(skill).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("cert", ".jpg");
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(picture.getPath()));
        shadowOf(skill).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // the picture redraws the row from its certificate, which has no name yet: 提交 sends the name the row shows
        row = row(skill, rows, 0);
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "高级电工证");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> certificates(mobile).size() == 1, 5000));
        JSONObject stored = certificates(mobile).get(0);
        assertEquals(member[1], stored.getString("skillId"));
        assertEquals("高级电工证", stored.getString("name"));
        assertEquals(picture.getPath(), stored.getString("img"));

        // listed from the gateway: one row, now one the server holds, so 提交 changes it
        assertTrue(AppTestSupport.waitUntil(() -> loaded(skill) == 1 && rows.getAdapter().getItemCount() == 1, 5000));
        // The list was rebuilt from the gateway, so the row is fetched again before the name is
        // changed.
        row = row(skill, rows, 0);
        CwUserSupport.setText(row, R.id.citywide_userinfomodule_skilloperate_item_name, "特级电工证");
        row.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "特级电工证".equals(certificates(mobile).get(0).getString("name")), 5000));
        assertEquals(1, certificates(mobile).size());
        // The id stays the same and the count stays at 1, so the submit changed the stored record
        // and did not add a second one.
        assertEquals(stored.getString("id"), certificates(mobile).get(0).getString("id"));

        skill.findViewById(R.id.citywide_userinfomodule_skilloperate_addCertificate).performClick();
        CwUserSupport.setText(row(skill, rows, 1), R.id.citywide_userinfomodule_skilloperate_item_name, "初级电工证");
        // The tap goes to the stored row at position 0, which still shows 特级电工证. The name typed
        // into the new row 1 is never sent, and the reload drops that row.
        row(skill, rows, 0).findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1, 5000));   // reloaded after the update
        assertEquals("特级电工证", certificates(mobile).get(0).getString("name"));
        assertTrue(CwUserSupport.findText(row(skill, rows, 0), "特级电工证") != null);

        row(skill, rows, 0).findViewById(R.id.citywide_userinfomodule_skilloperate_item_delete).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> certificates(mobile).isEmpty(), 5000));
        // Both the gateway and the screen must reach zero, so the screen is shown to reload after
        // the delete.
        assertTrue(AppTestSupport.waitUntil(() -> loaded(skill) == 0 && rows.getAdapter().getItemCount() == 0, 5000));
    }

    // two new certificate rows, a picture picked for each: the first row's certificate is stored with its own picture
    @Test
    public void newRowsKeepTheirOwnPictures() throws Exception {
        String[] member = CwSkillProfileSupport.memberWithSkill();
        Bundle extras = new Bundle();
        extras.putString("skillId", member[1]);
        // Launching by route with only the skillId extra skips the security centre and the skill
        // list.
        Activity skill = CwUserSupport.launch(CwUserSupport.route(null, "TeltarexCityWideRoute://userInfo/SkillOperateActivity", extras));
        RecyclerView rows = (RecyclerView) skill.findViewById(R.id.citywide_userinfomodule_skilloperate_mEmptyRV);
        String[] pictures = new String[2];
        // Each pass adds a row and picks a different file for it at the same position i, so
        // pictures[i] records which path belongs to which row.
        for (int i = 0; i < 2; i++) {
            skill.findViewById(R.id.citywide_userinfomodule_skilloperate_addCertificate).performClick();
            CwUserSupport.drain(skill);
            ((ViewGroup) row(skill, rows, i).findViewById(R.id.citywide_userinfomodule_skilloperate_item_imgRV)).getChildAt(0).performClick();
            Intent pick = shadowOf(skill).getNextStartedActivityForResult().intent;
            pictures[i] = File.createTempFile("cert" + i, ".jpg").getPath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(pictures[i]));
            shadowOf(skill).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        View first = row(skill, rows, 0);
        CwUserSupport.setText(first, R.id.citywide_userinfomodule_skilloperate_item_name, "高级电工证");
        first.findViewById(R.id.citywide_userinfomodule_skilloperate_item_submit).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> certificates(member[0]).size() == 1, 5000));
        // Only the first row was submitted, and it must carry pictures[0]. If the second pick had
        // overwritten the first row's certificate, the path would not match.
        assertEquals(pictures[0], certificates(member[0]).get(0).getString("img"));
    }
}
