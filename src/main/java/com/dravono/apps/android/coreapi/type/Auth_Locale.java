/*
 * Maps locale strings to Auth_Locale constants for Apollo's EnumValue: getRawValue returns the
 * stored string, and safeValueOf, on Companion or as the static wrapper, resolves one back, with
 * UNKNOWN__ for anything unrecognised.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Auth_Locale implements EnumValue {
    EN_US("en_US"),
    FR_FR("fr_FR"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    /**
     * Unlike the constant names, these strings mix case, e.g. "en_US" for EN_US.
     */
    private final String rawValue;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Matches on raw value, not on constant name: "fr_FR" gives FR_FR, but "FR_FR" passes no
         * check and gives UNKNOWN__.
         */
        public final Auth_Locale safeValueOf(String rawValue) {
            Auth_Locale auth_Locale;
            Auth_Locale[] values = Auth_Locale.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    auth_Locale = null;
                    break;
                }
                Auth_Locale it = values[i];
                if (Intrinsics.areEqual(it.getRawValue(), rawValue)) {
                    auth_Locale = it;
                    break;
                }
                i++;
            }
            // Null marks a finished scan with no match; it is replaced here so callers never see
            // null.
            return auth_Locale != null ? auth_Locale : Auth_Locale.UNKNOWN__;
        }
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Auth_Locale.safeValueOf(..).
     */
    public static Auth_Locale safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    private Auth_Locale(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
