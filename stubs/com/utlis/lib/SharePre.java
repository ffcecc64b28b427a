/*
 * Small working replacement for com.utlis.lib.SharePre, written from its callers in this project:
 * a named SharedPreferences file; put(...) stages a value (a bean as JSON text), commit() writes
 * the staged values, remove(...) deletes a key at once, and the getters read back what was
 * committed.
 */
package com.utlis.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

public class SharePre {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharePre(Context context, String name, int mode) {
        this.preferences = context.getSharedPreferences(name, mode);
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public void put(String key, String value) {
        editor().putString(key, value);
    }

    public void put(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void put(String key, long value) {
        editor().putLong(key, value);
    }

    /**
     * Stages any other value: boxed booleans/whole numbers/text as themselves, null as a removal,
     * and an object (a bean) as its JSON text, which getString gives back for JSON parsing.
     */
    public void put(String key, Object value) {
        if (value == null) {
            editor().remove(key);
        } else if (value instanceof String) {
            put(key, (String) value);
        } else if (value instanceof Boolean) {
            put(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            put(key, ((Number) value).longValue());
        } else {
            put(key, JSON.toJSONString(value));
        }
    }

    /** Writes every staged value; true when the file was written. */
    public boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }

    /** Removes the key and writes the change together with anything staged before. */
    public boolean remove(String key) {
        editor().remove(key);
        return commit();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }
}
