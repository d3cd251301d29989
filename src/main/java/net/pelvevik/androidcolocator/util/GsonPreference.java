/*
 * Stores one object of a given class in SharedPreferences as a JSON string under the delegated
 * property's name, with Gson converting in both directions. objectPref returns this as its
 * delegate.
 */
package net.pelvevik.androidcolocator.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class GsonPreference<T> implements ReadWriteProperty<Object, T> {

    private final SharedPreferences preferences;
    private final Class<T> clazz;
    private final Gson gson;
    private final T defaultValue;

    public GsonPreference(SharedPreferences preferences, Class<T> clazz,
            Gson gson, T defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.clazz = clazz;
        this.gson = gson;
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(Object instance, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String json = this.preferences.getString(property.getName(), (String)null);
        // An absent key yields the constructor's default, and a stored string is parsed into the
        // class given at construction.
        return json == null ? this.defaultValue : this.gson.fromJson(json, this.clazz);
    }

    @Override
    public void setValue(Object instance, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null is written as a null string, which SharedPreferences treats as removing the key, so
        // a later read returns the default again.
        String json = value != null ? this.gson.toJson(value) : null;
        this.preferences.edit().putString(property.getName(), json).apply();
    }
}
