/*
 * Validates a JWT string before use; a null or empty string is rejected without parsing.
 */
package net.pelvevik.androidcolocator.twitter;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import net.pelvevik.androidcolocator.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Checks that a JWT can be decoded and has not expired, allowing a leeway of 15 seconds.
 */
public final class JwtValidator {
    static {
        new Companion(null);
    }

    public final boolean isJwtValid(String jwt) {
        if (jwt != null && jwt.length() != 0) {
            try {
                // Parsing throws DecodeException for a malformed token, which the catch below logs
                // and reports as invalid; any other exception propagates to the caller.
                JWT jwt2 = new JWT(jwt);
                return !jwt2.isExpired(15L);
            } catch (DecodeException ex) {
                Logger.log("Invalid JWT token");
                return false;
            }
        }
        return false;
    }

    private static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
