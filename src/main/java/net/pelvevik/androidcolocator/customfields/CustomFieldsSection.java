/*
 * Immutable value for a titled group of form fields plus a flag for whether the group offers
 * editing. Equality, hashing and printing cover all three fields, so sections with equal titles,
 * equal field lists in the same order and the same flag are interchangeable.
 */
package net.pelvevik.androidcolocator.customfields;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class CustomFieldsSection {
    private final String title;
    private final List<FormField> customFields;
    private final boolean isEditMode;

    /**
     * The list is kept as given, not copied, so later changes to it show through getCustomFields
     * and alter the hash.
     */
    public CustomFieldsSection(final String title, final List<? extends FormField> customFields, final boolean isEditMode) {
        this.title = title;
        this.customFields = (List<FormField>) customFields;
        this.isEditMode = isEditMode;
    }

    // Bit 4 of mask makes isEditMode fall back to false
    public CustomFieldsSection(String title, List<? extends FormField> customFields, boolean isEditMode, int mask, DefaultConstructorMarker $constructor_marker) {
        // Title and fields always pass through unchanged. Example: mask 4 with isEditMode true
        // yields a section in view mode, while mask 0 keeps true.
        this(title, customFields, (mask & 4) != 0 ? false : isEditMode);
    }

    public final List<FormField> getCustomFields() {
        return customFields;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isEditMode() {
        return isEditMode;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomFieldsSection)) {
            return false;
        }

        CustomFieldsSection that = (CustomFieldsSection) o;
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(customFields, that.customFields)) {
            return false;
        }
        return isEditMode == that.isEditMode;
    }

    public int hashCode() {
        // Title is hashed directly and must be non-null here, whereas areEqual in equals tolerates
        // null.
        int result = title.hashCode();
        result = 31 * result + customFields.hashCode();
        result = 31 * result + (isEditMode ? 1 : 0);
        return result;
    }

    public String toString() {
        return "CustomFieldsSection(title=" + title + ", customFields=" + customFields + ", isEditMode=" + isEditMode + ")";
    }
}
