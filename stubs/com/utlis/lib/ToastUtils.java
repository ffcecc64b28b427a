/*
 * Small working replacement for com.utlis.lib.ToastUtils, written from its callers in this project:
 * short android.widget.Toast messages, plain (TextToast) or with a sign drawn in code above the
 * text: a tick (RightImageToast), an exclamation mark (WarnImageToast) or a cross
 * (ErrorImageToast). Calls from other threads are posted to the main thread.
 */
package com.utlis.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class ToastUtils {

    private static final int KIND_TEXT = 0;
    private static final int KIND_RIGHT = 1;
    private static final int KIND_WARN = 2;
    private static final int KIND_ERROR = 3;

    private ToastUtils() {
    }

    /** A plain text toast; {@code duration} is Toast.LENGTH_SHORT/LENGTH_LONG (0/1) or a time in ms. */
    public static void TextToast(Context context, String msg, int duration) {
        show(context, msg, KIND_TEXT, toastLength(duration), null);
    }

    public static void RightImageToast(Context context, String msg) {
        show(context, msg, KIND_RIGHT, Toast.LENGTH_SHORT, null);
    }

    /** A tick toast for {@code duration} (Toast.LENGTH_SHORT/LENGTH_LONG or a time in ms). */
    public static void RightImageToast(Context context, String msg, int duration) {
        show(context, msg, KIND_RIGHT, toastLength(duration), null);
    }

    /**
     * A tick toast that replaces the one shown before under the same {@code tag}, so repeated
     * calls (e.g. "press back again to exit") do not queue up.
     */
    public static void RightImageToast(Context context, String msg, String tag) {
        show(context, msg, KIND_RIGHT, Toast.LENGTH_SHORT, tag);
    }

    public static void WarnImageToast(Context context, String msg) {
        show(context, msg, KIND_WARN, Toast.LENGTH_SHORT, null);
    }

    public static void ErrorImageToast(Context context, String msg) {
        show(context, msg, KIND_ERROR, Toast.LENGTH_SHORT, null);
    }

    /** Toast.LENGTH_SHORT/LENGTH_LONG stay; a time in ms becomes LONG above 2000 ms, else SHORT. */
    private static int toastLength(int duration) {
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            return duration;
        }
        return duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    private static final Map<String, Toast> TAGGED = new HashMap<>();

    private static void show(final Context context, final String msg, final int kind, final int length, final String tag) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, kind, length, tag);
                }
            });
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String text = msg == null ? "" : msg;
        Toast toast = Toast.makeText(app, text, length);
        if (kind != KIND_TEXT) {
            toast.setView(buildView(app, text, kind));
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (tag != null) {
            Toast previous = TAGGED.put(tag, toast);
            if (previous != null) {
                previous.cancel();
            }
        }
        toast.show();
    }

    private static int dp(Context c, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, c.getResources().getDisplayMetrics());
    }

    private static LinearLayout buildView(Context c, String text, int kind) {
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(c, 16);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(c, 8));
        bg.setColor(Color.argb(0xCC, 0, 0, 0));
        layout.setBackground(bg);

        String sign;
        int signColor;
        if (kind == KIND_RIGHT) {
            sign = "\u2713";
            signColor = Color.parseColor("#4CAF50");
        } else if (kind == KIND_WARN) {
            sign = "!";
            signColor = Color.parseColor("#FF9800");
        } else {
            sign = "\u2715";
            signColor = Color.parseColor("#F44336");
        }
        TextView icon = new TextView(c);
        icon.setText(sign);
        icon.setTextColor(Color.WHITE);
        icon.setTypeface(Typeface.DEFAULT_BOLD);
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        icon.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(signColor);
        icon.setBackground(circle);
        int size = dp(c, 36);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.bottomMargin = dp(c, 8);
        layout.addView(icon, iconParams);

        TextView message = new TextView(c);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        message.setMaxWidth(dp(c, 240));
        layout.addView(message, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
