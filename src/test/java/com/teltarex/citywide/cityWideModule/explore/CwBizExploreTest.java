package com.teltarex.citywide.cityWideModule.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.teltarex.citywide.cityWideModule.CwBizSupport;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/** Temporary: opens the main-flow screens and prints what they show. */
@RunWith(AppTestRunner.class)
public class CwBizExploreTest {
    static final String R_ = CwBizSupport.R_;

    private void show(String tag, Activity a) {
        System.out.println("EXPL " + tag + " " + a.getClass().getSimpleName() + " finishing=" + a.isFinishing() + " texts=" + CwBizSupport.texts(a) + " toast=" + CwBizSupport.toast());
    }

    private void tryOpen(String tag, String url, Bundle b) {
        try {
            Activity a = CwBizSupport.open(null, url, b);
            AppTestSupport.waitUntil(() -> false, 800);
            show(tag, a);
        } catch (Throwable t) {
            System.out.println("EXPL " + tag + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void mainAndHome() throws Exception {
        tryOpen("main-nologin", R_ + "mainActivity", null);
        CwBizSupport.loginDemo();
        tryOpen("main-login", R_ + "mainActivity", null);
        tryOpen("seek", R_ + "seekActivity", null);
        tryOpen("sideTrends", R_ + "sideTrendsActivity", null);
        tryOpen("serviceType-demand", R_ + "serviceTypeActivity?pageType=publishDemand", null);
        tryOpen("serviceType-skill", R_ + "serviceTypeActivity?pageType=serviceType", null);
        tryOpen("mySkill", R_ + "mySkillActivity", null);
        tryOpen("oneClick", R_ + "OneClickReleaseActivity?role=0", null);
        Bundle b = new Bundle();
        b.putString("skillId", "500");
        tryOpen("skillDetails", R_ + "skillDetailsActivity", b);
        tryOpen("issue", R_ + "IssueActivity?mid=101&skillId=500", null);
        Bundle d = new Bundle();
        d.putString("state", "0");
        d.putString("skillOrderId", "x");
        tryOpen("skillOrderDetail", R_ + "skillOrderDetailActivity", d);
        tryOpen("feedback", R_ + "FeedbackActivity", null);
    }
}
