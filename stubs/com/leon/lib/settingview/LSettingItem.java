/*
 * Small working replacement for LSettingItem: one row of a settings screen, drawn in code. A left
 * label (its text from android:text in the layout, its icon set by the caller on getLeftText()),
 * a grey right text (from android:hint, or setRightText) and an arrow; with android:checkable="true"
 * a switch takes the arrow's place. A click on the row (toggling the switch, if any) is passed to
 * the OnLSettingItemClick listener with the switch state and this view.
 */
package com.leon.lib.settingview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class LSettingItem extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnLSettingItemClick {
        void click(boolean isChecked, View view);
    }

    private final TextView mLeftText;
    private final TextView mRightText;
    private final TextView mArrow;
    private final Switch mSwitch;
    private OnLSettingItemClick mOnLSettingItemClick;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(50));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mLeftText = new TextView(context);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setCompoundDrawablePadding(dp(10));
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setSingleLine(true);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mRightText = new TextView(context);
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mRightText.setTextColor(Color.parseColor("#999999"));
        mRightText.setSingleLine(true);
        mRightText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp.rightMargin = dp(6);
        addView(mRightText, rlp);

        mArrow = new TextView(context);
        mArrow.setText("\u203A");
        mArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mArrow.setTextColor(Color.parseColor("#BBBBBB"));
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mSwitch = new Switch(context);
        mSwitch.setVisibility(GONE);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed() && mOnLSettingItemClick != null) {
                    mOnLSettingItemClick.click(isChecked, LSettingItem.this);
                }
            }
        });

        if (attrs != null) {
            mLeftText.setText(readText(context, attrs, "text"));
            mRightText.setText(readText(context, attrs, "hint"));
            if (attrs.getAttributeBooleanValue(ANDROID_NS, "checkable", false)) {
                mArrow.setVisibility(GONE);
                mSwitch.setVisibility(VISIBLE);
                mSwitch.setChecked(attrs.getAttributeBooleanValue(ANDROID_NS, "checked", false));
            }
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = false;
                if (mSwitch.getVisibility() == VISIBLE) {
                    mSwitch.setChecked(!mSwitch.isChecked());
                    checked = mSwitch.isChecked();
                }
                if (mOnLSettingItemClick != null) {
                    mOnLSettingItemClick.click(checked, LSettingItem.this);
                }
            }
        });
    }

    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (res != 0) {
            return context.getText(res);
        }
        String value = attrs.getAttributeValue(ANDROID_NS, name);
        return value == null ? "" : value;
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick listener) {
        mOnLSettingItemClick = listener;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    public void setRightText(CharSequence text) {
        mRightText.setText(text);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }
}
