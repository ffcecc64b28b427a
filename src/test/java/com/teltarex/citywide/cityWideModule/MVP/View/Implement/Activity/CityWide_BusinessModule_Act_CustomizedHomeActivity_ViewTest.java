package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.ddtplatform.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CityWide_BusinessModule_Act_CustomizedHomeActivity_ViewTest {

    // The customise screen shows its chosen and recommended categories; finishing with
    // fewer than nine chosen is refused with the code's message
    @Test
    public void customiseRefusesFewerThanNine() throws Exception {
        Activity a = CwBizSupport.open(CwBizSupport.R_ + "customizedHomeActivity");
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "热门推荐"));
        assertTrue(CwBizSupport.shows(a.getWindow().getDecorView(), "VI系统设计0"));
        CwBizSupport.tapText(a.getWindow().getDecorView(), "完成定制");
        assertEquals("必须选满9个分类才可提交", CwBizSupport.toast());
        assertFalse(a.isFinishing());
    }
}
