/*
 * Small working replacement for com.utlis.lib.pop.PopListWin, written from its callers in this
 * project: a list of choices that slides up at the bottom of the window (built in code, no
 * resources). Tapping a row closes it and reports the row's text and index; tapping outside
 * closes it without a choice.
 */
package com.utlis.lib.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopListWin {

    public interface OnSelectClickListener {
        /**
         * @param isSelect true: a row was chosen
         * @param text     the text of the chosen row
         * @param index    the index of the chosen row in the list given to setListData
         */
        void onSelectClickListener(boolean isSelect, String text, int index);
    }

    private static final float DIM = 0.6f;

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final LinearLayout listLayout;
    private final List<String> data = new ArrayList<>();
    private OnSelectClickListener onSelectClickListener;

    public PopListWin(Activity activity) {
        this.activity = activity;
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(Color.WHITE);
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow = new PopupWindow(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /** The rows to show, top to bottom. */
    public void setListData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        buildRows();
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        this.onSelectClickListener = listener;
    }

    /** Shows the list at the bottom of the window that holds {@code parent}. */
    public void show(View parent) {
        if (activity.isFinishing() || popupWindow.isShowing()) {
            return;
        }
        int max = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f);
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setHeight(content.getMeasuredHeight() > max ? max : ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = parent != null && parent.getWindowToken() != null ? parent : activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(DIM);
    }

    private void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.getResources().getDisplayMetrics());
    }

    private void buildRows() {
        listLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                View line = new View(activity);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                listLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int index = i;
            final String text = data.get(i) == null ? "" : data.get(i);
            TextView row = new TextView(activity);
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(Color.parseColor("#333333"));
            row.setMinHeight(dp(50));
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#EEEEEE")));
            bg.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            row.setBackground(bg);
            row.setClickable(true);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onSelectClickListener != null) {
                        onSelectClickListener.onSelectClickListener(true, text, index);
                    }
                }
            });
            listLayout.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void setWindowAlpha(float alpha) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
