/*
 * Maps company-membership strings to Core_CompanyUserStatus constants: getRawValue returns each
 * constant's stored string for Apollo's EnumValue, and safeValueOf, through Companion or the
 * static wrapper, resolves a string back, falling back to UNKNOWN__.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_CompanyUserStatus implements EnumValue {
    NONE("NONE"),
    MEMBER("MEMBER"),
    ADMIN("ADMIN"),
    UNKNOWN__("UNKNOWN__");
    
    /**
     * Single instance, built with a null marker during class initialisation and used by the static
     * safeValueOf.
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
         * The first raw value passing Intrinsics.areEqual wins; with no match the method returns UNKNOWN__, never
         * null.
         */
        public final Core_CompanyUserStatus safeValueOf(String rawValue) {
            Core_CompanyUserStatus core_CompanyUserStatus;
            // values() hands back a new four-element copy on each call, so newly added constants
            // are searched automatically.
            Core_CompanyUserStatus[] values = Core_CompanyUserStatus.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_CompanyUserStatus = null;
                    break;
                }
                Core_CompanyUserStatus it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_CompanyUserStatus = it;
                    break;
                }
                i++;
            }
            // "NONE" is a real constant and maps to NONE at index 0; only strings matching no raw
            // value, such as "admin" or null, give UNKNOWN__.
            return core_CompanyUserStatus != null ? core_CompanyUserStatus : Core_CompanyUserStatus.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_CompanyUserStatus.safeValueOf(..).
     */
    public static Core_CompanyUserStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_CompanyUserStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
