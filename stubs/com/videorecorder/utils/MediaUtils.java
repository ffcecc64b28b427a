/*
 * Small working replacement for the video recorder library (com.videorecorder): shows the camera
 * preview in a SurfaceView and records video with sound into a file with MediaRecorder.
 */
package com.videorecorder.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

@SuppressWarnings("deprecation")
public class MediaUtils implements SurfaceHolder.Callback {
    private static final String TAG = "MediaUtils";

    private final Activity activity;
    private SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder recorder;
    private File targetDir;
    private String targetName;
    private File targetFile;
    private boolean recording;

    public MediaUtils(Activity activity) {
        this.activity = activity;
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        targetDir = dir != null ? dir : new File(activity.getFilesDir(), "video");
    }

    public void setSurfaceView(SurfaceView view) {
        holder = view.getHolder();
        holder.addCallback(this);
    }

    public void setTargetDir(File dir) {
        this.targetDir = dir;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    /** The path of the last recorded file, or null when nothing was recorded. */
    public String getTargetFilePath() {
        return targetFile == null ? null : targetFile.getAbsolutePath();
    }

    public boolean isRecording() {
        return recording;
    }

    /** Starts recording into a new file; false when the camera or recorder cannot start. */
    public boolean startRecord() {
        if (recording || camera == null || holder == null) {
            return false;
        }
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        String name = targetName != null ? targetName : "VID_" + System.currentTimeMillis() + ".mp4";
        File file = new File(targetDir, name);
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.setOrientationHint(90);
            recorder.prepare();
            recorder.start();
            recording = true;
            targetFile = file;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "cannot start recording", e);
            releaseRecorder();
            file.delete();
            return false;
        }
    }

    /** Stops recording and keeps the file. */
    public void stopRecordSave() {
        stopRecorder(true);
    }

    /** Stops recording and throws the file away. */
    public void stopRecordUnSave() {
        stopRecorder(false);
    }

    private void stopRecorder(boolean keep) {
        if (!recording) {
            return;
        }
        recording = false;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no data was recorded: the file is unusable.
            ok = false;
        }
        releaseRecorder();
        if (!keep || !ok) {
            if (targetFile != null) {
                targetFile.delete();
            }
            targetFile = null;
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "cannot open camera", e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopRecordUnSave();
        releaseCamera();
    }

    /** Whether the camera preview is running. */
    public boolean isCameraOpen() {
        return camera != null;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }
}
