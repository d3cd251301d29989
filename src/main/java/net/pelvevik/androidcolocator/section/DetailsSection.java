/*
 * Section holding an optional description and an optional list of form fields, either of which may
 * be null. nullIfEmpty lets callers drop the section when it holds nothing to show. Equality and
 * hashing treat a null field as matching only another null.
 */
package net.pelvevik.androidcolocator.section;

import java.util.List;
import kotlin.text.StringsKt;
import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsSection extends Section {
    private final List<FormField> customFields;
    private final String description;

    /**
     * Neither argument is checked, so either field can be null.
     */
    public DetailsSection(String description2, List<? extends FormField> customFields2) {
        super(null);
        this.description = description2;
        this.customFields = (List) customFields2;
    }

    public final List<FormField> getCustomFields() {
        return this.customFields;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns null only when the description is null or blank (whitespace only) and the field list
     * is null or empty. For example, description "  " with an empty list gives null, but "  " with
     * one field returns this.
     */
    public final DetailsSection nullIfEmpty() {
        if ((this.description == null || StringsKt.isBlank(this.description))
                && (this.customFields == null || this.customFields.isEmpty())) {
            return null;
        }
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailsSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, ((DetailsSection) other).description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customFields, ((DetailsSection) other).customFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String description = this.description;
        List<FormField> customFields = this.customFields;
        // Null fields hash as 0, so a section whose fields are both null hashes to 0.
        return ((description == null ? 0 : description.hashCode()) * 31) + (customFields != null ? customFields.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DetailsSection(description=" + this.description + ", customFields=" + this.customFields + ")";
    }
}
