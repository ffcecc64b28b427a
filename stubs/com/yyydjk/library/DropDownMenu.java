/*
 * Small working replacement for DropDownMenu: a row of tabs over a content view, drawn in code.
 * Tapping a tab opens its popup view over the content (with a dimmed mask under it) and tapping it
 * again, the mask, or calling closeMenu() closes it. The ConfigTabListener styles each tab as it
 * becomes selected or unselected.
 */
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    public interface ConfigTabListener {
        void setOnConfigTabUnSelectListener(int position, TextView tab);

        void setOnConfigTabSelectedListener(int position, TextView tab);
    }

    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private final FrameLayout mPopupMenuViews;
    private final View mMaskView;
    private final List<TextView> mTabs = new ArrayList<>();
    private ConfigTabListener mConfigTabListener;
    private int mCurrentTabPosition = -1;
    private int mTextSelectedColor = 0xFF890C85;
    private int mTextUnselectedColor = 0xFF111111;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes in attrs are only passed on to the superclass in this stub, so tab
     * colors, text size and icons cannot be set from layout XML, unlike the DropDownMenu library,
     * which reads them from its declared attributes.
     */
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View underline = new View(context);
        underline.setBackgroundColor(0xFFCCCCCC);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88888888);
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });

        mPopupMenuViews = new FrameLayout(context);
        mPopupMenuViews.setVisibility(GONE);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, ConfigTabListener listener) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        mConfigTabListener = listener;
        mTabMenuView.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i, i < tabTexts.size() - 1);
        }
        mContainerView.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        mContainerView.addView(contentView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mPopupMenuViews.removeAllViews();
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            mPopupMenuViews.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mCurrentTabPosition = -1;
        mMaskView.setVisibility(GONE);
        mPopupMenuViews.setVisibility(GONE);
    }

    private void addTab(String text, final int index, boolean divider) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(mTextUnselectedColor);
        tab.setText(text);
        int pad = dp(12);
        tab.setPadding(pad, pad, pad, pad);
        // Only the padding is set in this stub, and no icon is drawn beside the tab text, while
        // the library shows a selected or unselected icon next to each tab's text.
        tab.setCompoundDrawablePadding(dp(4));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        LinearLayout wrap = new LinearLayout(getContext());
        wrap.setGravity(Gravity.CENTER);
        wrap.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTabMenuView.addView(wrap, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTabs.add(tab);
        if (mConfigTabListener != null) {
            mConfigTabListener.setOnConfigTabUnSelectListener(index, tab);
        }
        if (divider) {
            View line = new View(getContext());
            line.setBackgroundColor(0xFFDDDDDD);
            LayoutParams lp = new LayoutParams(Math.max(1, dp(0.5f)), dp(16));
            lp.gravity = Gravity.CENTER_VERTICAL;
            mTabMenuView.addView(line, lp);
        }
    }

    private void switchMenu(int index) {
        if (mCurrentTabPosition == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            View popup = mPopupMenuViews.getChildAt(i);
            if (i == index) {
                tab.setTextColor(mTextSelectedColor);
                popup.setVisibility(VISIBLE);
                if (mConfigTabListener != null) {
                    mConfigTabListener.setOnConfigTabSelectedListener(i, tab);
                }
            } else {
                tab.setTextColor(mTextUnselectedColor);
                popup.setVisibility(GONE);
                if (mConfigTabListener != null) {
                    mConfigTabListener.setOnConfigTabUnSelectListener(i, tab);
                }
            }
        }
        // The popup and mask appear at once in this stub, and closeMenu hides them at once, while
        // the library animates both in and out.
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
        mCurrentTabPosition = index;
    }

    /** Closes the open popup (if any) and shows every tab as unselected. */
    public void closeMenu() {
        if (mCurrentTabPosition < 0) {
            return;
        }
        TextView tab = mTabs.get(mCurrentTabPosition);
        tab.setTextColor(mTextUnselectedColor);
        if (mConfigTabListener != null) {
            mConfigTabListener.setOnConfigTabUnSelectListener(mCurrentTabPosition, tab);
        }
        mPopupMenuViews.getChildAt(mCurrentTabPosition).setVisibility(GONE);
        mPopupMenuViews.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        mCurrentTabPosition = -1;
    }

    public boolean isShowing() {
        return mCurrentTabPosition >= 0;
    }

    /** Sets the text of the open tab (of none when no tab is open). */
    public void setTabText(String text) {
        if (mCurrentTabPosition >= 0) {
            mTabs.get(mCurrentTabPosition).setText(text);
        }
    }

    public void setTabText(int position, String text) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setText(text);
        }
    }

    public void setTabClickable(boolean clickable) {
        for (TextView tab : mTabs) {
            tab.setClickable(clickable);
        }
    }

    public void setTextSelectedColor(int color) {
        mTextSelectedColor = color;
    }

    public void setTextUnselectedColor(int color) {
        mTextUnselectedColor = color;
    }
}
