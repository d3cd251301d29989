package net.pelvevik.androidcolocator.twitter;

import com.google.gson.annotations.Expose;

/**
 * Inherits equals, so instances compare equal only when identical.
 */
public final class ErrorExtensions {

    @Expose
    private String code;

    public final String getCode() {
        return this.code;
    }
}
