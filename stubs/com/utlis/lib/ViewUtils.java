/*
 * Small working replacement for com.utlis.lib.ViewUtils, written from its callers in this project:
 * builds rounded/stroked/gradient backgrounds, state selectors and (tinted) drawables in code, and
 * sets the tab spacing of a TabLayout so that its indicator follows the margins given.
 */
package com.utlis.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.design.widget.TabLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewUtils {

    /** A fill colour of -999 means "no fill" (only the stroke is drawn). */
    private static final int NO_FILL = -999;

    private ViewUtils() {
    }

    /** A rectangle with rounded corners (radius in px), a stroke and a solid fill. */
    public static GradientDrawable getGradientDrawable(float radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /** Like above, with one radius per corner: {topLeftX, topLeftY, topRightX, topRightY, bottomRight.., bottomLeft..}. */
    public static GradientDrawable getGradientDrawable(float[] radii, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /** A rounded rectangle filled with a linear gradient of the given colours. */
    public static GradientDrawable getGradientDrawable(float radius, int strokeWidth, int strokeColor,
                                                       GradientDrawable.Orientation orientation, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** A rounded rectangle (pill/ring when the radius is half the height); fill -999 leaves it unfilled. */
    public static GradientDrawable getRoundGradientDrawable(int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor == NO_FILL ? 0x00000000 : fillColor);
        return drawable;
    }

    /** A selector: {@code pressed} while pressed (or selected), {@code normal} otherwise. */
    public static StateListDrawable newSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        selector.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, pressed);
        selector.addState(new int[]{android.R.attr.state_enabled}, normal);
        selector.addState(new int[]{}, normal);
        return selector;
    }

    private static Drawable load(Context context, int resId) {
        Drawable drawable = null;
        try {
            drawable = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        } catch (RuntimeException e) {
            drawable = null;
        }
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resId);
        }
        return drawable;
    }

    private static void setIntrinsicBounds(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, w > 0 ? w : 0, h > 0 ? h : 0);
    }

    /** The (vector) drawable of {@code resId}, with its bounds set to its own size. */
    public static Drawable getDrawableSvg(Context context, int resId) {
        Drawable drawable = load(context, resId);
        if (drawable != null) {
            setIntrinsicBounds(drawable);
        }
        return drawable;
    }

    /** The (vector) drawable of {@code resId}, with its bounds set to width x height px. */
    public static Drawable getDrawableSvg(Context context, int resId, int width, int height) {
        Drawable drawable = load(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    /** The drawable of {@code resId} tinted with {@code color}, bounds set to its own size. */
    public static Drawable changeSVGColor(Context context, int resId, int color) {
        Drawable drawable = load(context, resId);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        DrawableCompat.setTint(drawable, color);
        setIntrinsicBounds(drawable);
        return drawable;
    }

    private static ViewGroup tabStrip(TabLayout tabLayout) {
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        return (ViewGroup) tabLayout.getChildAt(0);
    }

    /** Tabs share the width equally, each with the given left/right margins (px), so the indicator is narrower by them. */
    public static void setUpIndicatorWidth(TabLayout tabLayout, int marginLeft, int marginRight) {
        ViewGroup strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
        strip.requestLayout();
    }

    /** Each tab (and so its indicator) is as wide as its title, with the given left/right margins (px). */
    public static void setUpIndicatorWidth2(TabLayout tabLayout, int marginLeft, int marginRight) {
        ViewGroup strip = tabStrip(tabLayout);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            int width = 0;
            TextView title = findTextView(tab);
            if (title != null) {
                CharSequence text = title.getText();
                width = (int) Math.ceil(title.getPaint().measureText(text == null ? "" : text.toString()));
                if (title.getWidth() > width) {
                    width = title.getWidth();
                }
            }
            if (width <= 0) {
                width = tab.getWidth();
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
        strip.requestLayout();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null && found.getVisibility() == View.VISIBLE) {
                    return found;
                }
            }
        }
        return null;
    }
}
