/*
 * Reads a string extra that must be present. A missing or null extra raises an
 * IllegalArgumentException naming the extra instead of returning null.
 */
package net.pelvevik.androidcolocator.util;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class IntentExtras {

    public static final String getRequiredStringExtra(Intent intent, String name) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        String value = intent.getStringExtra(name);
        if (value == null) {
            String exceptionMessage = "expected extra '" + name + "' to be not null";
            throw new IllegalArgumentException(exceptionMessage.toString());
        } else {
            return value;
        }
    }
}
