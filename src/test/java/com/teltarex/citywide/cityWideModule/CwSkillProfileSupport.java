package com.teltarex.citywide.cityWideModule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

/** The skill-profile editors (CW-B-28..33) as the skill hub opens them, for a fresh member with one skill. */
public final class CwSkillProfileSupport {
    private CwSkillProfileSupport() {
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
