// Stand-in for the indoor-map SDK's API error body (vendor repo, not served).
package io.pellatro.mapwizesdk.api;

public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", message='" + message + "'}";
    }
}
