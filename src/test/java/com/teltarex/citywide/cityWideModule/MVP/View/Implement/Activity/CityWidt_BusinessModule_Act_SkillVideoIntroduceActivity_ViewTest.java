package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.citywide.cityWideModule.CwSkillProfileSupport;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_ViewTest {

    // CW-B-33: the video screen opened from the hub shows the skill and its two sources; submitting
    // with no video chosen is refused with the code's message and stores nothing
    @Test
    public void videoScreenRefusesSubmitWithoutVideo() throws Exception {
        String[] m = CwSkillProfileSupport.memberWithSkill();
        Activity hub = CwSkillProfileSupport.openHub(m[1]);
        Activity a = CwSkillProfileSupport.openFromHub(hub, R.id.cityWideBusinessActSkillEdit_skillVideoState);
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "本地视频"));
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "录制视频"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "提交");
        assertEquals("请选择提交的视频", CwBizSupport.toast());
        assertFalse(a.isFinishing());
        assertTrue(CwBizSupport.records("video", "mid", CwBizSupport.mid(m[0])).isEmpty());
    }
}
