/*
 * Small working replacement for com.utlis.lib.Textutils, written from its callers in this project:
 * null-safe text helpers for beans and input fields.
 */
package com.utlis.lib;

import android.widget.TextView;

public class Textutils {

    private Textutils() {
    }

    /** True when the text holds something: not null, not blank and not the word "null". */
    public static boolean checkStringNoNull(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        return t.length() > 0 && !"null".equalsIgnoreCase(t);
    }

    /** The text to show: an absent value (null or "null") shows as "". */
    public static String checkText(String text) {
        return checkStringNoNull(text) ? text : "";
    }

    /** The trimmed text of an input field ("" when the field is null or empty). */
    public static String getEditText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /** True when the text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Masks the middle of a text: keeps the first {@code front} and the last {@code end}
     * characters and puts one '*' for every character between them.
     */
    public static String getStarString2(String text, int front, int end) {
        if (text == null) {
            return "";
        }
        if (front < 0) front = 0;
        if (end < 0) end = 0;
        if (front + end >= text.length()) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        sb.append(text, 0, front);
        for (int i = front; i < text.length() - end; i++) {
            sb.append('*');
        }
        sb.append(text, text.length() - end, text.length());
        return sb.toString();
    }
}
