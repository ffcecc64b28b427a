/*
 * Opens the common video route from another module's routing helper and checks the player screen
 * it reaches. A Bundle carries the video's url, title and cover image. The started intent must
 * carry the url extra, and launching it must create an activity whose simple name is
 * MediaPlayActivity.
 */
package com.teltarex.publicproject.commonmodule.Public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.PublicProjectTests;

import org.junit.Test;
import org.junit.runner.RunWith;

import gateway.Gateway;

/** The common routes that other modules' screens open. */
@RunWith(AppTestRunner.class)
public class PublicProject_CommonModule_RouterUrlTest {

    // Play a skill/dynamic video
    @Test
    public void videoRouteOpensThePlayerWithTheVideo() throws Exception {
        // as CW Fra_PersonalInfoSkill and the PersonalDynamics list open a video
        FragmentActivity skill = PublicProjectTests.host();
        // The same three keys that the callers put in, with an empty title and cover.
        Bundle b = new Bundle();
        String video = Gateway.current().base() + "/files/skill.mp4";
        b.putString("url", video);
        b.putString("title", "");
        b.putString("coverImage", "");
        // The bundle goes to the route through the other module's intent helper, not this
        // module's.
        CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(skill, PublicProject_CommonModule_RouterUrl.PUBLICPROJECT_MediaPlayRouterUrl, b);

        Intent intent = AppTestSupport.nextStarted(skill);
        // A null intent means the route started no activity.
        assertNotNull("the video route started nothing", intent);
        assertEquals(video, intent.getStringExtra("url"));
        // The activity is checked by its simple name only.
        assertEquals("MediaPlayActivity", AppTestSupport.launch(intent).get().getClass().getSimpleName());
    }
}
