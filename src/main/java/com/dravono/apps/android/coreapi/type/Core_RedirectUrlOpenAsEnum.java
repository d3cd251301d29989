/*
 * Maps the strings the API uses for how a redirect URL opens to enum constants, with UNKNOWN__
 * catching any string not listed here. Each constant stores its string, getRawValue hands it back,
 * and safeValueOf walks the constants in declaration order comparing strings.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_RedirectUrlOpenAsEnum implements EnumValue {
    IFRAME("IFRAME"),
    NEW_TAB("NEW_TAB"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Set once by the constructor; for every constant it equals the constant's own name.
     */
    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_RedirectUrlOpenAsEnum.safeValueOf(..).
     */
    public static Core_RedirectUrlOpenAsEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_RedirectUrlOpenAsEnum(String rawValue) {
        this.rawValue = rawValue;
    }
    @Override
    public String getRawValue() {
        return rawValue;
    }
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        /**
         * Private no-argument constructor; the public one taking a DefaultConstructorMarker
         * ignores the marker and calls this.
         */
        private Companion() {}
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public final Core_RedirectUrlOpenAsEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_RedirectUrlOpenAsEnum[] values = Core_RedirectUrlOpenAsEnum.values();
            for (Core_RedirectUrlOpenAsEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            // Unlike valueOf, an unlisted string raises no exception: safeValueOf("iframe")
            // returns UNKNOWN__ because the comparison is case-sensitive.
            return Core_RedirectUrlOpenAsEnum.UNKNOWN__;
        }
    }
}
