/*
 * Small working replacement for com.utlis.lib.MoneyTextWatcher, written from its callers in this
 * project: keeps an amount field in money form - digits with at most one point and two decimals,
 * "." typed first becomes "0.", and no leading zeros ("05" becomes "5").
 */
package com.utlis.lib;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int digits;
    private boolean selfChange;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
        this.digits = 2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        String text = s.toString();
        String fixed = fix(text, digits);
        if (!fixed.equals(text)) {
            selfChange = true;
            s.replace(0, s.length(), fixed);
            selfChange = false;
            if (editText != null) {
                editText.setSelection(Math.min(fixed.length(), editText.getText().length()));
            }
        }
    }

    static String fix(String text, int digits) {
        StringBuilder sb = new StringBuilder();
        boolean point = false;
        int decimals = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point || digits <= 0) {
                    continue;
                }
                point = true;
                if (sb.length() == 0) {
                    sb.append('0');
                }
                sb.append(c);
            } else if (c >= '0' && c <= '9') {
                if (point) {
                    if (decimals >= digits) {
                        continue;
                    }
                    decimals++;
                } else if (sb.length() == 1 && sb.charAt(0) == '0') {
                    sb.setLength(0);
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
