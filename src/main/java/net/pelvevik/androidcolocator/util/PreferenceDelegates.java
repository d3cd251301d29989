/*
 * Factory functions that create SharedPreferences-backed property delegates for booleans, ints,
 * strings and Gson-serialised objects, each keyed by the name of the property it is attached to.
 * Each $default variant takes a bit mask saying which arguments were left out, substitutes a fixed
 * default for them and then calls the matching factory.
 */
package net.pelvevik.androidcolocator.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class PreferenceDelegates {

    public static final ReadWriteProperty<Object, Boolean> booleanPref(SharedPreferences preferences, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        return new BooleanPreference(preferences, defaultValue);
    }

    public static ReadWriteProperty booleanPrefWithDefault$default(SharedPreferences preferences, boolean defaultValue, int mask, Object marker) {
        // Bit 1 marks the argument after preferences as omitted, and the boolean default then
        // becomes false.
        if ((mask & 1) != 0) {
            defaultValue = false;
        }
        return booleanPref(preferences, defaultValue);
    }

    public static final ReadWriteProperty<Object, Integer> intPref(SharedPreferences preferences, int defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        return new IntPreference(preferences, defaultValue);
    }

    public static ReadWriteProperty intPrefWithDefault$default(SharedPreferences preferences, int defaultValue, int mask, Object marker) {
        // An omitted int default becomes 1, not 0.
        if ((mask & 1) !=0) {
            defaultValue = 1;
        }
        return intPref(preferences, defaultValue);
    }

    public static final <T> ReadWriteProperty<Object, T> objectPref(SharedPreferences preferences, Gson gson, Class<T> clazz, T defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return new GsonPreference<>(preferences, clazz, gson, defaultValue);
    }

    public static ReadWriteProperty objectPrefWithDefault$default(SharedPreferences preferences, Gson gson, Class clazz, Object defaultValue, int mask, Object marker) {
        // Bit 4 marks the third argument after preferences, defaultValue, as omitted. It then
        // becomes null, so reads of an absent key return null.
        if ((mask & 4) != 0) {
            defaultValue = null;
        }
        return objectPref(preferences, gson, clazz, defaultValue);
    }

    public static final ReadWriteProperty<Object, String> stringPref(SharedPreferences preferences, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        return new StringPreference(preferences, defaultValue);
    }

    public static ReadWriteProperty stringPrefWithDefault$default(SharedPreferences preferences, String defaultValue, int mask, Object marker) {
        // An omitted string default becomes null, so reading an absent key returns null.
        if ((mask & 1) != 0) {
            defaultValue = null;
        }
        return stringPref(preferences, defaultValue);
    }
}
