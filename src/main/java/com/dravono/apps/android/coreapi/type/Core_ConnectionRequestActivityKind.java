/*
 * Maps connection-request activity strings to Core_ConnectionRequestActivityKind constants:
 * getRawValue returns each constant's stored string for Apollo's EnumValue, and safeValueOf, on
 * Companion or as the static wrapper, resolves a string back, returning UNKNOWN__ for anything it
 * does not recognise.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_ConnectionRequestActivityKind implements EnumValue {
    CONNECTION_RECEIVED_ACCEPTED("CONNECTION_RECEIVED_ACCEPTED"),
    CONNECTION_RECEIVED_DECLINED("CONNECTION_RECEIVED_DECLINED"),
    CONNECTION_SENT_ACCEPTED("CONNECTION_SENT_ACCEPTED"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Final, assigned only by the private constructor; each value equals its constant's name and
     * all four are distinct, so at most one constant can match.
     */
    private final String rawValue;

    public static final class Companion {
        /**
         * The marker is unused; the static Companion field passes null and this constructor only
         * delegates to the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear search over values() in declaration order; the first constant whose raw value
         * passes Intrinsics.areEqual is returned, and UNKNOWN__ when none does.
         */
        public final Core_ConnectionRequestActivityKind safeValueOf(String rawValue) {
            Core_ConnectionRequestActivityKind core_ConnectionRequestActivityKind;
            Core_ConnectionRequestActivityKind[] values = Core_ConnectionRequestActivityKind.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    core_ConnectionRequestActivityKind = null;
                    break;
                }
                Core_ConnectionRequestActivityKind it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    core_ConnectionRequestActivityKind = it;
                    break;
                }
                i++;
            }
            // "CONNECTION_SENT_ACCEPTED" matches at index 2 after three checks; a near miss such
            // as "CONNECTION_SENT_DECLINED", or null, runs all four checks and yields UNKNOWN__.
            return core_ConnectionRequestActivityKind != null ? core_ConnectionRequestActivityKind : Core_ConnectionRequestActivityKind.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_ConnectionRequestActivityKind.safeValueOf(..).
     */
    public static Core_ConnectionRequestActivityKind safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Core_ConnectionRequestActivityKind(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
