/*
 * Maps tag type strings to USER, TEAM, CRM or UNKNOWN__, where UNKNOWN__ absorbs any string not
 * listed here. The constants' strings equal their names, so getRawValue and safeValueOf are
 * inverses for every listed string.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Core_TagTypeEnum implements EnumValue {
    USER("USER"),
    TEAM("TEAM"),
    CRM("CRM"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;
    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_TagTypeEnum.safeValueOf(..).
     */
    public static Core_TagTypeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    /**
     * Stores the string that getRawValue returns and safeValueOf compares against.
     */
    Core_TagTypeEnum(String rawValue) {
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
        public final Core_TagTypeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_TagTypeEnum[] values = Core_TagTypeEnum.values();
            for (Core_TagTypeEnum v : values) {
                // Intrinsics.areEqual falls back to String.equals, so matching is exact: "Team"
                // falls through to UNKNOWN__.
                if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
                    return v;
                }
            }
            return Core_TagTypeEnum.UNKNOWN__;
        }
    }
}
