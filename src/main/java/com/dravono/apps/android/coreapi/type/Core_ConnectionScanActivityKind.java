/*
 * Maps scan-activity strings to Core_ConnectionScanActivityKind constants: getRawValue exposes
 * each constant's stored string for Apollo's EnumValue, and safeValueOf, via Companion or the
 * static wrapper, resolves a string back, defaulting to UNKNOWN__ rather than throwing.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ConnectionScanActivityKind implements EnumValue {
    SCAN_RECEIVED("SCAN_RECEIVED"),
    SCAN_SENT("SCAN_SENT"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed per constant by the private constructor and equal to its name, so "SCAN_SENT" and
     * "scan_sent" resolve differently.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the first constant whose raw value passes Intrinsics.areEqual against the input; an unmatched
         * string gives UNKNOWN__, so callers never get null.
         */
        public final Core_ConnectionScanActivityKind safeValueOf(String rawValue) {
            Core_ConnectionScanActivityKind core_ConnectionScanActivityKind;
            // A new copy of the three constants each call; the scan covers any constant added
            // above with no further change.
            Core_ConnectionScanActivityKind[] values = Core_ConnectionScanActivityKind.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_ConnectionScanActivityKind = null;
                    break;
                }
                Core_ConnectionScanActivityKind it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_ConnectionScanActivityKind = it;
                    break;
                }
                i++;
            }
            // "SCAN_SENT" ends the loop at index 1; "UNKNOWN__" itself matches the last constant,
            // and any other string or null also becomes UNKNOWN__ here.
            return core_ConnectionScanActivityKind != null ? core_ConnectionScanActivityKind : Core_ConnectionScanActivityKind.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ConnectionScanActivityKind.safeValueOf(..).
     */
    public static Core_ConnectionScanActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_ConnectionScanActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
