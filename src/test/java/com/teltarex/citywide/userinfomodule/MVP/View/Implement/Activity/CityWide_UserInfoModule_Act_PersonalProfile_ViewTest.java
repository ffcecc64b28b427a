/*
 * Drives the personal profile screen, opened by its route after a login, and the nickname screen
 * it starts. The rename test first checks that an empty nickname leaves the rename screen open. It
 * then saves a new nickname, confirms the gateway holds it, and passes the rename screen's result
 * to the profile so the profile's label can be checked. The avatar test feeds the profile an
 * image-picker result whose file does not exist and checks that the stored head photo is
 * unchanged.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.teltarex.citywide.userinfomodule.CwUserSupport;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;

/** The personal profile and its nickname screen. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PersonalProfile_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    // From the profile the member opens 昵称, saves a new nickname; the gateway holds it and the profile shows it.
    // An empty nickname is not sent.
    @Test
    public void memberRenamesFromTheProfile() throws Exception {
        String mobile = CwUserSupport.loginFresh();
        Activity profile = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        TextView nick = (TextView) profile.findViewById(R.id.tv_personal_profile_nick);
        // The label fills in asynchronously; up to 3000 ms is allowed before it is compared with
        // the gateway's nickname.
        assertTrue(AppTestSupport.waitUntil(() -> nick.getText().length() > 0, 3000));
        assertEquals(CwUserSupport.member(mobile).getString("nickName"), nick.getText().toString());

        CwUserSupport.drain(profile);
        profile.findViewById(R.id.ll_personal_profile_nick).performClick();
        // nextStarted reads the intent that the tap on the nickname row started. It is launched
        // unchanged, so the rename screen receives the profile's extras.
        Intent forNick = AppTestSupport.nextStarted(profile);
        assertEquals(CityWide_UserInfoModule_Act_ReviseNickname_View.class.getName(), CwUserSupport.startedClass(forNick));
        Activity rename = CwUserSupport.launch(forNick);
        View root = rename.getWindow().getDecorView();

        CwUserSupport.setText(root, R.id.et_revise_nickname, "");
        CwUserSupport.click(root, R.id.tv_revise_nickname);
        // No condition is awaited here. The half second only leaves time for any send to happen,
        // after which the screen must still be open.
        AppTestSupport.waitUntil(() -> false, 500);
        assertTrue(!rename.isFinishing());

        CwUserSupport.setText(root, R.id.et_revise_nickname, "小王师傅");
        CwUserSupport.click(root, R.id.tv_revise_nickname);
        assertTrue(AppTestSupport.waitUntil(rename::isFinishing, 5000));
        assertEquals("小王师傅", CwUserSupport.member(mobile).getString("nickName"));
        // The two screens are launched separately, so the rename screen's code 200 and its result
        // intent are passed to the profile through receiveResult. Without that call the label
        // would keep the old nickname.
        assertEquals(200, shadowOf(rename).getResultCode());
        shadowOf(profile).receiveResult(forNick, 200, shadowOf(rename).getResultIntent());
        assertEquals("小王师傅", nick.getText().toString());
    }

    // the avatar's menu picks a picture that can no longer be read: its upload fails and the member's photo stays
    @Test
    public void failedAvatarUploadKeepsThePhoto() throws Exception {
        JSONObject me = CwUserSupport.registerFresh();
        assertTrue(CwUserSupport.call("DDT_TC_MEMBER_SAVEICONS", me.getString("token"), "headPhoto", "files/head.png").getBooleanValue("success"));
        AppLogin.login(me.getString("mobile"), AppLogin.PASSWORD);
        Activity profile = CwUserSupport.open(null, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity");
        ArrayList<ImageItem> items = new ArrayList<>();
        // The path names a file in the temp directory that is never created. nanoTime keeps the
        // name from matching any file already there, so reading the picture fails.
        items.add(new ImageItem(new File(System.getProperty("java.io.tmpdir"), "gone-" + System.nanoTime() + ".png").getPath()));
        ((CityWide_UserInfoModule_Act_PersonalProfile_View) profile).onActivityResult(100, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // A fixed one-second wait leaves time for the upload attempt. After it, the head photo
        // saved before the screen opened must still be what the gateway holds.
        AppTestSupport.waitUntil(() -> false, 1000);
        assertEquals("files/head.png", CwUserSupport.member(me.getString("mobile")).getString("headPhoto"));
    }
}
