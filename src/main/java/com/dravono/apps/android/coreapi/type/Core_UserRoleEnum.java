/*
 * Maps role strings to NONE, ORGANIZATION_MEMBER, ADMIN or the UNKNOWN__ fallback. Each constant
 * keeps its string for getRawValue, and safeValueOf looks strings up by comparing against those
 * raw values, so a role not listed here still parses.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_UserRoleEnum implements EnumValue {
    /**
     * NONE has its own raw string and is distinct from UNKNOWN__, which only the fallback or the
     * literal "UNKNOWN__" yields.
     */
    NONE("NONE"),
    ORGANIZATION_MEMBER("ORGANIZATION_MEMBER"),
    ADMIN("ADMIN"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_UserRoleEnum.safeValueOf(..).
     */
    public static Core_UserRoleEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_UserRoleEnum(String rawValue) {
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
        public final Core_UserRoleEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_UserRoleEnum[] values = Core_UserRoleEnum.values();
            // Example: "ADMIN" is found on the third comparison.
            for (Core_UserRoleEnum v : values) {
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_UserRoleEnum.UNKNOWN__;
        }
    }
}
