/*
 * Models one Gson-exposed error entry and decides whether it means the caller is unauthorized.
 */
package net.pelvevik.androidcolocator.twitter;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class HttpError {

    @Expose
    private Integer statusCode;

    @Expose
    private ErrorExtensions extensions;

    /**
     * A status code of 401 or the INVALID_CREDENTIAL extension code makes this true; a null status
     * code alone does not.
     */
    public final boolean isUnauthorized() {
        Integer statusCode = this.statusCode;
        if (statusCode == null || statusCode.intValue() != 401) {
            ErrorExtensions extensions = this.extensions;
            // A missing extensions object or code compares as null and so never matches; the match
            // is case-sensitive.
            if (!Intrinsics.areEqual(extensions == null ? null : extensions.getCode(), "INVALID_CREDENTIAL")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, ((HttpError) other).statusCode)) {
            return false;
        }
        // ErrorExtensions keeps identity equality, so two entries with separately parsed
        // extensions differ even when their codes match; only two null extensions compare equal.
        if (!Intrinsics.areEqual(this.extensions, ((HttpError) other).extensions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer statusCode = this.statusCode;
        if (statusCode == null) {
            statusCode = 0;
        }
        // Only the status code feeds the hash, so 401 gives 12431 and null gives 0; equal entries
        // share a status code, so this agrees with equals.
        return (statusCode.intValue() * 31) + 0;
    }

    @Override
    public String toString() {
        return "HttpError(statusCode=" + this.statusCode + ", extensions=" + this.extensions + ")";
    }
}
