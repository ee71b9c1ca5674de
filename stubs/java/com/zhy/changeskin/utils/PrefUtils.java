/*
 * Keeps the chosen skin suffix in app-private shared preferences; clear drops every saved key.
 */
package com.zhy.changeskin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for ChangeSkin's preferences (com.zhy:changeskin, not served here): the chosen skin suffix,
 * kept across starts.
 */
public class PrefUtils {
    private static final String PREF_NAME = "skin_plugin_pref";
    private static final String KEY_SUFFIX = "skin_plugin_suffix";
    private final SharedPreferences prefs;

    public PrefUtils(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getSuffix() {
        return prefs.getString(KEY_SUFFIX, "");
    }

    public void putPluginSuffix(String suffix) {
        prefs.edit().putString(KEY_SUFFIX, suffix).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
