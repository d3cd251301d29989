/*
 * Maps view mode strings to LIST, GRID or UNKNOWN__ and back. Each constant stores its string for
 * getRawValue, and safeValueOf finds the constant whose string equals the input, defaulting to
 * UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ViewModeEnum implements EnumValue {
    LIST("LIST"),
    GRID("GRID"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ViewModeEnum.safeValueOf(..).
     */
    public static Core_ViewModeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_ViewModeEnum(String rawValue) {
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
        public final Core_ViewModeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // A new array on each call, so modifying it does not affect the enum.
            Core_ViewModeEnum[] values = Core_ViewModeEnum.values();
            for (Core_ViewModeEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // Fallback for strings like "TABLE" or "list" that match no raw value; callers need a
            // branch for UNKNOWN__ rather than a catch.
            return Core_ViewModeEnum.UNKNOWN__;
        }
    }
}
