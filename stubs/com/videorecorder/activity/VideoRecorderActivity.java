/*
 * Small working replacement for the video recorder library (com.videorecorder): a screen that
 * shows the camera and records a video. Tap the button to start, tap again to stop; a kept video
 * ends the screen with result code RESULT_RECORDED (its path is in mediaUtils), leaving without
 * one ends it with RESULT_CANCELED. Views are built in code.
 */
package com.videorecorder.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.videorecorder.utils.MediaUtils;

public class VideoRecorderActivity extends Activity {
    /** Result code of a kept recording. */
    public static final int RESULT_RECORDED = 10201;

    /** The recorder of the last opened screen; holds the recorded file's path. */
    public static MediaUtils mediaUtils;

    private Button recordButton;
    private Chronometer chronometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        chronometer = new Chronometer(this);
        chronometer.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams timeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        timeParams.topMargin = 48;
        root.addView(chronometer, timeParams);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(24, 24, 24, 48);
        Button cancelButton = new Button(this);
        cancelButton.setText("取消");
        recordButton = new Button(this);
        recordButton.setText("录制");
        bar.addView(cancelButton);
        bar.addView(recordButton);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        mediaUtils = new MediaUtils(this);
        mediaUtils.setSurfaceView(surfaceView);

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaUtils.isRecording()) {
                    stopAndReturn();
                } else if (mediaUtils.startRecord()) {
                    recordButton.setText("停止");
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                } else {
                    Toast.makeText(VideoRecorderActivity.this, "无法开始录制", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaUtils.stopRecordUnSave();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        setResult(RESULT_CANCELED);
    }

    private void stopAndReturn() {
        chronometer.stop();
        mediaUtils.stopRecordSave();
        if (mediaUtils.getTargetFilePath() != null) {
            setResult(RESULT_RECORDED);
            finish();
        } else {
            recordButton.setText("录制");
            Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaUtils != null && mediaUtils.isRecording()) {
            chronometer.stop();
            mediaUtils.stopRecordUnSave();
            recordButton.setText("录制");
        }
    }

    /** The first frame of a local video, or null when it cannot be read. */
    public static Bitmap getLocalVideoThumbnail(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
