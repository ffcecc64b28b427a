/*
 * Draws a round text view in four layers with one shared Paint: a filled inner circle whose colour
 * follows the view's drawable state, an outline ring, the text drawn by the superclass, and a
 * progress arc that starts at the top. Progress is a value from 0 to 100. It can be set directly,
 * or a Runnable posted on the view's message queue steps it by one every timeMillis / 100 ms.
 * start() cancels any pending step before posting a new one, stop() removes it, and reStart()
 * first puts progress back to the chosen type's starting end. The listener receives every step
 * that stays in range.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round text view with a ring that fills (COUNT) or empties (COUNT_BACK) over timeMillis;
 * every 1% it reports the progress 0..100 to the listener, with the "what" given when it was set.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private ColorStateList inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
    private int circleColor;
    private int progressLineColor = Color.BLUE;
    private int progressLineWidth = 8;
    private final Paint mPaint = new Paint();
    private final RectF mArcRect = new RectF();
    /**
     * Percent from 0 to 100. setProgress clamps it, and the timer steps it by one, then clamps it
     * back once it runs past either end.
     */
    private int progress = 100;
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    /**
     * Length of a full 100-step run. Each step waits timeMillis / 100 ms using integer division,
     * so the default 3000 gives 30 ms and any value under 100 gives 0 ms.
     */
    private long timeMillis = 3000;
    private final Rect bounds = new Rect();
    private OnCountdownProgressListener mCountdownProgressListener;
    /**
     * Passed back unchanged on every onProgress call, so one listener can tell several bars apart.
     */
    private int listenerWhat = 0;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);
        if (typedArray.hasValue(R.styleable.CircleTextProgressbar_in_circle_color)) {
            inCircleColors = typedArray.getColorStateList(R.styleable.CircleTextProgressbar_in_circle_color);
        }
        // Resolves the colour for the current state once here; drawableStateChanged keeps it
        // current afterwards.
        circleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        typedArray.recycle();
        setGravity(Gravity.CENTER);
        resetProgress();
    }

    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setInCircleColor(int inCircleColor) {
        this.inCircleColors = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    public void setProgressColor(int progressLineColor) {
        this.progressLineColor = progressLineColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * Clamps to 0..100, so 150 becomes 100. A running timer keeps stepping from the new value.
     */
    public void setProgress(int progress) {
        this.progress = validateProgress(progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Only steps posted after this call use the new delay; a step already queued keeps its old
     * one.
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Resets progress to the type's start (0 for COUNT, 100 for COUNT_BACK) without stopping a
     * running timer.
     */
    public void setProgressType(ProgressType progressType) {
        this.mProgressType = progressType;
        resetProgress();
        invalidate();
    }

    public ProgressType getProgressType() {
        return mProgressType;
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener mCountdownProgressListener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = mCountdownProgressListener;
    }

    /**
     * Removing the task first keeps one step queued at most, so calling start twice does not
     * double the speed. Progress is not reset: if it already sits at its end, the first step goes
     * out of range and is clamped, and nothing more runs.
     */
    public void start() {
        stop();
        post(progressChangeTask);
    }

    public void reStart() {
        resetProgress();
        start();
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private void resetProgress() {
        switch (mProgressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
        }
    }

    private int validateProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws only if the colour for the new state (pressed, focused and so on) differs from
        // the current one.
        validateCircleColor();
    }

    private void validateCircleColor() {
        int circleColorTemp = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        if (circleColor != circleColorTemp) {
            circleColor = circleColorTemp;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the larger measured side for both dimensions. resolveSize can still cap either one
        // by the parent's limits, which is why onDraw takes the smaller side of the drawing rect.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        int size = bounds.height() > bounds.width() ? bounds.width() : bounds.height();
        float outerRadius = size / 2f;

        // inner circle
        circleColor = inCircleColors.getColorForState(getDrawableState(), Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(circleColor);
        // The outline stroke covers the outermost outLineWidth pixels, so this radius makes the
        // fill end exactly at its inner edge.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius - outLineWidth, mPaint);

        // outer line
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        // A stroke is centred on its radius, so moving in by half the width keeps it inside the
        // view. With size 100 and width 2 it covers radii 48 to 50.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius - outLineWidth / 2f, mPaint);

        // text
        super.onDraw(canvas);

        // progress ring
        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Insets by half the combined widths. With size 100, progress width 8 and outline width 2,
        // the inset is 5, so the arc radius is 45 and the stroke covers radii 41 to 49.
        int deleteWidth = progressLineWidth + outLineWidth;
        mArcRect.set(bounds.centerX() - outerRadius + deleteWidth / 2f, bounds.centerY() - outerRadius + deleteWidth / 2f,
                bounds.centerX() + outerRadius - deleteWidth / 2f, bounds.centerY() + outerRadius - deleteWidth / 2f);
        // Starts at -90 degrees (the top) and sweeps clockwise by 3.6 degrees per percent, so a
        // progress of 25 draws a quarter ring.
        canvas.drawArc(mArcRect, -90, 360 * progress / 100f, false, mPaint);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other queued copy of this task, so only the step posted below stays
            // pending.
            removeCallbacks(this);
            switch (mProgressType) {
                case COUNT:
                    progress += 1;
                    break;
                case COUNT_BACK:
                    progress -= 1;
                    break;
            }
            // The end values 0 and 100 are still reported, so COUNT reports 1 to 100 and
            // COUNT_BACK 99 to 0. The next step goes out of range, is clamped back and posts
            // nothing further, so the timer stops by itself.
            if (progress >= 0 && progress <= 100) {
                if (mCountdownProgressListener != null) {
                    mCountdownProgressListener.onProgress(listenerWhat, progress);
                }
                invalidate();
                postDelayed(progressChangeTask, timeMillis / 100);
            } else {
                // No redraw is needed, because the last in-range step already drew the end value.
                progress = validateProgress(progress);
            }
        }
    };

    public enum ProgressType {
        /** from 0 to 100 */
        COUNT,
        /** from 100 to 0 */
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
