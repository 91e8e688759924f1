/*
 * Keeps strings in a single private preferences file named healthy_sports. getString returns null
 * for a key that is absent.
 */
package com.gz.tfw.healthysports.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    private static final String NAME = "healthy_sports";

    private static SharedPreferences obtain(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        obtain(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return obtain(context).getString(key, null);
    }
}
