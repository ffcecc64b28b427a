package com.example.administrator.myapplication.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.myapplication.MediaPlayerManager;
import com.example.administrator.myapplication.R;
import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

// The dialog times a take with System.currentTimeMillis(): instrumenting its package lets the
// looper clock (AppTestSupport.advance) stand for the seconds a finger holds the button.
@RunWith(AppTestRunner.class)
@Config(instrumentedPackages = "com.example.administrator.myapplication")
public class ButtomDialogViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppCompatActivity host;
    private ButtomDialogView dialog;
    private String file;
    private String seconds;

    @Before
    public void open() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(com.teltarex.ddtplatform.app.R.style.AppTheme);
        View anchor = new View(host);
        File voiceDir = folder.newFolder("Voice");
        // as CW PublishSkill builds it: bottom dialog over the record button, recording into /Voice
        dialog = new ButtomDialogView(host, R.layout.dialog_button_layout, true, true, anchor, (fileName, timer) -> {
            file = fileName;
            seconds = timer;
        }, voiceDir);
        dialog.show();
    }

    @After
    public void releasePlayer() {
        MediaPlayerManager.release();
    }

    private void touch(int action, float y) {
        View button = dialog.findViewById(R.id.ll_audio);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // Hold the record button 5 s and let go: the clip and its length go back to the screen.
    @Test
    public void holdToRecordReturnsTheClip() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(5050);
        assertEquals("已录制5秒", text(R.id.tv_hint_time));
        touch(MotionEvent.ACTION_UP, 10);

        assertEquals("5", seconds);
        assertNotNull(file);
        assertTrue(file.endsWith(".amr"));
        assertEquals("已录制5秒,点击试听", text(R.id.tv_hint_time));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_MediaPlayer_v).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_RecoderLayout).getVisibility());
    }

    // Under 3 s the take is thrown away with "时间太短".
    @Test
    public void tooShortIsRefused() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(2000);
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals("时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(file);
        assertEquals("按住录音", text(R.id.tv_hint_cancel));
    }

    // Sliding more than 200 px away and letting go cancels the take.
    @Test
    public void slideAwayCancels() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(4000);
        touch(MotionEvent.ACTION_MOVE, -300);
        assertEquals("松开取消发送", text(R.id.tv_hint_cancel));
        touch(MotionEvent.ACTION_UP, -300);
        assertNull(file);
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_MediaPlayer_v).getVisibility());
    }

    // After a take cancelled by sliding away, the next press let go without moving keeps its clip.
    @Test
    public void takeAfterASlideCancelIsKept() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(4000);
        touch(MotionEvent.ACTION_MOVE, -300);
        touch(MotionEvent.ACTION_UP, -300);
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(4050);
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals("4", seconds);
        assertNotNull(file);
    }

    // At the 59 s cap the recording stops by itself and is handed back.
    @Test
    public void stopsAtTheCap() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(59100);
        assertEquals("59", seconds);
        assertEquals("已录制59秒,点击试听", text(R.id.tv_hint_time));
        String kept = file;
        touch(MotionEvent.ACTION_UP, 10);
        assertEquals(kept, file);
    }

    // "试听" plays the take; a second tap pauses it, a third goes on, and it ends by itself.
    @Test
    public void listenPauseAndGoOn() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(5050);
        touch(MotionEvent.ACTION_UP, 10);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(5000, 0));
        View listen = dialog.findViewById(R.id.ll_MediaPlayer);
        listen.performClick();
        AppTestSupport.advance(1000);
        assertTrue(MediaPlayerManager.isPause);
        listen.performClick();
        assertFalse(MediaPlayerManager.isPause);
        AppTestSupport.advance(10000);
        listen.performClick();
        assertTrue(MediaPlayerManager.isPause);
        AppTestSupport.advance(4100);
        assertFalse(MediaPlayerManager.isPause);
    }

    // "重录" goes back to the record button; the close button shuts the dialog.
    @Test
    public void againAndClose() {
        touch(MotionEvent.ACTION_DOWN, 10);
        AppTestSupport.advance(4000);
        touch(MotionEvent.ACTION_UP, 10);
        dialog.findViewById(R.id.ll_again).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_RecoderLayout).getVisibility());
        assertEquals("按住录音", text(R.id.tv_hint_cancel));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
