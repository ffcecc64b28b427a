package com.obtevo.lib;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * BottomNavigationView with switches for its animations: label scaling (enableAnimation),
 * shifting of the whole bar (enableShiftingMode) and of the items (enableItemShiftingMode), and
 * the label text size.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    /** values of the support library's LabelVisibilityMode */
    private static final int LABEL_VISIBILITY_SELECTED = 0;
    private static final int LABEL_VISIBILITY_LABELED = 1;
    private boolean animationEnabled = true;
    private float textSizeSp = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private BottomNavigationMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) child;
            }
        }
        return null;
    }

    /** Off: the selected label keeps the size of the others (no scaling on selection). */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyLabels();
        return this;
    }

    /** Off: every item always shows its label (no shifting bar). */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Off: items keep their places when selected. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        BottomNavigationMenuView menuView = getMenuView();
        if (menuView != null) {
            for (int i = 0; i < menuView.getChildCount(); i++) {
                View item = menuView.getChildAt(i);
                if (item instanceof BottomNavigationItemView) {
                    ((BottomNavigationItemView) item).setShifting(enable);
                }
            }
            menuView.updateMenuView();
        }
        return this;
    }

    /** Selects the item at this index of the menu. */
    public void setCurrentItem(int index) {
        if (index >= 0 && index < getMenu().size()) {
            setSelectedItemId(getMenu().getItem(index).getItemId());
        }
    }

    /** Label text size in sp, for both the normal and the selected label. */
    public BottomNavigationViewEx setTextSize(float sp) {
        textSizeSp = sp;
        applyLabels();
        return this;
    }

    private void applyLabels() {
        BottomNavigationMenuView menuView = getMenuView();
        if (menuView == null) {
            return;
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            if (!(item instanceof ViewGroup)) {
                continue;
            }
            java.util.List<TextView> labels = new java.util.ArrayList<>();
            collectLabels((ViewGroup) item, labels);
            float base = -1;
            for (TextView label : labels) {
                if (textSizeSp > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                }
                if (base < 0 || label.getTextSize() < base) {
                    base = label.getTextSize();
                }
            }
            if (!animationEnabled) {
                for (TextView label : labels) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, base);
                }
            }
        }
        menuView.updateMenuView();
    }

    private static void collectLabels(ViewGroup group, java.util.List<TextView> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                out.add((TextView) child);
            } else if (child instanceof ViewGroup) {
                collectLabels((ViewGroup) child, out);
            }
        }
    }
}
