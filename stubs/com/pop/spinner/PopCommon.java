/*
 * Small working replacement for the pop-up spinner library (com.pop.spinner): a pop-up list of
 * PopModel entries, the chosen one marked, shown below an anchor. A click on an entry is handed to
 * the listener and closes the pop-up; the listener is told when the pop-up closes. Views are built
 * in code.
 */
package com.pop.spinner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class PopCommon {

    public interface OnPopCommonListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onDismiss();
    }

    private static final int COLOR_SELECTED = Color.parseColor("#FA3C55");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Activity activity;
    private final List<PopModel> models;
    private final PopupWindow popupWindow;

    public PopCommon(Activity activity, List<PopModel> models, final OnPopCommonListener listener) {
        this.activity = activity;
        this.models = models;
        ListView listView = new ListView(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        background.setStroke(1, Color.parseColor("#DDDDDD"));
        listView.setBackground(background);
        listView.setDivider(new ColorDrawable(Color.parseColor("#EEEEEE")));
        listView.setDividerHeight(1);
        listView.setAdapter(new ModelAdapter());
        popupWindow = new PopupWindow(listView, dp(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    /**
     * Shows the list: x is the distance of its right edge from the window's right edge, y the
     * distance of its top from the window's top, in pixels.
     */
    public void showPop(View anchor, int x, int y) {
        if (activity.isFinishing()) {
            return;
        }
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private class ModelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return models == null ? 0 : models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            text.setPadding(dp(14), dp(10), dp(14), dp(10));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setGravity(Gravity.CENTER_VERTICAL);
            PopModel model = models.get(position);
            text.setText(model.getItemDesc());
            text.setTextColor(model.isSelect() ? COLOR_SELECTED : COLOR_NORMAL);
            return text;
        }
    }
}
