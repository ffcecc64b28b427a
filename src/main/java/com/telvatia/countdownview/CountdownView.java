/*
 * Counts down from a start value and draws the remaining time as a row of unit boxes with
 * suffixes. start records an end time on the elapsedRealtime clock. The ticker runnable, posted on
 * a main-thread Handler, recomputes what is left from that end time on each tick, so late ticks
 * and time spent detached cause no drift. updateShow stores remainTime, requests layout when the
 * text length changes, and redraws. onMeasure and onDraw both rebuild the same segments from
 * remainTime, so measured size and drawing agree.
 */
package com.telvatia.countdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * 倒计时控件：start(毫秒) 后按时间递减，依次绘制 天/时/分/秒/毫秒 及其后缀，
 * 可选时间背景块（圆角、分割线），到 0 时停止。属性见 R.styleable.CountdownView。
 */
public class CountdownView extends View {

    /**
     * Values of suffixGravity: the suffix is aligned to the top, center or bottom of the time box.
     */
    private static final int SUFFIX_GRAVITY_TOP = 0;
    private static final int SUFFIX_GRAVITY_CENTER = 1;
    private static final int SUFFIX_GRAVITY_BOTTOM = 2;

    // 时间背景
    private boolean isHideTimeBackground;
    /**
     * When backgrounds are shown, a line is drawn across the vertical middle of each box.
     */
    private boolean isShowTimeBgDivisionLine;
    private int timeBgDivisionLineColor;
    private float timeBgDivisionLineSize;
    private int timeBgColor;
    /**
     * Minimum width and height of a background box; 0 lets the text decide.
     */
    private float timeBgSize;
    private float timeBgRadius;

    // 时间文字
    private boolean isTimeTextBold;
    private float timeTextSize;
    private int timeTextColor;

    // 显示哪些单位
    private boolean isShowDay;
    private boolean isShowHour;
    private boolean isShowMinute;
    private boolean isShowSecond;
    private boolean isShowMillisecond;

    // 后缀
    private boolean isSuffixTextBold;
    private float suffixTextSize;
    private int suffixTextColor;
    private String suffixDay;
    private String suffixHour;
    private String suffixMinute;
    private String suffixSecond;
    private String suffixMillisecond;
    /**
     * One of the SUFFIX_GRAVITY values; onDraw treats any other value as center.
     */
    private int suffixGravity;
    private float suffixDayLeftMargin;
    private float suffixDayRightMargin;
    private float suffixHourLeftMargin;
    private float suffixHourRightMargin;
    private float suffixMinuteLeftMargin;
    private float suffixMinuteRightMargin;
    private float suffixSecondLeftMargin;
    private float suffixSecondRightMargin;
    /**
     * There is no right margin for the millisecond suffix; its segment always gets 0.
     */
    private float suffixMillisecondLeftMargin;

    private final Paint timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint suffixTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timeBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divisionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bgRect = new RectF();

