/*
 * A TabLayout that can fix the minimum width of scrollable tabs so that a given number of tabs
 * fills the screen. The two shorter constructors pass their arguments to the three-argument one,
 * so init runs once per instance. init reads the tabViewNumber attribute and, when it is positive,
 * writes the screen width divided by that count into TabLayout's private mScrollableTabMinWidth
 * field through reflection.
 */
package com.obtevo.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

/**
 * 动态 改变每个选项卡的宽度， 也就是tab的宽度
 */

public class Common_TabLayout extends TabLayout {
    private final String SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";

    private int TabViewNumber = 0;

    public Common_TabLayout(Context context) {
        this(context, null);
    }

    public Common_TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public Common_TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonTabLayout);
        if (typedArray.hasValue(R.styleable.CommonTabLayout_tabViewNumber)) {
            TabViewNumber = typedArray.getInteger(R.styleable.CommonTabLayout_tabViewNumber, 0);
        }
        typedArray.recycle();
        // A count of zero (the default when the attribute is absent) or a negative count skips the
        // change, and that also keeps the division below from dividing by zero.
        if(TabViewNumber>0){
            initTabMinWidth();
        }
    }

    private void initTabMinWidth() {

        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int mScreenWidth = mDisplayMetrics.widthPixels;

        // The width is the whole display's, not this view's. Integer division drops the remainder:
        // 1080 px over 7 tabs gives 154 px per tab.
        int dx = mScreenWidth / TabViewNumber;

        try {
            final Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, dx);

        } catch (NoSuchFieldException e) {
            // If the field cannot be found or set, the stack trace is printed and TabLayout keeps
            // its own minimum width.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
