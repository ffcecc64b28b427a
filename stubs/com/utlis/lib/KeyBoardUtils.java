/*
 * Small working replacement for com.utlis.lib.KeyBoardUtils, written from its callers in this
 * project: hides or shows the soft keyboard for an input field.
 */
package com.utlis.lib;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /** Hides the soft keyboard shown for {@code editText}. */
    public static void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
