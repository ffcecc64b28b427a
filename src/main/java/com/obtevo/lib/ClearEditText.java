/*
 * Adds a clear button to an auto-complete text field; it shows only while the field has focus and
 * holds text, and a release on it empties the text. Focus and text-change callbacks, registered on
 * the view itself in init, decide visibility through setClearIconVisible. With a layout drawable,
 * that method swaps the right compound drawable. Without one, getCompoundPaddingRight widens the
 * right padding and onDraw paints a grey circle with a white cross in that space. A static helper
 * builds a sideways shake animation.
 */
package com.obtevo.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Input field (with suggestions, as an AutoCompleteTextView) with a clear button at its right end, shown while it has focus and text; a tap on the
 * button empties the field. The button is the right compound drawable if the layout sets one,
 * otherwise a drawn circled cross.
 */
public class ClearEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The right compound drawable from the layout, captured once in init; null selects the drawn
     * cross instead.
     */
    private Drawable mClearDrawable;
    /**
     * Last known focus state. onTextChanged ignores edits made without focus, such as a setText
     * call before the user taps in.
     */
    private boolean hasFoucs;
    /**
     * Whether the button is shown now; the extra padding, the cross drawing and the touch test all
     * read it.
     */
    private boolean clearVisible;
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, in the order left, top, right, bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null) {
            // setCompoundDrawables needs bounds already set, and onTouchEvent reads the button
            // width from them.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // With a drawable, this removes it from the right slot; it goes back only while the button
        // is visible.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private int crossSize() {
        // Cross diameter follows the font at 1.1 times the text size, so 40 px text gives 44 px.
        return (int) (getTextSize() * 1.1f);
    }

    @Override
    public int getCompoundPaddingRight() {
        int padding = super.getCompoundPaddingRight();
        if (clearVisible && mClearDrawable == null) {
            // Reserves room so text does not run under the drawn cross. setClearIconVisible calls
            // requestLayout so this value is read again.
            padding += crossSize() + getCompoundDrawablePadding();
        }
        return padding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clearVisible) {
            int buttonWidth = mClearDrawable != null ? mClearDrawable.getBounds().width() : crossSize();
            // Counts a hit in either the right compound area or the last buttonWidth pixels before
            // the plain right padding, up to the edge. With width 300, right padding 10, a 44 px
            // cross and no drawable padding, x from 246 to 300 (both exclusive) clears.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight())
                    || (event.getX() > getWidth() - getPaddingRight() - buttonWidth && event.getX() < getWidth());
            if (touchable) {
                setText("");
            }
        }
        // The event still reaches the superclass after clearing, so normal cursor and selection
        // handling runs.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // Without a drawable, an unchanged state needs no relayout; with one, the compound
        // drawables are set again on every call.
        if (clearVisible == visible && mClearDrawable == null) {
            return;
        }
        clearVisible = visible;
        if (mClearDrawable != null) {
            Drawable[] d = getCompoundDrawables();
            setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
        } else {
            // The padding depends on visibility, so layout must run again, not just a redraw.
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clearVisible && mClearDrawable == null) {
            int size = crossSize();
            // The canvas is in scrolled coordinates, so adding the scroll offsets keeps the cross
            // fixed at the right end while the text scrolls.
            float cx = getScrollX() + getWidth() - getPaddingRight() - size / 2f;
            float cy = getScrollY() + getHeight() / 2f;
            crossPaint.setStyle(Paint.Style.FILL);
            crossPaint.setColor(Color.parseColor("#cccccc"));
            canvas.drawCircle(cx, cy, size / 2f, crossPaint);
            crossPaint.setColor(Color.WHITE);
            crossPaint.setStrokeWidth(Math.max(2f, size / 10f));
            // Each arm reaches size / 5 from the centre on both axes, so a 44 px cross has arms to
            // ±8.8 px.
            float d = size / 5f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** Shakes the field sideways, e.g. to point at an empty required input. */
    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation(5));
    }

    /**
     * CycleInterpolator runs counts full sine cycles within the one second, so the view sways up
     * to 10 px to either side, five times for counts 5.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
