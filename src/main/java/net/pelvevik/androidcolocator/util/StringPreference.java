/*
 * String delegate over SharedPreferences keyed by the property's name. An absent key reads as the
 * constructor's default, which may be null.
 */
package net.pelvevik.androidcolocator.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class StringPreference implements ReadWriteProperty<Object, String> {

    private final SharedPreferences preferences;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getValue(Object instance, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getString(property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(Object instance, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Writing null removes the key, so the next read returns the default rather than null.
        // Because the write goes through apply, later reads see the value at once while the disk
        // write happens in the background.
        this.preferences.edit().putString(property.getName(), value).apply();
    }
}
