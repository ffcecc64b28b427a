/*
 * Bottom-anchored dialog for recording a voice clip by press-and-hold and then previewing it.
 * Pressing the record area starts the recorder and a ring that fills over 60 seconds, and sliding
 * far enough vertically arms cancel. On release the take is discarded, rejected as too short, or
 * kept, and a kept take switches the dialog to the preview layout. The recorder's update callback
 * tracks elapsed time and ends the take itself at the limit. One Runnable on the shared Handler
 * advances either the record ring or the playback ring every 100 ms, and kept takes are reported
 * through audioFileBackListener.
 */
package com.example.administrator.myapplication.Utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.myapplication.CircleProgress;
import com.example.administrator.myapplication.MediaPlayerManager;
import com.example.administrator.myapplication.MediaRecorderManager;
import com.example.administrator.myapplication.ProgressTextUtils;
import com.example.administrator.myapplication.R;

import java.io.File;

/**
 * 底部弹出框，通过布局文件来实现
 */
public class ButtomDialogView extends Dialog implements View.OnClickListener, View.OnTouchListener, MediaRecorderManager.OnAudioStatusUpdateListener {
    private ImageView iv_close;
    private LinearLayout ll_audio;
    //创建dialog的布局窗口
    private View view;
    //承载dialog的父布局
    private View parentView;
    //上下文
    private Context context;
    /**
     * Created in the constructor with the target directory; it reports progress through onUpdate
     * once onCreate has registered this dialog.
     */
    private MediaRecorderManager mediaRecorderManager;
    //        ll_MediaPlayer是试听和继续试听   ll_again是转向语音录制    ll_ok是确认
    private LinearLayout ll_MediaPlayer_v, ll_again, ll_MediaPlayer, ll_ok;
    //    tv_hint_cancel是取消提示文本    tv_hint_time是时间提示文本
    private TextView tv_hint_cancel, tv_hint_time, tv_dialog;
    //    ll_CircleProgress   ll_CircleProgress2是圆形进度条View
    private CircleProgress ll_CircleProgress, ll_CircleProgress2;
    private RelativeLayout rl_RecoderLayout;
    /**
     * Receives the file path and whole-second length after each kept recording, and again on
     * confirm.
     */
    private audioFileBackListener backListener;
    /**
     * Selects which ring the shared runnable drives: "CircleProgressStart" for recording,
     * "CircleProgressStartPlayer" for playback.
     */
    private String RecorPlay = "";
    Handler handler = new Handler();
    /**
     * 上滑取消
     */
    private boolean isCancel;
    /**
     * Set when onUpdate ends the take at the time limit, so the later finger release does nothing.
     */
    private boolean isFinished = false;
    private boolean iscancelable;
    private boolean isBackCancelable;
    /**
     * Tick counter shared by both rings; one tick is 100 ms.
     */
    private int progress;

    public ButtomDialogView(@NonNull Context context, int resLayout, boolean iscancelable, boolean isBackCancelable, View parentView, audioFileBackListener listener, File file) {
        super(context, R.style.MyDialog);
        progress = 0;
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
        this.backListener = listener;
        //初始化view
        view = LayoutInflater.from(context).inflate(resLayout, null);
        this.parentView = parentView;
        mediaRecorderManager = new MediaRecorderManager(file);
    }

