/*
 * Stand-in for the Geetest captcha SDK (com.geetest.gt3unbindsdk), a service that cannot be
 * reached here: a short message to the user.
 */
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.widget.Toast;

public class GT3Toast {
    public static void show(String text, Context context) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
