package com.teltarex.citywide.cityWideModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

/** The skill-profile editors as the skill hub opens them, for a fresh member with one skill. */
public final class CwSkillProfileSupport {
    /** The service modes as EditServiceMode sends them for 线下服务 180/小时 and 电话咨询 5/分钟. */
    public static final String MODES = "[{\"price\":\"180\",\"serviceType\":\"offline\",\"unit\":\"hour\"},"
            + "{\"price\":\"5\",\"serviceType\":\"phone\",\"unit\":\"minute\"}]";

    private CwSkillProfileSupport() {
    }

    /** A 家电维修 skill published through the gateway as the publish screens send it, with MODES and the pictures (comma-separated); returns its id. */
    public static String seedSkillWithModes(String token, String intro, String skillImg) {
        JSONObject a = CwBizSupport.call("DDT_TC_SKILL_ADD", AppLogin.params("skillCategory", "2", "skillSubCategory", "21",
                "serviceIntroduced", intro, "serviceMode", MODES, "skillImg", skillImg, "acceptFlag", "Y"), token);
        if (!a.getBooleanValue("success")) {
            throw new AssertionError("seed skill: " + a.getString("msg"));
        }
        return a.getJSONObject("data").getString("id");
    }

    /** A fresh member logged in with one skill of its own; returns {mobile, skillId}. */
    public static String[] memberWithSkill() throws Exception {
        String mobile = CwBizSupport.loginFresh();
        String skillId = CwBizSupport.seedSkill(CwBizSupport.token(mobile, AppLogin.PASSWORD), "21", "十年经验");
        return new String[]{mobile, skillId};
    }

    /** The skill hub (skillEditActivity) opened for the skill, its details loaded. */
    public static Activity openHub(String skillId) throws Exception {
        Bundle b = new Bundle();
        b.putString("skillId", skillId);
        Activity hub = CwBizSupport.open(null, CwBizSupport.R_ + "skillEditActivity", b);
        if (!CwBizSupport.waitShows(hub, "家电维修")) {
            throw new AssertionError("hub shows " + CwBizSupport.texts(hub));
        }
        return hub;
    }

    /** Taps one of the hub's rows (by view id) and brings up the screen it starts. */
    public static Activity openFromHub(Activity hub, int rowId) throws Exception {
        CwBizSupport.drain(hub);
        hub.findViewById(rowId).performClick();
        Intent next = CwBizSupport.started(hub);
        if (next == null) {
            throw new AssertionError("the hub row started nothing");
        }
        return CwBizSupport.launch(next);
    }

    /** Taps a date field and sets the date in the picker it opens. */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> false, 50);
    }
}
