/*
 * Writes single values into the private share_data preferences file.
 */
package com.cz.warehouse.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    /**
     * Saves value by its own type: Integer, Boolean, Float, Long, otherwise as a String.
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as text: a Double 1.5 becomes "1.5", and null becomes
            // "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply() commits in memory at once and writes to disk in the background.
        editor.apply();
    }
}
