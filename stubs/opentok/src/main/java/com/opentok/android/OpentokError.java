// Stand-in for com.opentok.android.OpentokError (OpenTok/Vonage Video Android SDK).
package com.opentok.android;

/**
 * Message only, unlike OpenTok's, which has domain and code.
 */
public class OpentokError {
    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public OpentokException getException() {
        return new OpentokException(message);
    }

    public static class OpentokException extends Exception {
        public OpentokException(String message) {
            super(message);
        }
    }

    @Override
    public String toString() {
        return "OpentokError(" + message + ")";
    }
}
