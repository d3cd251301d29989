/*
 * Turns request status strings from the API into enum constants and back, so a status not listed
 * here becomes UNKNOWN__ instead of an error. The constructor keeps each constant's string,
 * getRawValue returns it, and the companion's safeValueOf matches strings against values() one by
 * one.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_RequestStatus implements EnumValue {
    ACCEPTED("ACCEPTED"),
    DECLINED("DECLINED"),
    PENDING("PENDING"),
    CANCELED("CANCELED"),
    EXPIRED("EXPIRED"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_RequestStatus.safeValueOf(..).
     */
    public static Core_RequestStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_RequestStatus(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_RequestStatus safeValueOf(String rawValue) {
            // A null argument fails here with an exception, before the loop runs.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_RequestStatus[] values = Core_RequestStatus.values();
            for (Core_RequestStatus v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // Reached only when no constant's string matched exactly, for example "Accepted" or an
            // empty string.
            return Core_RequestStatus.UNKNOWN__;
        }
    }
}
