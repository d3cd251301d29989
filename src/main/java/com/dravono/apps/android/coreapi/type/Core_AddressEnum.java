/*
 * Maps address-kind strings to Core_AddressEnum constants: getRawValue returns each constant's
 * stored string for Apollo's EnumValue, and safeValueOf, on Companion or through the static
 * wrapper, resolves one back, falling back to UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_AddressEnum implements EnumValue {
    HOME("HOME"),
    WORK("WORK"),
    UNKNOWN__("UNKNOWN__");
    
    /**
     * Created once during class initialisation with a null marker; the static safeValueOf reaches
     * the lookup through this field.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Walks values() in declaration order and stops at the first raw value that passes Intrinsics.areEqual; if
         * none does, UNKNOWN__ is returned, never null.
         */
        public final Core_AddressEnum safeValueOf(String rawValue) {
            Core_AddressEnum core_AddressEnum;
            // values() copies the constant array on each call, three entries here, so a newly
            // declared constant is searched with no other change.
            Core_AddressEnum[] values = Core_AddressEnum.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_AddressEnum = null;
                    break;
                }
                Core_AddressEnum it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_AddressEnum = it;
                    break;
                }
                i++;
            }
            // For example "WORK" stops at index 1 after two checks, while "Work" or null checks
            // all three and returns UNKNOWN__.
            return core_AddressEnum != null ? core_AddressEnum : Core_AddressEnum.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_AddressEnum.safeValueOf(..).
     */
    public static Core_AddressEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_AddressEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
