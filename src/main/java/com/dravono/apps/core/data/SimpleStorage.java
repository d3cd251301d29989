/*
 * Saves objects under string keys by turning them into JSON text with Gson and storing it in a
 * private SharedPreferences file; get parses the text back into the requested class.
 */
package com.dravono.apps.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * Stores objects as JSON strings in shared preferences.
 */
@Keep
public final class SimpleStorage {

    @Deprecated
    public static final String PREFS_NAME = "simple_storage";

    private final SharedPreferences preferences;

    private final Gson gson;

    public SimpleStorage(Context context, Gson gson) {
        this.gson = gson;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public <T> T get(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        // A missing key returns null without calling Gson.
        if (json == null) return null;
        return gson.fromJson(json, clazz);
    }

    public void put(String key, Object o) {
        String json = null;
        if (o != null) {
            json = gson.toJson(o);
        }

        // Passing null to putString removes the key, so put(key, null) makes a later get for that
        // key return null.
        preferences.edit().putString(key, json).apply();
    }

    /**
     * Cleans all data, which will reset any stored JSON object.
     */
    public void deleteAll() {
        preferences.edit().clear().apply();
    }
}
