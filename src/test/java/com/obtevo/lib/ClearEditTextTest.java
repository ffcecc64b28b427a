package com.obtevo.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_View;
import com.teltarex.ddtplatform.app.AppLogin;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The mobile field of the login screen's password page (a ClearEditText). */
@RunWith(AppTestRunner.class)
public class ClearEditTextTest {
    private ClearEditText mobile;
    private ClearEditText password;

    @Before
    public void loginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PublicProject_CommonModule_IntentUtil.getInstance().intent_RouterTo(app, AppLogin.LOGIN_ROUTE);
        Intent intent = shadowOf(app).getNextStartedActivity();
        FragmentActivity screen = (FragmentActivity) AppTestSupport.launch(intent).get();
        AppTestSupport.waitUntil(() -> false, 100);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityWide_UserInfoModule_Fra_PasswordLoging_View) {
                mobile = (ClearEditText) f.getView().findViewById(com.teltarex.citywide.userinfomodule.R.id.cetUsename);
                password = (ClearEditText) f.getView().findViewById(com.teltarex.citywide.userinfomodule.R.id.cetPwd);
            }
        }
    }

    /** A tap on the field, at the given distance from its right edge. */
    private static void tapFromRight(View field, float fromRight) {
        long now = SystemClock.uptimeMillis();
        float x = field.getWidth() - fromRight;
        float y = field.getHeight() / 2f;
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static float clearButton(ClearEditText field) {
        return field.getPaddingRight() + field.getTextSize() * 0.55f;
    }

    // Typing into the focused field shows the clear button at its right end; a tap on it empties
    // the field, a tap on the text leaves it.
    @Test
    public void clearButtonEmptiesTheField() {
        mobile.requestFocus();
        int bare = mobile.getCompoundPaddingRight();
        mobile.setText("13912345678");
        assertTrue(mobile.getCompoundPaddingRight() > bare);
        tapFromRight(mobile, mobile.getWidth() / 2f);
        assertEquals("13912345678", mobile.getText().toString());
        tapFromRight(mobile, clearButton(mobile));
        assertEquals("", mobile.getText().toString());
        assertEquals(bare, mobile.getCompoundPaddingRight());
    }

    // A field without focus shows no clear button, so its right end does not empty it.
    @Test
    public void noClearButtonWithoutFocus() {
        password.setText("abc12345");
        mobile.requestFocus();
        int bare = mobile.getCompoundPaddingRight();
        assertEquals(bare, password.getCompoundPaddingRight());
        tapFromRight(password, clearButton(password));
        assertEquals("abc12345", password.getText().toString());
    }

    // Once the screen is drawn, shaking the field asks for the redraw that plays the shake.
    @Test
    public void shakeAsksForARedraw() {
        View root = mobile.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        mobile.setShakeAnimation();
        assertTrue(mobile.isDirty());
    }
}
