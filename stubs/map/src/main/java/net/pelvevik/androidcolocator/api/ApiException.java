// Stand-in for the indoor-map SDK's API exception (vendor repo, not served): an HTTP status with its message.
package net.pelvevik.androidcolocator.api;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message='" + getMessage() + "'}";
    }
}
