/*
 * Small working replacement for NiftyDialogEffects' NiftyDialogBuilder: a Dialog built in code
 * with a panel (getParentPanel) that holds a title bar, a message, an optional custom view and up
 * to two buttons, shown with an Effectstype animation. The with* / set* calls fill the parts and
 * answer the builder so they can be chained; parts left empty stay hidden. The two buttons carry
 * the app's ids button1 / button2 (looked up by name) so callers can find them with findViewById.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class NiftyDialogBuilder extends Dialog {

    private final FrameLayout mMainLayout;
    private final LinearLayout mParentPanel;
    private final LinearLayout mTopPanel;
    private final ImageView mIcon;
    private final TextView mTitle;
    private final View mTitleDivider;
    private final ScrollView mContentPanel;
    private final TextView mMessage;
    private final FrameLayout mCustomPanel;
    private final LinearLayout mButtonBar;
    private final Button mButton1;
    private final Button mButton2;

    private Effectstype mEffect = Effectstype.Slidetop;
    private int mDuration = 300;
    private boolean mCancelableOnTouchOutside = true;

    public NiftyDialogBuilder(Context context) {
        this(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);

        mMainLayout = new FrameLayout(context);
        mMainLayout.setBackgroundColor(0x99000000);
        mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });

        mParentPanel = new LinearLayout(context);
        mParentPanel.setOrientation(LinearLayout.VERTICAL);
        mParentPanel.setBackgroundColor(Color.WHITE);
        mParentPanel.setClickable(true); // a tap on the panel is no tap outside it
        FrameLayout.LayoutParams plp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        plp.leftMargin = dp(32);
        plp.rightMargin = dp(32);
        mMainLayout.addView(mParentPanel, plp);

        mTopPanel = new LinearLayout(context);
        mTopPanel.setOrientation(LinearLayout.HORIZONTAL);
        mTopPanel.setGravity(Gravity.CENTER_VERTICAL);
        mTopPanel.setPadding(pad, pad, pad, pad / 2);
        mIcon = new ImageView(context);
        mIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(dp(24), dp(24));
        ilp.rightMargin = dp(8);
        mTopPanel.addView(mIcon, ilp);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTopPanel.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mTopPanel.setVisibility(View.GONE);
        mParentPanel.addView(mTopPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitleDivider = new View(context);
        mTitleDivider.setBackgroundColor(0xFFDDDDDD);
        mTitleDivider.setVisibility(View.GONE);
        mParentPanel.addView(mTitleDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1))));

        mContentPanel = new ScrollView(context);
        mMessage = new TextView(context);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setTextColor(Color.parseColor("#666666"));
        mMessage.setPadding(pad, pad, pad, pad);
        mContentPanel.addView(mMessage);
        mContentPanel.setVisibility(View.GONE);
        mParentPanel.addView(mContentPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCustomPanel = new FrameLayout(context);
        mCustomPanel.setVisibility(View.GONE);
        mParentPanel.addView(mCustomPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mButtonBar = new LinearLayout(context);
        mButtonBar.setOrientation(LinearLayout.HORIZONTAL);
        mButtonBar.setVisibility(View.GONE);
        mButton1 = newButton(context, "button1");
        mButton2 = newButton(context, "button2");
        mButtonBar.addView(mButton1, new LinearLayout.LayoutParams(0, dp(44), 1f));
        mButtonBar.addView(mButton2, new LinearLayout.LayoutParams(0, dp(44), 1f));
        mParentPanel.addView(mButtonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(mMainLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /** A new builder for context. */
    public static NiftyDialogBuilder getInstance(Context context) {
        // This stub builds a new dialog on every call, unlike the library's getInstance, which
        // keeps one instance and hands it back again while the same context is passed.
        return new NiftyDialogBuilder(context);
    }

    /** A hidden button carrying the app's id named idName (R.id.button1 / button2), if it has one. */
    private Button newButton(Context context, String idName) {
        Button b = new Button(context);
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        // If the app defines no id named button1 or button2, getIdentifier gives 0 and the button
        // keeps no id, so findViewById on the dialog cannot reach it. The library's own layout
        // always gives its two buttons these ids.
        if (id != 0) {
            b.setId(id);
        }
        b.setVisibility(View.GONE);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setAllCaps(false);
        return b;
    }

    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A colour resource id is read from the resources; anything else is taken as a colour. */
    private int color(int colorOrRes) {
        if ((colorOrRes >>> 24) == 0x7f || (colorOrRes >>> 24) == 0x01) {
            try {
                return getContext().getResources().getColor(colorOrRes);
            } catch (Resources.NotFoundException e) {
                return colorOrRes;
            }
        }
        return colorOrRes;
    }

    public LinearLayout getParentPanel() {
        return mParentPanel;
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        mTopPanel.setVisibility(title == null ? View.GONE : View.VISIBLE);
        mTitleDivider.setVisibility(title == null ? View.GONE : View.VISIBLE);
        mTitle.setText(title);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(int color) {
        mTitle.setTextColor(color(color));
        return this;
    }

    public NiftyDialogBuilder withTitleColor(String color) {
        mTitle.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withMessage(int textResId) {
        return withMessage(getContext().getText(textResId));
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        mContentPanel.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        mMessage.setText(msg);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(int color) {
        mMessage.setTextColor(color(color));
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String color) {
        mMessage.setTextColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(int color) {
        mTitleDivider.setBackgroundColor(color(color));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String color) {
        mTitleDivider.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(int color) {
        mParentPanel.setBackgroundColor(color(color));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String color) {
        mParentPanel.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public NiftyDialogBuilder withIcon(int drawableResId) {
        mIcon.setImageResource(drawableResId);
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        mEffect = type;
        return this;
    }

    /** Button background: one drawable resource, or a normal and a pressed one. */
    public NiftyDialogBuilder withButtonDrawable(int... resIds) {
        if (resIds == null || resIds.length == 0) {
            return this;
        }
        for (Button b : new Button[]{mButton1, mButton2}) {
            Drawable normal = getContext().getResources().getDrawable(resIds[0]);
            if (resIds.length > 1) {
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed}, getContext().getResources().getDrawable(resIds[1]));
                states.addState(new int[]{}, normal);
                b.setBackground(states);
            } else {
                b.setBackground(normal);
            }
        }
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        mButton1.setVisibility(View.VISIBLE);
        mButtonBar.setVisibility(View.VISIBLE);
        mButton1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setVisibility(View.VISIBLE);
        mButtonBar.setVisibility(View.VISIBLE);
        mButton2.setText(text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setCustomView(int resId, Context context) {
        View view = LayoutInflater.from(context).inflate(resId, mCustomPanel, false);
        return setCustomView(view, context);
    }

    public NiftyDialogBuilder setCustomView(View view, Context context) {
        mCustomPanel.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mCustomPanel.addView(view, lp);
        mCustomPanel.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        setCancelable(cancelable);
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (mEffect != null) {
            mEffect.start(mParentPanel, Math.abs(mDuration));
        }
    }
}
