/*
 * Pairs an optional info text with an optional list of FormField as a ClassNamedBase value; both
 * fields may be null and every member handles that.
 */
package net.pelvevik.androidcolocator.program2;

import java.util.List;

import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;

public final class InfoSection extends ClassNamedBase {
    private final List<FormField> customFields;
    private final String info;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoSection)) {
            return false;
        }
        // Compares info before customFields with null-tolerant checks, so two sections with null
        // info and null fields are equal.
        if (!Intrinsics.areEqual(this.info, ((InfoSection) other).info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customFields, ((InfoSection) other).customFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String info = this.info;
        // The hash is 31 times the info hash plus the list hash, with null counting as 0; for
        // example, null info and an empty list give 0 * 31 + 1 = 1.
        int hashCode = (info == null ? 0 : info.hashCode()) * 31;
        List<FormField> customFields = this.customFields;
        return hashCode + (customFields != null ? customFields.hashCode() : 0);
    }

    public String toString() {
        return "InfoSection(info=" + this.info + ", customFields=" + this.customFields + ")";
    }

    public final List<FormField> getCustomFields() {
        return this.customFields;
    }

    public final String getInfo() {
        return this.info;
    }

    public InfoSection(String info, List<? extends FormField> customFields) {
        super(null);
        this.info = info;
        // Stores the wildcard list under a narrower element type through an unchecked cast; the
        // reference is kept as given.
        this.customFields = (List<FormField>) customFields;
    }
}
