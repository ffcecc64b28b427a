package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_AdvisoryVideoActivity_ViewTest {

    private static Activity open(String type) throws Exception {
        Bundle b = new Bundle();
        b.putString("advisoryTepy", type);
        return CwBizSupport.open(null, CwBizSupport.R_ + "AdvisoryVideoModeActivity", b);
    }

    // The consultation screen (as the demand card opens it) titles itself by type: 1 is a
    // video consultation, any other a phone one, and offers to start
    @Test
    public void consultationByType() throws Exception {
        CwBizSupport.loginFresh();
        Activity video = open("1");
        assertTrue(CwBizSupport.texts(video).toString(), CwBizSupport.shows(video.getWindow().getDecorView(), "同城 · 视频咨询"));
        Activity phone = open("2");
        assertTrue(CwBizSupport.shows(phone.getWindow().getDecorView(), "同城 · 电话咨询"));
        assertTrue(CwBizSupport.shows(phone.getWindow().getDecorView(), "开始咨询"));
    }
}
