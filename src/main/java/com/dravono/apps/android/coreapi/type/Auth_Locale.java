package com.dravono.apps.android.coreapi.type;

import net.pelvevik.androidcolocator.a4.f;
import net.pelvevik.androidcolocator.ok.j;

/**
 * Raw values differ from constant names, so valueOf("en_US") would throw IllegalArgumentException;
 * lookups by raw string must go through safeValueOf.
 */
public enum Auth_Locale implements f {
    EN_US("en_US"),
    FR_FR("fr_FR"),
    UNKNOWN__("UNKNOWN__");
    
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    public static final class Companion {
        public Companion(net.pelvevik.androidcolocator.ok.f $constructor_marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Matches the raw value, for example "fr_FR" gives FR_FR; anything unlisted gives
         * UNKNOWN__.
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
                if (j.d(it.getRawValue(), rawValue)) {
                    auth_Locale = it;
                    break;
                }
                i++;
            }
            return auth_Locale != null ? auth_Locale : Auth_Locale.UNKNOWN__;
        }
    }

    private Auth_Locale(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }
}
