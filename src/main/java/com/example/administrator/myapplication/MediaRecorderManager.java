package com.example.administrator.myapplication;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.UUID;

/**
 * Records one voice clip (AMR) into a new file of the given folder. While it records it reports
 * the loudness in dB every 100 ms on the main thread; release() keeps the file, cancel() deletes
 * it.
 */
public class MediaRecorderManager {
    private static final int SPACE = 100;
    private final File dir;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public MediaRecorderManager(File dir) {
        this.dir = dir;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /** Starts recording into a new file. */
    public void prepareAudio() {
        try {
            isPrepared = false;
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
            isPrepared = true;
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            cancel();
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null && isPrepared) {
            double db = 0;
            int amplitude = mMediaRecorder.getMaxAmplitude();
            if (amplitude > 1) {
                db = 20 * Math.log10(amplitude);
            }
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /** Stops recording and keeps the file; the path stays available. */
    public void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        isPrepared = false;
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /** Stops recording and deletes the file. */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            if (file.exists()) {
                file.delete();
            }
            mCurrentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    /** Milliseconds recorded so far. */
    public long getRecordTime() {
        return isPrepared ? SystemClock.elapsedRealtime() - startTime : 0;
    }

    public interface OnAudioStatusUpdateListener {
        /** Loudness of the last 100 ms, in dB. */
        void onUpdate(double db);
    }
}
