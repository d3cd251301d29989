/*
 * Maps the error code strings a code scan can report to constants, sending unlisted strings to
 * UNKNOWN__. The static safeValueOf delegates to the single Companion instance, which scans
 * values() and compares each constant's raw string with the input.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ScanCodeError implements EnumValue {
    CODE_NOT_FOUND("CODE_NOT_FOUND"),
    FEATURE_NOT_ALLOWED("FEATURE_NOT_ALLOWED"),
    USER_NOT_IN_EVENT("USER_NOT_IN_EVENT"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ScanCodeError.safeValueOf(..).
     */
    public static Core_ScanCodeError safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_ScanCodeError(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    /**
     * Built with a null marker once the constants exist; the static safeValueOf depends on it.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_ScanCodeError safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_ScanCodeError[] values = Core_ScanCodeError.values();
            // values() returns a fresh array per call, so each lookup costs one copy plus up to
            // four comparisons.
            for (Core_ScanCodeError v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_ScanCodeError.UNKNOWN__;
        }
    }
}
