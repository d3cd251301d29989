/*
 * Exposes one boolean stored in SharedPreferences as a Kotlin read-write property delegate, keyed
 * by the name of the delegated property. Reads fall back to the default given at construction when
 * the key is absent, and writes go through an editor committed with apply.
 */
package net.pelvevik.androidcolocator.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {

    private final SharedPreferences preferences;
    private final boolean defaultValue;

    public BooleanPreference(SharedPreferences preferences, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object instance, KProperty<?> property, Boolean val) {
        // Unboxes the value, so a null Boolean throws NullPointerException here before anything is
        // stored.
        putValue(instance, property, ((boolean) val));
    }

    public Boolean getValue(Object instance, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getBoolean(property.getName(), this.defaultValue);
    }

    public void putValue(Object instance, KProperty<?> property, boolean value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.preferences.edit().putBoolean(property.getName(), value).apply();
    }
}
