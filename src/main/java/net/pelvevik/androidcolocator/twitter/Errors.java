/*
 * Holds a Gson-exposed list of HttpError entries, which may be null, and compares and hashes by
 * that list alone.
 */
package net.pelvevik.androidcolocator.twitter;

import com.google.gson.annotations.Expose;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Errors {

    @Expose
    private List<HttpError> errors;

    public final List<HttpError> getErrors() {
        return this.errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Errors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errors, ((Errors) other).errors)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, matching equals, where two null lists count as equal.
        List<HttpError> list = this.errors;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "Errors(errors=" + this.errors + ")";
    }
}
