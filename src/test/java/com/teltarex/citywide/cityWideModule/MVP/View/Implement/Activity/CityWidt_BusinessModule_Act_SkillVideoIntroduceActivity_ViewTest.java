/*
 * Tests the video screen reached from the skill hub. The first test checks the screen's two video
 * sources and that submitting without a video is refused and stores nothing. The second grants
 * permissions, clicks the local-video source and catches the picker intent through Robolectric's
 * shadow. It then writes a temp file and hands its path back as the picker's result, submits, and
 * waits for the stored video record.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talriria.LocalVideoListActivity;
import com.teltarex.ddtplatform.app.AppTestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_ViewTest {

    // The video screen opened from the hub shows the skill and its two sources; submitting
    // with no video chosen is refused with the code's message and stores nothing
    @Test
    public void videoScreenRefusesSubmitWithoutVideo() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillVideoState);
        // Both sources are matched by their text anywhere in the window.
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "本地视频"));
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "录制视频"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "提交");
        // The refusal is shown before any upload is attempted.
        assertEquals("请选择提交的视频", CwBizSupport.toast());
        assertFalse(a.isFinishing());
        // Nothing may be stored for the member after the refusal.
        assertTrue(CwBizSupport.records("video", "mid", CwBizSupport.mid(m[0])).isEmpty());
    }

    // A local video picked (the picker's "uri" result) and submitted: the file is uploaded
    // to the gateway and the video is stored for the skill with the uploaded file's URL
    @Test
    public void uploadLocalVideo() throws Exception {
        // Granted before anything opens, so the local-video source can start its picker without a
        // permission prompt.
        AppTestSupport.grantAllPermissions();
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity a = CwSkillProfileSupport.openFromHub(CwSkillProfileSupport.openHub(m[1]), R.id.cityWideBusinessActSkillEdit_skillVideoState);
        // Drained so that the next started activity read below comes from the local-video click.
        CwBizSupport.drain(a);
        a.findViewById(R.id.skillVideoIntroduce_localVideo).performClick();
        // A short pause lets the click start the picker before the shadow is asked for it.
        AppTestSupport.waitUntil(() -> false, 100);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LocalVideoListActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picked file is a temp .mp4 with a few bytes written, so the upload has content to
        // send.
        File video = File.createTempFile("intro", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The picker's result is delivered as RESULT_OK with the file's absolute path under "uri",
        // which is the extra the screen reads.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("uri", video.getAbsolutePath()));
        a.findViewById(R.id.skillVideoIntroduce_commit).performClick();
        // Waits on the stored record, since the upload and the save both go through the gateway.
        assertTrue("toast " + CwBizSupport.toast(), AppTestSupport.waitUntil(
                () -> !CwBizSupport.records("video", "mid", CwBizSupport.mid(m[0])).isEmpty(), 5000));
        JSONObject v = CwBizSupport.records("video", "mid", CwBizSupport.mid(m[0])).get(0);
        assertEquals(m[1], v.getString("skillId"));
        // The stored video must point at an uploaded path under "files/", not at the local file.
        assertTrue(v.toJSONString(), v.toJSONString().contains("\"files/"));
    }
}
