/*
 * Lets the user pick a local video no longer than 30 seconds and hands its URI back to the caller.
 * onCreate starts a Search_photo thread that queries MediaStore, keeps the short videos and looks
 * up a thumbnail path for each, appending them to the shared list bit. It then posts a message to
 * mHandler, whose handler runs on the main thread, so the list is only read there after the worker
 * has finished filling it. The handler either binds the list to the ListView or shows a toast and
 * finishes.
 */
package com.talriria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ShowToast")
public class LocalVideoListActivity extends Activity {
	private List<BitmapEntity> bit = new ArrayList<BitmapEntity>();
	private ListView mListView;
	private VideodetailListviewAdapter adapter;
	public static final int LOCAL_VIDEO_REQUEST_CODE = 10202;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		@SuppressLint("ShowToast")
		public void handleMessage(Message msg) {
			// what is 1 only after a completed scan and 0 when storage is not mounted. Example:
			// storage mounted but no video of 30 s or less gives what 1 with an empty list, so the
			// "no local videos under 30 seconds" toast is shown as well.
			if (msg.what == 1 && bit != null && bit.size() > 0) {
				adapter = new VideodetailListviewAdapter(LocalVideoListActivity.this, bit);
				mListView.setAdapter(adapter);
				mListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (bit.size() != 0) {
							Intent intent = new Intent();
							// The chosen entry's getUri value goes back under the extra key "uri"
							// with RESULT_OK.
							intent.putExtra("uri", bit.get(position).getUri());
							setResult(RESULT_OK, intent);
							finish();
						}

					}
				});
			} else {
				Toast.makeText(LocalVideoListActivity.this, "本地无30秒以下的视频", Toast.LENGTH_LONG).show();
				finish();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localvideolist_activity);
		mListView = (ListView) findViewById(R.id.listview);
		// The MediaStore queries run off the main thread; results reach the UI only through
		// mHandler.
		new Search_photo().start();// 在内部类开启线程
	}

	class Search_photo extends Thread {

		@Override
		public void run() {
			String sdcardstate = Environment.getExternalStorageState();

			if (sdcardstate.equals(Environment.MEDIA_MOUNTED)) {
				Uri originalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				ContentResolver resolver = getApplicationContext().getContentResolver();
				Cursor cursor = resolver.query(originalUri, null, null, null, null);
				// A null cursor returns without sending any message, so neither the list nor the
				// toast appears.
				if (cursor == null) {
					return;
				} else {
					// On an empty cursor isAfterLast is already true, so the loop body never runs.
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);
						String title = cursor.getString(displayNameColumn);
						int dataNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
						String dataName = cursor.getString(dataNameColumn);
						
						int sizeNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
						long size = cursor.getLong(sizeNameColumn);

						int durationnameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
						long duration = cursor.getInt(durationnameColumn);

						// Integer division truncates milliseconds, so 30999 ms gives 30 and is
						// kept, while 31000 ms gives 31 and is skipped.
						if (duration / 1000 <= 30) {
							int id = cursor
									.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
							String[] thumbColumns = new String[] { MediaStore.Video.Thumbnails.DATA,
									MediaStore.Video.Thumbnails.VIDEO_ID };
							// Finds the thumbnail row belonging to this video by its _ID;
							// uri_thumb keeps its initial value when no row matches.
							String thumbSelection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
							String[] thumbSelectionArgs = new String[] { id + "" };
							String uri_thumb = "";
							Cursor thumbCursor = getApplicationContext().getContentResolver().query(
									MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, thumbSelection,
									thumbSelectionArgs, null);
							if (thumbCursor != null && thumbCursor.moveToFirst()) {
								int dataColumn = thumbCursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA);
								uri_thumb = thumbCursor.getString(dataColumn);
							}
							// Each thumbnail cursor is closed before moving on to the next video.
							if (thumbCursor != null) {
								thumbCursor.close();
							}
							BitmapEntity bitmapEntity = new BitmapEntity(title, dataName, size, uri_thumb, duration);
							bit.add(bitmapEntity);
						}
						cursor.moveToNext();
					}
					if (cursor != null) {
						cursor.close();
						mHandler.sendEmptyMessage(1);
					}
				}
			} else {
				mHandler.sendEmptyMessage(0);
			}
		}
	}
}