    /**
     * Main-looper handler, so ticks run on the UI thread, where invalidate and requestLayout must
     * be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 结束时刻（SystemClock.elapsedRealtime 基准），0 表示未开始
     */
    private long endElapsed;
    /**
     * 剩余毫秒
     */
    private long remainTime;
    /**
     * True only between a start with a positive value and either stop or reaching zero. It
     * survives detaching, so onAttachedToWindow can resume.
     */
    private boolean running;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Time left is taken from the fixed end time rather than by subtracting intervals, so
            // delivery delays do not add up.
            long left = endElapsed - SystemClock.elapsedRealtime();
            if (left <= 0) {
                updateShow(0);
                running = false;
                return;
            }
            // Steps of 10 ms when hundredths are shown, whole seconds otherwise.
            long interval = isShowMillisecond ? 10 : 1000;
            // 显示向上取整到整单位：节拍晚到几毫秒时也不会跳过一秒
            updateShow((left + interval - 1) / interval * interval);
            // 对齐到下一个整单位，避免秒数跳变
            long delay = left % interval;
            // Example with seconds: left 2500 shows 3000 and waits 500. The next tick sees left
            // 2000, shows 2000, and because 2000 % 1000 is 0 waits a full 1000.
            handler.postDelayed(this, delay == 0 ? interval : delay);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read with defaults: for example, the background is hidden and hours,
        // minutes and seconds are shown. The array is recycled in finally even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountdownView, defStyleAttr, 0);
        try {
            isHideTimeBackground = ta.getBoolean(R.styleable.CountdownView_isHideTimeBackground, true);
            isShowTimeBgDivisionLine = ta.getBoolean(R.styleable.CountdownView_isShowTimeBgDivisionLine, false);
            timeBgDivisionLineColor = ta.getColor(R.styleable.CountdownView_timeBgDivisionLineColor, Color.parseColor("#30FFFFFF"));
            timeBgDivisionLineSize = ta.getDimension(R.styleable.CountdownView_timeBgDivisionLineSize, dp(0.5f));
            timeBgColor = ta.getColor(R.styleable.CountdownView_timeBgColor, Color.parseColor("#444444"));
            timeBgSize = ta.getDimension(R.styleable.CountdownView_timeBgSize, 0);
            timeBgRadius = ta.getDimension(R.styleable.CountdownView_timeBgRadius, 0);

            isTimeTextBold = ta.getBoolean(R.styleable.CountdownView_isTimeTextBold, false);
            timeTextSize = ta.getDimension(R.styleable.CountdownView_timeTextSize, sp(12));
            timeTextColor = ta.getColor(R.styleable.CountdownView_timeTextColor, Color.BLACK);

            isShowDay = ta.getBoolean(R.styleable.CountdownView_isShowDay, false);
            isShowHour = ta.getBoolean(R.styleable.CountdownView_isShowHour, true);
            isShowMinute = ta.getBoolean(R.styleable.CountdownView_isShowMinute, true);
            isShowSecond = ta.getBoolean(R.styleable.CountdownView_isShowSecond, true);
            isShowMillisecond = ta.getBoolean(R.styleable.CountdownView_isShowMillisecond, false);

            isSuffixTextBold = ta.getBoolean(R.styleable.CountdownView_isSuffixTextBold, false);
            suffixTextSize = ta.getDimension(R.styleable.CountdownView_suffixTextSize, sp(12));
            suffixTextColor = ta.getColor(R.styleable.CountdownView_suffixTextColor, Color.BLACK);
            // suffixs is the shared suffix, separate from the per-unit suffixes read below.
            String suffixs = ta.getString(R.styleable.CountdownView_suffixs);
            suffixDay = ta.getString(R.styleable.CountdownView_suffixDay);
            suffixHour = ta.getString(R.styleable.CountdownView_suffixHour);
            suffixMinute = ta.getString(R.styleable.CountdownView_suffixMinute);
            suffixSecond = ta.getString(R.styleable.CountdownView_suffixSecond);
            suffixMillisecond = ta.getString(R.styleable.CountdownView_suffixMillisecond);
            suffixGravity = ta.getInt(R.styleable.CountdownView_suffixGravity, SUFFIX_GRAVITY_CENTER);

            // 公共后缀（如 ":"）用于未单独设置的单位；最后一个显示的单位后不加公共后缀
            if (suffixs == null) {
                suffixs = ":";
            }
            if (suffixDay == null) {
                // Example: with hour, minute and second shown and no suffixes given, hour and
                // minute get ":" and second gets "", drawing "01:02:03".
                suffixDay = isShowHour || isShowMinute || isShowSecond || isShowMillisecond ? suffixs : "";
            }
            if (suffixHour == null) {
                suffixHour = isShowMinute || isShowSecond || isShowMillisecond ? suffixs : "";
            }
            if (suffixMinute == null) {
                suffixMinute = isShowSecond || isShowMillisecond ? suffixs : "";
            }
            if (suffixSecond == null) {
                suffixSecond = isShowMillisecond ? suffixs : "";
            }
            if (suffixMillisecond == null) {
                // Milliseconds never get the shared suffix, because nothing follows them.
                suffixMillisecond = "";
            }

            // suffixLRMargin, 3 dp by default, is the fallback for every per-unit margin.
            float lr = ta.getDimension(R.styleable.CountdownView_suffixLRMargin, dp(3));
            suffixDayLeftMargin = ta.getDimension(R.styleable.CountdownView_suffixDayLeftMargin, lr);
            suffixDayRightMargin = ta.getDimension(R.styleable.CountdownView_suffixDayRightMargin, lr);
            suffixHourLeftMargin = ta.getDimension(R.styleable.CountdownView_suffixHourLeftMargin, lr);
            suffixHourRightMargin = ta.getDimension(R.styleable.CountdownView_suffixHourRightMargin, lr);
            suffixMinuteLeftMargin = ta.getDimension(R.styleable.CountdownView_suffixMinuteLeftMargin, lr);
            suffixMinuteRightMargin = ta.getDimension(R.styleable.CountdownView_suffixMinuteRightMargin, lr);
            suffixSecondLeftMargin = ta.getDimension(R.styleable.CountdownView_suffixSecondLeftMargin, lr);
            suffixSecondRightMargin = ta.getDimension(R.styleable.CountdownView_suffixSecondRightMargin, lr);
            suffixMillisecondLeftMargin = ta.getDimension(R.styleable.CountdownView_suffixMillisecondLeftMargin, lr);
        } finally {
            ta.recycle();
        }