    /**
     * Each run pushes progress to the active ring, reposts itself after 100 ms, then increments.
     * Returning early stops the loop because nothing is reposted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (RecorPlay.equals("CircleProgressStart")) {
                // 600 ticks at 100 ms each is 60 seconds, matching setMax(600) in
                // CircleProgressStart.
                if (progress == 600) {
                    return;
                }
                ll_CircleProgress.setProgressEnable(true);
                ll_CircleProgress.setProcess(progress);

            } else if (RecorPlay.equals("CircleProgressStartPlayer")) {
                // Playback ends at the recorded seconds times ten ticks, so a 12 s take stops at
                // 120.
                if (progress ==
                        Integer.parseInt(ProgressTextUtils.getProgressText(timer)) * 10) {
                    //时间到自动停止
                    return;
                }
                ll_CircleProgress2.setProgressEnable(true);
                ll_CircleProgress2.setProcess(progress);
            }
            //每隔100ms循环执行run方法
            handler.postDelayed(this, 100);
            progress++;
        }
    };

    private void CircleProgressStart() {
        RecorPlay = "CircleProgressStart";
        tv_dialog.setVisibility(View.INVISIBLE);
        progress = 0;
        // 600 is the record ring's full sweep; the max has to be positive before ticks arrive, or
        // onDraw draws nothing.
        ll_CircleProgress.setMax(600);
        ll_CircleProgress.setProgressEnable(true);
        // A zero delay starts the first tick on the next handler pass.
        handler.postDelayed(runnable, 0);
    }

    private void CircleProgressStartPlayer() {
        RecorPlay = "CircleProgressStartPlayer";
        progress = 0;
        // The playback max uses the same seconds-times-ten scale as the stop check in the
        // runnable.
        ll_CircleProgress2.setMax(Integer.parseInt(ProgressTextUtils.getProgressText(timer)) * 10);
        ll_CircleProgress2.setProgressEnable(true);
        handler.postDelayed(runnable, 0);
    }

    private void CircleProgressStop() {
        tv_hint_time.setText("");
        tv_hint_cancel.setText("按住录音");
        tv_dialog.setVisibility(View.VISIBLE);
        ll_CircleProgress.setProgressEnable(false);
        // Removing the callback ends whichever mode was ticking, because both modes share one
        // runnable.
        handler.removeCallbacks(runnable);
        // Max 0 followed by setProcess(0) triggers a redraw that draws nothing, which clears the
        // ring.
        ll_CircleProgress.setMax(0);
        ll_CircleProgress.setProcess(0);
    }

    private void CircleProgressStopPlayer() {
        ll_CircleProgress2.setProgressEnable(false);
        handler.removeCallbacks(runnable);
        ll_CircleProgress2.setMax(0);
        ll_CircleProgress2.setProcess(0);
    }

    /**
     * 对话框的取消
     */
    private void changeAudioDialogCancel(boolean isCancel) {
        // true shows the slide-up-to-cancel hint, false shows the release-to-cancel hint.
        if (isCancel) {
            tv_hint_cancel.setText("上滑取消");
        } else {
            tv_hint_cancel.setText("松开取消发送");
        }
    }

    /**
     * Classifies a whole-second string: -2 below 3 s, -1 at exactly "59" (the limit), 0 otherwise.
     * A non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    private int getDuration(String timerStr) {
        int seconds = Integer.valueOf(timerStr);
        if (seconds < 3) {
            return -2;
        }
        if (timerStr.equals("59")) {
            return -1;
        }
        return 0;
    }

    private void initview() {
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        ll_audio = (LinearLayout) view.findViewById(R.id.ll_audio);
        // Press-and-hold recording is driven from this area's touch listener.
        ll_audio.setOnTouchListener(this);
        ll_MediaPlayer_v = (LinearLayout) view.findViewById(R.id.ll_MediaPlayer_v);
        rl_RecoderLayout = (RelativeLayout) view.findViewById(R.id.rl_RecoderLayout);
        ll_CircleProgress = (CircleProgress) view.findViewById(R.id.cp_circle_progress);
        ll_CircleProgress2 = (CircleProgress) view.findViewById(R.id.cp_circle_progress1);
        ll_again = (LinearLayout) view.findViewById(R.id.ll_again);
        ll_MediaPlayer = (LinearLayout) view.findViewById(R.id.ll_MediaPlayer);
        ll_ok = (LinearLayout) view.findViewById(R.id.ll_ok);
        tv_dialog = (TextView) view.findViewById(R.id.tv_dialog);
        tv_hint_cancel = (TextView) view.findViewById(R.id.tv_hint_cancel);
        tv_hint_time = (TextView) view.findViewById(R.id.tv_hint_time);
        // The dialog starts in the record layout; the preview section appears only after a kept
        // take.
        ll_MediaPlayer_v.setVisibility(View.GONE);
        tv_hint_cancel.setText("按住录音");
        ll_again.setOnClickListener(this);
        ll_ok.setOnClickListener(this);
        ll_MediaPlayer.setOnClickListener(this);
    }

    /**
     * Swaps to the preview layout and shows the recorded length, for example "已录制12秒,点击试听" for a
     * 12 s take.
     */
    private void showPlayerLayout(String timer) {
        ll_MediaPlayer_v.setVisibility(View.VISIBLE);
        tv_hint_cancel.setVisibility(View.INVISIBLE);
        rl_RecoderLayout.setVisibility(View.GONE);
        tv_dialog.setVisibility(View.INVISIBLE);
        tv_hint_time.setText("已录制" + timer + "秒,点击试听");
    }

    private void showRecoderLayout() {
        ll_MediaPlayer_v.setVisibility(View.GONE);
        tv_hint_cancel.setVisibility(View.VISIBLE);
        rl_RecoderLayout.setVisibility(View.VISIBLE);
        tv_dialog.setVisibility(View.VISIBLE);
        tv_hint_time.setText("");
        tv_hint_cancel.setText("按住录音");
    }

