/*
 * Tests that LocalVideoListActivity lists only the device's short videos, returns the chosen one's
 * path and closes with a toast when none qualify. The nested provider stands in for the media
 * store: each test fills its static rows, then launches the activity, waits for the list to load
 * asynchronously and checks the texts shown, the adapter items, the result or the toast. The
 * @Before step clears the rows and marks the SD card mounted, so every test starts from an empty,
 * mounted store.
 */
package com.talriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;

import com.teltarex.ddtplatform.app.AppTestRunner;
import com.teltarex.ddtplatform.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class LocalVideoListActivityTest {

    /** The device's media store: the videos on its SD card (title, path, size, duration ms). */
    public static class Videos extends ContentProvider {
        /**
         * Static, so it is shared by every provider instance and every test; rows must be added
         * before open() for query to return them.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Thumbnail queries are told apart by the URI text; the video id is read from the
            // first selection argument and echoed into a made-up thumbnail path, one row per
            // query.
            if (uri.toString().contains("thumbnails")) {
                MatrixCursor thumbs = new MatrixCursor(new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID});
                thumbs.addRow(new Object[]{"/sdcard/thumb_" + args[0] + ".jpg", args[0]});
                return thumbs;
            }
            // Column order must match the test rows: id, title, path, size in bytes, duration in
            // ms. Selection and sort order are ignored, so every stored row comes back.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void sdCard() {
        // Set before each test because the shadow's storage state is static; the unmounted test
        // overrides it afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Videos.rows.clear();
        // Registering under MediaStore.AUTHORITY sends the activity's media-store queries to
        // Videos instead of a real store.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    private Activity open() throws Exception {
        // as CW SkillVideoIntroduce opens it (startActivityForResult, request code 10202)
        return AppTestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), LocalVideoListActivity.class)).get();
    }

    // Pick a local video of at most 30 s; the list returns its path to the caller.
    @Test
    public void pickAShortVideoReturnsItsPath() throws Exception {
        // 3 * 1024 * 1024 = 3145728 bytes is expected as "3.0MB", and 12000 ms as "00:12".
        Videos.rows.add(new Object[]{7, "holiday", "/sdcard/DCIM/holiday.mp4", 3 * 1024 * 1024L, 12000});
        Activity activity = open();
        ListView list = activity.findViewById(R.id.listview);
        // The list is filled off the main thread, so the test polls up to 5000 ms for an adapter
        // before reading it.
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null, 5000));
        assertTrue(AppTestSupport.visibleTexts(activity).containsAll(AppTestSupport.list("holiday", "3.0MB", "00:12")));

        // Tapping position 0 must finish the activity with RESULT_OK and the file path in the
        // "uri" extra.
        shadowOf(list).performItemClick(0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/DCIM/holiday.mp4", shadowOf(activity).getResultIntent().getStringExtra("uri"));
    }

    // The list keeps only videos of 30 whole seconds or less (30.9 s stays, 31 s goes).
    @Test
    public void longerVideosAreLeftOut() throws Exception {
        // 31000 ms is 31 whole seconds and is dropped, while 30900 ms truncates to 30 s and stays,
        // so exactly one item remains.
        Videos.rows.add(new Object[]{1, "long", "/sdcard/long.mp4", 1000L, 31000});
        Videos.rows.add(new Object[]{2, "edge", "/sdcard/edge.mp4", 1000L, 30900});
        Activity activity = open();
        ListView list = activity.findViewById(R.id.listview);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null, 5000));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("/sdcard/edge.mp4", ((BitmapEntity) list.getAdapter().getItem(0)).getUri());
    }

    // No video short enough: the screen says so and closes without a result.
    @Test
    public void noShortVideoSaysSoAndCloses() throws Exception {
        Videos.rows.add(new Object[]{1, "long", "/sdcard/long.mp4", 1000L, 45000});
        Activity activity = open();
        // Finishing follows the asynchronous load, so the test waits for it before reading the
        // toast.
        assertTrue(AppTestSupport.waitUntil(activity::isFinishing, 5000));
        assertEquals("本地无30秒以下的视频", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    // No SD card mounted: the screen says so and closes instead of staying empty.
    @Test
    public void withoutSdCardSaysSoAndCloses() throws Exception {
        // Overrides the mounted state from @Before; with no rows added, the same toast is expected
        // as for a store with only long videos.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity activity = open();
        assertTrue(AppTestSupport.waitUntil(activity::isFinishing, 5000));
        assertEquals("本地无30秒以下的视频", ShadowToast.getTextOfLatestToast());
    }
}
