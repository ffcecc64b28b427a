package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwOrderSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Publishing a skill, step two: the service modes and their prices; the skill is stored, and its modes edited later. */
@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_EditServiceMode_ViewTest {

    /** The row of a mode, scrolled into the list's window as a user would (the rows are taller than a phone's screen). */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTestSupport.advance(20);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, row);
        return row.itemView;
    }

    private static TextView price(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.skill_price_edit);
    }

    private static TextView name(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.skill_name);
    }

    /** A finger's tap where the view shows, once the screen has scrolled it wholly into its window. */
    private static void touch(Activity a, View v) {
        assertTrue(a.getResources().getResourceEntryName(v.getId()) + " out of reach", CwOrderSupport.reachable(v));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.advance(20);
    }

    private static void tick(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.skill_img_layout).performClick();
        AppTestSupport.advance(20);
    }

    // 搬家 goes from PublishSkill to the modes; a ticked mode needs a well-formed price (no leading 0) and one mode must
    // be ticked; then the skill is stored with 线下服务 180/小时 and 电话咨询 5/分钟 and the review screen opens. 编辑技能 → 服务方式
    // opens with those two ticked at their prices; a changed price is stored and then shown on the details. On a phone a touch
    // on 电话咨询's name ticks it (red name, price enabled) and another unticks it; 确定 scrolls into the window to be touched
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    public void pickPriceAndSubmit() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        Bundle b = new Bundle();
        b.putParcelable("childServiceType", CityWide_BusinessModule_Act_PublishSkillActivity_ViewTest.child("12", "搬家", "1", "同城搬家"));
        Activity form = CwBizSupport.open(null, CwBizSupport.R_ + "publishSkillActivity", b);
        assertTrue(CwBizSupport.texts(form).toString(), CwBizSupport.waitShows(form, "今天"));
        CwBizSupport.tapText(form.getWindow().getDecorView(), "今天");
        ((TextView) form.findViewById(R.id.introduce_edit)).setText("厢式货车同城搬家");
        ((CheckBox) form.findViewById(R.id.agreement_checkbox)).setChecked(true);
        CwBizSupport.drain(form);
        form.findViewById(R.id.confirm_btn).performClick();
        Intent next = CwBizSupport.started(form);
        assertNotNull("the form went nowhere; toast " + CwBizSupport.toast(), next);
        Activity modes = CwBizSupport.launch(next);
        assertTrue(CwBizSupport.texts(modes).toString(), CwBizSupport.waitShows(modes, "线下服务"));
        ((CheckBox) modes.findViewById(R.id.agreement_checkbox)).setChecked(true);
        RecyclerView list = modes.findViewById(R.id.service_mode_recycler);   // 线下服务 线上服务 电话咨询 视频咨询, the first ticked
        assertEquals("电话咨询", name(list, 2).getText().toString());
        touch(modes, name(list, 2));
        assertTrue("电话咨询 ticked", name(list, 2).getCurrentTextColor() == 0xFFFF504A && price(list, 2).isEnabled());
        touch(modes, name(list, 2));
        assertFalse("电话咨询 unticked", name(list, 2).getCurrentTextColor() == 0xFFFF504A || price(list, 2).isEnabled());
        price(list, 0).setText("080");
        modes.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入正确格式的服务报价", CwBizSupport.toast());
        tick(list, 0);   // untick it
        modes.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请选择服务方式", CwBizSupport.toast());

        tick(list, 0);
        price(list, 0).setText("180");
        tick(list, 2);
        price(list, 2).setText("5");
        CwBizSupport.drain(modes);
        touch(modes, modes.findViewById(R.id.confirm_btn));
        assertTrue("no skill stored; toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).size() == 1, 5000));
        JSONObject skill = CwBizSupport.records("skill", "mid", CwBizSupport.mid(mobile)).get(0);
        assertEquals("12", skill.getString("skillSubCategory"));
        assertEquals("厢式货车同城搬家", skill.getString("serviceIntroduced"));
        assertEquals(CwSkillProfileSupport.MODES, skill.getString("serviceMode"));
        assertEquals(CityWide_BusinessModule_Act_SkillInReview_View.class.getName(), CwBizSupport.startedClass(CwBizSupport.waitStarted(modes)));

        String details = CwBizSupport.R_ + "skillDetailsActivity?skillId=" + skill.getString("id");
        Activity shown = CwBizSupport.open(details);
        assertTrue(CwBizSupport.waitShows(shown, "搬家"));
        CwBizSupport.drain(shown);
        CwBizSupport.tapText(shown.getWindow().getDecorView(), "编辑技能");
        Activity hub = CwBizSupport.launch(CwBizSupport.started(shown));
        assertTrue(CwBizSupport.waitShows(hub, "搬家"));
        Activity edit = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillServiceMothod);
        RecyclerView saved = edit.findViewById(R.id.service_mode_recycler);
        assertTrue(CwBizSupport.texts(edit).toString(), AppTestSupport.waitUntil(() -> saved.getAdapter() != null, 6000));
        assertEquals(4, saved.getAdapter().getItemCount());
        assertTrue("线下服务 ticked at 180", price(saved, 0).isEnabled() && "180".equals(price(saved, 0).getText().toString()));
        assertTrue("电话咨询 ticked at 5", price(saved, 2).isEnabled() && "5".equals(price(saved, 2).getText().toString()));
        assertTrue("the others unticked", !price(saved, 1).isEnabled() && !price(saved, 3).isEnabled());
        price(saved, 2).setText("6");
        touch(edit, edit.findViewById(R.id.confirm_btn));
        assertTrue(CwBizSupport.waitToast("服务方式修改成功"));
        assertEquals(CwSkillProfileSupport.MODES.replace("\"5\"", "\"6\""), CwBizSupport.records("skill", "id", skill.getString("id")).get(0).getString("serviceMode"));
        Activity again = CwBizSupport.open(details);
        assertTrue(CwBizSupport.texts(again).toString(), CwBizSupport.waitShows(again, "电话咨询:6元/分钟"));
        assertTrue(CwBizSupport.texts(again).contains("线下服务:180元/小时"));
    }
}