    @Override
    public void onClick(View view) {
        // Close stops the playback ring and the player before dismissing, so no tick or sound
        // outlives the dialog.
        if (view.getId() == R.id.iv_close) {
            CircleProgressStopPlayer();
            MediaPlayerManager.stop();
            dismiss();
        } else if (view.getId() == R.id.ll_again) {
            CircleProgressStopPlayer();
            MediaPlayerManager.stop();
            showRecoderLayout();
        } else if (view.getId() == R.id.ll_ok) {
            MediaPlayerManager.stop();
            // Reports the same path and length once more, as the confirmed choice.
            backListener.showAudioFile(Fname, ProgressTextUtils.getProgressText(timer));
            dismiss();
        } else if (view.getId() == R.id.ll_MediaPlayer) {
            // Follows the shared player's isPause flag: when it is set, pause() is called;
            // otherwise the playback ring restarts from zero and the file plays, and completion
            // clears the ring.
            if (MediaPlayerManager.isPause) {
                MediaPlayerManager.pause();
            } else {
                CircleProgressStartPlayer();
                MediaPlayerManager.playSound(Fname, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        CircleProgressStopPlayer();
                    }
                });
            }
        }
    }

    /**
     * Press time in ms; onUpdate subtracts it from the current time to get the elapsed length.
     */
    private long downT;
    private String Fname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // Back-key cancel and outside-touch cancel come from the constructor flags.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height pins the dialog to the bottom edge
        // across the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        // Registered before any touch so the recorder's updates reach onUpdate.
        mediaRecorderManager.setOnAudioStatusUpdateListener(this);
        initview();
    }

    public interface audioFileBackListener {
        void showAudioFile(String fileName, String timer);
    }

    /**
     * 将touch事件映射到自己的触摸地方
     */

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN returns true; claiming the down event is what lets MOVE and UP reach
        // this listener.
        boolean flag = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isFinished = false;
                isCancel = false;
                // Reset because the too-short check on release reads timer; if no update arrives,
                // the length counts as 0 s.
                timer = 0;
                downT = System.currentTimeMillis();
                //开始进度并准备录音
                CircleProgressStart();
                mediaRecorderManager.prepareAudio();
                flag = true;
                break;
            case MotionEvent.ACTION_UP:
                // Skipped when onUpdate has already finished the take at the limit.
                if (!isFinished) {
                    if (isCancel) {
                        //停止进度，删除文件
                        CircleProgressStop();
                        mediaRecorderManager.cancel();
                    } else {
                        //停止进度，回传音频文件
                        CircleProgressStop();
                        // Takes under 3 s are rejected: 2,900 ms gives "2", so getDuration returns
                        // -2 and the recording is cancelled.
                        if (getDuration(ProgressTextUtils.getProgressText(timer)) == -2) {
                            Toast.makeText(context, "时间太短", Toast.LENGTH_SHORT).show();
                            mediaRecorderManager.cancel();
                        } else {
                            // The recorder is released before its path is read and reported.
                            mediaRecorderManager.release();
                            Fname = mediaRecorderManager.getCurrentFilePath();
                            backListener.showAudioFile(Fname, ProgressTextUtils.getProgressText(timer));
                            CircleProgressStop();
                            showPlayerLayout(ProgressTextUtils.getProgressText(timer));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the touched view, so this is the finger's vertical distance
                // from ll_audio's top edge. Beyond 200 px, release takes the cancel path.
                int abs = (int) Math.abs(motionEvent.getY() - 0);
                if (abs > 200) {
                    isCancel = true;
                    changeAudioDialogCancel(false);
                } else {
                    isCancel = false;
                    changeAudioDialogCancel(true);
                }

                break;
        }
        return flag;
    }

    private long timer;

    public void showDialog(String key) {
    }

    @Override
    public void onUpdate(double time) {
        // Elapsed time is measured from the press, not taken from the time argument.
        timer = System.currentTimeMillis() - downT;
        tv_hint_time.setText("已录制" + ProgressTextUtils.getProgressText(timer) + "秒");
        // An update whose elapsed time falls between 59,000 and 59,999 ms yields "59" and ends the
        // take, following the same steps as a kept release.
        if (getDuration(ProgressTextUtils.getProgressText(timer)) == -1) {
            //录制时间等于上限制时跳出
            isFinished = true;
            mediaRecorderManager.release();
            Fname = mediaRecorderManager.getCurrentFilePath();
            backListener.showAudioFile(Fname, ProgressTextUtils.getProgressText(timer));
            CircleProgressStop();
            showPlayerLayout(ProgressTextUtils.getProgressText(timer));
        }
    }


}
