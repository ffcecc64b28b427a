/*
 * Covers the profile-completion screen, opened by its route after a code login with a fresh
 * mobile. The main test walks the submit button through each refusal in turn: avatar, then
 * nickname, then age. Each one is satisfied before the next is checked. It then submits the full
 * profile and reads the saved member and the next started screen. The avatar comes from a picker
 * result built by picked() and passed straight to onActivityResult. A second test installs a
 * package under WeChat's name and checks which third-party login rows show.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Completing the profile after the first login: avatar, nickname, sex, birthday. */
@RunWith(AppTestRunner.class)
public class CityWide_UserInfoModule_Act_PresenterUserInfo_ViewTest {

    @Before
    public void setUp() {
        CwUserSupport.visitor();
    }

    /** The image picker's answer for one picked picture (request 100, result 1004). */
    private static Intent picked() throws Exception {
        // A temporary file holding a few fixed bytes gives the picker result a file that can
        // actually be read and uploaded. That is why the saved headPhoto can later start with
        // files/.
        File png = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(png.getPath()));
        // Only the result-items extra is set. The caller passes request 100 and the result code
        // separately.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    // Avatar uploaded, nickname typed, male picked, birthday chosen; the gateway holds the completed profile and the app goes on to 一键发布.
    // Before that, a missing avatar, nickname or birthday is refused with the code's message.
    @Test
    public void newMemberCompletesProfile() throws Exception {
        String mobile = AppLogin.freshMobile();
        AppLogin.loginWithCode(mobile);
        assertEquals("Y", CwUserSupport.member(mobile).getString("isComplete"));
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity");
        View root = screen.getWindow().getDecorView();

        // Submitting before anything is set hits the first check, the missing avatar.
        CwUserSupport.click(root, R.id.tvBtnInto);
        assertEquals("请设置头像", CwUserSupport.toast());
        // the image picker (opened from the avatar's menu) answers with one picture
        ((CityWide_UserInfoModule_Act_PresenterUserInfo_View) screen).onActivityResult(100, ImagePicker.RESULT_CODE_ITEMS, picked());
        // imgCamera turns GONE within the onActivityResult call itself, before any upload answer
        // arrives.
        assertEquals(View.GONE, root.findViewById(R.id.imgCamera).getVisibility());
        // The wait ends once the latest toast is no longer the avatar message, so the later toast
        // checks cannot read that stale text.
        assertTrue(AppTestSupport.waitUntil(() -> !"请设置头像".equals(CwUserSupport.toast()), 5000));

        // Clearing the field and waiting half a second makes the nickname check fail, whatever the
        // field held after the avatar step.
        CwUserSupport.setText(root, R.id.cetNikeName, "");
        AppTestSupport.waitUntil(() -> false, 500);
        CwUserSupport.click(root, R.id.tvBtnInto);
        assertEquals("请输入昵称", CwUserSupport.toast());
        CwUserSupport.setText(root, R.id.cetNikeName, "阿明");
        CwUserSupport.click(root, R.id.tvBtnInto);
        // The refusals come one at a time in a fixed order, so the age message appears only after
        // avatar and nickname are both set.
        assertEquals("请选择年龄", CwUserSupport.toast());

        root.findViewById(R.id.rbMale).performClick();
        CwUserSupport.click(root, R.id.tvAge);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: year 1995, month 0, day 7 is 7 January, which the
        // label shows as 1995-01-07.
        picker.updateDate(1995, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> false, 100);
        assertEquals("1995-01-07", ((TextView) root.findViewById(R.id.tvAge)).getText().toString());

        CwUserSupport.drain(screen);
        CwUserSupport.click(root, R.id.tvBtnInto);
        // The latest toast goes into the failure message, so a refused submit shows its reason
        // instead of a bare timeout.
        assertTrue("toast: " + CwUserSupport.toast(), AppTestSupport.waitUntil(() -> "阿明".equals(CwUserSupport.member(mobile).getString("nickName")), 5000));
        JSONObject m = CwUserSupport.member(mobile);
        assertEquals("N", m.getString("isComplete"));   // "Y" (as the login reads it): still to be completed
        assertEquals("1995-01-07", m.getString("age"));
        assertEquals("male", m.getString("sex"));
        // A files/ prefix on headPhoto shows the picked picture was uploaded and saved, not only
        // shown on screen.
        assertTrue(m.getString("headPhoto").startsWith("files/"));
        Intent next = CwUserSupport.waitStarted(screen);
        // Only the end of the started class name is checked.
        assertTrue(next.getComponent().getClassName().endsWith("OneClickRelease_View"));
    }

    // with WeChat installed on the phone, the screen offers the WeChat login row
    @Test
    public void installedWeChatShowsItsLoginRow() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Adding a PackageInfo named com.tencent.mm to Robolectric's package manager is what lets
        // the screen find WeChat installed before it opens.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        AppLogin.loginWithCode(AppLogin.freshMobile());
        Activity screen = CwUserSupport.open(null, "TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyWeiXinLoging).getVisibility());
        // No other package is installed, and the QQ row must stay GONE while the WeChat row shows.
        assertEquals(View.GONE, screen.findViewById(R.id.lyQQLoging).getVisibility());
    }
}
