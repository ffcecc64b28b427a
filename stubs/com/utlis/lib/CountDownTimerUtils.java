/*
 * Small working replacement for com.utlis.lib.CountDownTimerUtils, written from its callers in this
 * project: a one-second CountDownTimer. Given a TextView it shows the tick text with the seconds
 * left and keeps the view from being clicked, then shows the finish text and enables it again.
 * The tick text may carry %d (or %s) for the seconds, else "(Ns)" is appended. Without a view it
 * reports each tick to an OnCountDownTickListener.
 */
package com.utlis.lib;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    public interface OnCountDownTickListener {
        void onTick(long millisUntilFinished);
    }

    private static final long INTERVAL = 1000;

    private TextView textView;
    private String tickText;
    private String finishText;
    private OnCountDownTickListener onCountDownTickListener;

    public CountDownTimerUtils(TextView textView, long millisInFuture, String tickText, String finishText) {
        super(millisInFuture, INTERVAL);
        this.textView = textView;
        this.tickText = tickText == null ? "" : tickText;
        this.finishText = finishText == null ? "" : finishText;
    }

    public CountDownTimerUtils(long millisInFuture) {
        super(millisInFuture, INTERVAL);
    }

    public void setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.onCountDownTickListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            long seconds = (millisUntilFinished + 999) / 1000;
            String text;
            if (tickText.contains("%d")) {
                text = String.format(tickText, seconds);
            } else if (tickText.contains("%s")) {
                text = String.format(tickText, String.valueOf(seconds));
            } else {
                text = tickText + "(" + seconds + "s)";
            }
            textView.setText(text);
            textView.setClickable(false);
            textView.setEnabled(false);
        }
        if (onCountDownTickListener != null) {
            onCountDownTickListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText(finishText);
            textView.setEnabled(true);
            textView.setClickable(true);
        }
        if (onCountDownTickListener != null) {
            onCountDownTickListener.onTick(0);
        }
    }

    /** Stops the countdown and gives the view back its finish text and clicks. */
    public void stop() {
        cancel();
        if (textView != null) {
            textView.setText(finishText);
            textView.setEnabled(true);
            textView.setClickable(true);
        }
    }
}
