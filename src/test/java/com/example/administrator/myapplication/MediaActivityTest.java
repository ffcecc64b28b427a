/*
 * Drives MediaActivity end to end under Robolectric. Time passes only through
 * AppTestSupport.advance, which moves the looper clock. The first test records a clip through the
 * bottom dialog, closes it and plays the clip back on the voice button. The second test checks
 * that the voice button plays nothing before any clip exists.
 */
package com.example.administrator.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.administrator.myapplication.Utils.ButtomDialogView;
import com.example.administrator.myapplication.Utils.VoiceButton;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

// The recording dialog times a take with System.currentTimeMillis(): instrumenting the package
// lets the looper clock stand for the seconds the button is held.
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.example.administrator.myapplication")
public class MediaActivityTest {

    // Record a clip from the demo screen, then replay it with the voice button.
    @Test
    public void recordThenReplay() throws Exception {
        // Called before launch, so that permissions are already granted when the activity starts.
        AppTestSupport.grantAllPermissions();
        // nothing in the app opens it: its plain intent
        Activity activity = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)).get();
        // button1 opens the recording dialog, which is then fetched as the latest shown dialog.
        activity.findViewById(R.id.button1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ButtomDialogView && dialog.isShowing());

        View record = dialog.findViewById(R.id.ll_audio);
        // The down and up events share this down time, so they form one gesture.
        long now = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Just over 4 s, so the take counts as 4 whole seconds.
        AppTestSupport.advance(4050);
        record.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        VoiceButton voice = activity.findViewById(R.id.voiceButton);
        assertEquals("4″", voice.getVoiceLengthText());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".amr4"));

        dialog.findViewById(R.id.ll_ok).performClick();
        assertFalse(dialog.isShowing());

        String clip = ShadowToast.getTextOfLatestToast().replace(".amr4", ".amr");
        // Registers the path with the shadow player as a 4000 ms clip, so that it can be prepared
        // and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(4000, 0));
        voice.performClick();
        AppTestSupport.advance(100);
        // After 100 ms the clip is playing: the button is animating and MediaPlayerManager.isPause
        // reads true.
        assertTrue(voice.isAnimating());
        assertTrue(MediaPlayerManager.isPause);
        // 4100 ms is past the 4000 ms clip, so playback completes and both flags fall back.
        AppTestSupport.advance(4100);
        assertFalse(voice.isAnimating());
        assertFalse(MediaPlayerManager.isPause);
    }

    // Before any clip came back (Fname null) the voice button plays nothing: its animation stops at once.
    @Test
    public void voiceButtonWithoutAClipStopsAtOnce() throws Exception {
        AppTestSupport.grantAllPermissions();
        Activity activity = AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class)).get();
        VoiceButton voice = activity.findViewById(R.id.voiceButton);
        // No clip has come back from the dialog, so the click has nothing to play.
        voice.performClick();
        AppTestSupport.advance(100);
        assertFalse(voice.isAnimating());
        assertFalse(MediaPlayerManager.isPause);
    }
}