        timeTextPaint.setColor(timeTextColor);
        timeTextPaint.setTextSize(timeTextSize);
        // Center alignment means the x passed to drawText is the text's middle, which onDraw sets
        // to the box center.
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setFakeBoldText(isTimeTextBold);

        suffixTextPaint.setColor(suffixTextColor);
        suffixTextPaint.setTextSize(suffixTextSize);
        suffixTextPaint.setFakeBoldText(isSuffixTextBold);

        timeBgPaint.setStyle(Paint.Style.FILL);
        timeBgPaint.setColor(timeBgColor);

        divisionLinePaint.setColor(timeBgDivisionLineColor);
        divisionLinePaint.setStrokeWidth(timeBgDivisionLineSize);
    }

    /**
     * 开始倒计时
     *
     * @param millisecond 剩余毫秒数，不大于 0 时显示全 0
     */
    public void start(long millisecond) {
        // stop runs first and removes any pending tick, so calling start twice never runs two
        // tickers.
        stop();
        // A value of zero or less draws all zeros and leaves running false.
        if (millisecond <= 0) {
            updateShow(0);
            return;
        }
        endElapsed = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        updateShow(millisecond);
        // ticker.run recomputes from the end time right away and schedules the first delayed tick.
        ticker.run();
    }

    /**
     * 停止倒计时（保留当前显示）
     */
    public void stop() {
        running = false;
        // The display and remainTime are left as they are.
        handler.removeCallbacks(ticker);
    }

    /**
     * 剩余毫秒数
     */
    public long getRemainTime() {
        return remainTime;
    }

    /**
     * 按剩余毫秒刷新显示
     */
    public void updateShow(long ms) {
        long old = remainTime;
        // Negative input is clamped to 0.
        remainTime = Math.max(0, ms);
        String oldText = buildSegments(old).toString();
        String newText = buildSegments(remainTime).toString();
        // A change in text length means a change in width. For example, with days hidden, going
        // from 100 hours to 99 turns "100:00:00" into "99:59:59", one character shorter, so layout
        // is requested; otherwise only a redraw happens.
        if (oldText.length() != newText.length()) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending tick is removed; running stays true, so reattaching resumes.
        handler.removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(ticker);
            // Resumes from endElapsed, so time spent detached is already counted when the ticker
            // recomputes.
            ticker.run();
        }
    }

    // ------------------------------------------------------------------ 绘制

    /**
     * 一个显示单位：数值文字、后缀及左右边距
     */
    private static class Segment {
        String value;
        String suffix;
        float suffixLeft;
        float suffixRight;

        @Override
        public String toString() {
            return value + suffix;
        }
    }

    /**
     * toString joins every value and suffix; updateShow compares these strings only by length.
     */
    private static class Segments extends ArrayList<Segment> {
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Segment s : this) {
                sb.append(s.toString());
            }
            return sb.toString();
        }
    }

    private Segments buildSegments(long ms) {
        // Example: 90,061,234 ms gives day 1, hour 1, minute 1, second 1 and milli 234.
        long day = ms / (24L * 3600 * 1000);
        long hour = ms / (3600L * 1000) % 24;
        long minute = ms / (60L * 1000) % 60;
        long second = ms / 1000 % 60;
        long milli = ms % 1000;
        if (!isShowDay) {
            // With days hidden the same value shows hour 25, so hours can exceed two digits.
            hour += day * 24;
        }
        if (!isShowHour) {
            // Folding runs from larger to smaller units, so a hidden hour passes on hours that
            // already include hidden days.
            minute += hour * 60;
        }
        if (!isShowMinute) {
            second += minute * 60;
        }
        Segments list = new Segments();
        if (isShowDay) {
            // Days use no padding; the other units are padded to two digits.
            list.add(segment(String.valueOf(day), suffixDay, suffixDayLeftMargin, suffixDayRightMargin));
        }
        if (isShowHour) {
            list.add(segment(twoDigits(hour), suffixHour, suffixHourLeftMargin, suffixHourRightMargin));
        }
        if (isShowMinute) {
            list.add(segment(twoDigits(minute), suffixMinute, suffixMinuteLeftMargin, suffixMinuteRightMargin));
        }
        if (isShowSecond) {
            list.add(segment(twoDigits(second), suffixSecond, suffixSecondLeftMargin, suffixSecondRightMargin));
        }
        if (isShowMillisecond) {
            // Milliseconds are shown as hundredths; for example, 234 ms shows "23".
            list.add(segment(twoDigits(milli / 10), suffixMillisecond, suffixMillisecondLeftMargin, 0));
        }
        return list;
    }

    private Segment segment(String value, String suffix, float left, float right) {
        Segment s = new Segment();
        s.value = value;
        // A null suffix becomes empty, and an empty suffix drops its margins so it takes no space.
        s.suffix = suffix == null ? "" : suffix;
        s.suffixLeft = s.suffix.isEmpty() ? 0 : left;
        s.suffixRight = s.suffix.isEmpty() ? 0 : right;
        return s;
    }

    private static String twoDigits(long v) {
        // Pads only one-digit values: 5 gives "05", while 123 stays "123".
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    private float timeBoxWidth(String value) {
        float textWidth = timeTextPaint.measureText(value);
        if (isHideTimeBackground) {
            return textWidth;
        }
        // With a background, the box is at least as wide as timeBgSize and as "00" plus 4 dp, and
        // 4 dp wider than its text. Two-digit values therefore keep a constant width.
        float minSize = Math.max(timeBgSize, timeTextPaint.measureText("00") + dp(4));
        return Math.max(minSize, textWidth + dp(4));
    }

    private float timeBoxHeight() {
        Paint.FontMetrics fm = timeTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (isHideTimeBackground) {
            return textHeight;
        }
        // With a background, the height is at least timeBgSize.
        return Math.max(timeBgSize, textHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the same segments and widths as onDraw, so the measured width matches the drawn
        // content.
        Segments segments = buildSegments(remainTime);
        float width = getPaddingLeft() + getPaddingRight();
        for (Segment s : segments) {
            width += timeBoxWidth(s.value);
            if (!s.suffix.isEmpty()) {
                width += s.suffixLeft + suffixTextPaint.measureText(s.suffix) + s.suffixRight;
            }
        }
        Paint.FontMetrics sfm = suffixTextPaint.getFontMetrics();
        // Height is the taller of the time box and the suffix text line, plus vertical padding.
        float height = Math.max(timeBoxHeight(), sfm.descent - sfm.ascent) + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the desired size to the parent's measure spec.
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Segments segments = buildSegments(remainTime);
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float boxHeight = timeBoxHeight();
        // The box is centered vertically in the padded content area.
        float boxTop = getPaddingTop() + (contentHeight - boxHeight) / 2f;
        float boxBottom = boxTop + boxHeight;
        float centerY = boxTop + boxHeight / 2f;

        Paint.FontMetrics tfm = timeTextPaint.getFontMetrics();
        // Subtracting half of ascent plus descent from the center sets a baseline that centers the
        // glyphs vertically.
        float timeBaseline = centerY - (tfm.ascent + tfm.descent) / 2f;
        Paint.FontMetrics sfm = suffixTextPaint.getFontMetrics();
        float suffixBaseline;
        switch (suffixGravity) {
            case SUFFIX_GRAVITY_TOP:
                // TOP puts the suffix's ascent at the box top; BOTTOM puts its descent at the box
                // bottom.
                suffixBaseline = boxTop - sfm.ascent;
                break;
            case SUFFIX_GRAVITY_BOTTOM:
                suffixBaseline = boxBottom - sfm.descent;
                break;
            default:
                suffixBaseline = centerY - (sfm.ascent + sfm.descent) / 2f;
                break;
        }

        float x = getPaddingLeft();
        for (Segment s : segments) {
            float boxWidth = timeBoxWidth(s.value);
            if (!isHideTimeBackground) {
                bgRect.set(x, boxTop, x + boxWidth, boxBottom);
                canvas.drawRoundRect(bgRect, timeBgRadius, timeBgRadius, timeBgPaint);
                if (isShowTimeBgDivisionLine) {
                    // The division line runs horizontally through the middle of the box.
                    canvas.drawLine(x, centerY, x + boxWidth, centerY, divisionLinePaint);
                }
            }
            // Drawn at the box center, because timeTextPaint is center aligned.
            canvas.drawText(s.value, x + boxWidth / 2f, timeBaseline, timeTextPaint);
            x += boxWidth;
            if (!s.suffix.isEmpty()) {
                x += s.suffixLeft;
                canvas.drawText(s.suffix, x, suffixBaseline, suffixTextPaint);
                // x advances past the suffix and its right margin, in the same order onMeasure
                // adds the widths.
                x += suffixTextPaint.measureText(s.suffix) + s.suffixRight;
            }
        }
    }

    private float dp(float v) {
        // Converts density-independent units to pixels using the current display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }
}
