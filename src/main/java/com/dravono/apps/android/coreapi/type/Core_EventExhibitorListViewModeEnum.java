package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_EventExhibitorListViewModeEnum implements EnumValue {
    GRID("GRID"),
    LIST("LIST"),
    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_EventExhibitorListViewModeEnum.safeValueOf(..).
     */
    public static Core_EventExhibitorListViewModeEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    Core_EventExhibitorListViewModeEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor, and the static Companion field passes null
         * here.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unlike valueOf, which throws for an unlisted name, this returns UNKNOWN__ once GRID,
         * LIST and UNKNOWN__ have all been compared through Intrinsics.areEqual without a hit.
         */
        public final Core_EventExhibitorListViewModeEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_EventExhibitorListViewModeEnum[] values = Core_EventExhibitorListViewModeEnum.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
                Core_EventExhibitorListViewModeEnum next = values[i];
                if (Intrinsics.areEqual(next.getRawValue(), rawValue)) {
                    return next;
                }
            }
            return Core_EventExhibitorListViewModeEnum.UNKNOWN__;
        }
    }
}
