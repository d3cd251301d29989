/*
 * Exposes one int stored in SharedPreferences as a Kotlin read-write property delegate keyed by
 * the property's name. Reads return the constructor's default when the key is absent, and writes
 * go through an editor committed with apply.
 */
package net.pelvevik.androidcolocator.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class IntPreference implements ReadWriteProperty<Object, Integer> {

    private final SharedPreferences preferences;
    private final int defaultValue;

    public IntPreference(SharedPreferences preferences, int defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object instance, KProperty<?> property, Integer val) {
        // Unboxes through Number, so a null value throws NullPointerException before anything is
        // stored.
        putValue(instance, property, ((Number) val).intValue());
    }

    public Integer getValue(Object instance, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getInt(property.getName(), this.defaultValue);
    }

    public void putValue(Object instance, KProperty<?> property, int value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.preferences.edit().putInt(property.getName(), value).apply();
    }
}
