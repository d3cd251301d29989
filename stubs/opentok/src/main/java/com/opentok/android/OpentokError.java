// Stand-in for com.opentok.android.OpentokError (OpenTok/Vonage Video Android SDK).
package com.opentok.android;

public class OpentokError {

    public enum ErrorDomain {
        SessionErrorDomain,
        PublisherErrorDomain,
        SubscriberErrorDomain
    }

    public enum ErrorCode {
        SessionNotConnected(1010);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }
    }

    private final ErrorDomain errorDomain;
    private final int errorCode;
    private final String message;

    public OpentokError(ErrorDomain errorDomain, int errorCode, String message) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.message = message;
    }

    public ErrorDomain getErrorDomain() {
        return errorDomain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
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
        return "OpentokError(" + errorDomain + ", " + errorCode + ", " + message + ")";
    }
}
