package com.example.administrator.myapplication;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * One shared player for voice clips. isPause is true while a clip plays (the next tap pauses it)
 * and false once it is paused, stopped, finished or failed. Playing the paused clip again goes
 * on where it stopped; another path starts from the beginning.
 */
public class MediaPlayerManager {
    private static MediaPlayer mMediaPlayer;
    private static String currentPath;
    private static boolean paused;
    public static boolean isPause = false;

    public static void playSound(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer != null && paused && filePath != null && filePath.equals(currentPath)) {
            mMediaPlayer.start();
            paused = false;
            isPause = true;
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        paused = false;
        currentPath = filePath;
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                isPause = false;
                mp.reset();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
                return true;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPause = false;
                currentPath = null;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!isPause) {
                    paused = true;
                    return;
                }
                mp.start();
            }
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(filePath);
            isPause = true;
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            isPause = false;
            currentPath = null;
            mMediaPlayer.reset();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            paused = true;
        }
        isPause = false;
    }

    public static void resume() {
        if (mMediaPlayer != null && paused) {
            mMediaPlayer.start();
            paused = false;
            isPause = true;
        }
    }

    public static void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.reset();
        }
        paused = false;
        currentPath = null;
        isPause = false;
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        paused = false;
        currentPath = null;
        isPause = false;
    }
}
