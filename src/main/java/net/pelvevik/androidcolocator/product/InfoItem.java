/*
 * Holds the info section of a product: a description, a list of tags and a list of custom form
 * fields, any of which may be null. Equality and hashing cover all three fields. The view holder
 * turns null lists into empty ones and parses the description as HTML. nullIfEmpty lets a caller
 * drop the section when none of the three has anything to show.
 */
package net.pelvevik.androidcolocator.product;

import com.dravono.apps.core.ui.adapter.tags.TextTag;

import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;

public final class InfoItem extends SectionItem {
    private final String description;
    private final List<TextTag> tags;
    private final List<FormField> customFields;

    public InfoItem(String description, List<TextTag> tags, List<? extends FormField> customFields) {
        super(null);
        this.description = description;
        this.tags = tags;
        // The caller's list reference is stored as given, through an unchecked cast from the
        // wildcard type. Later changes to that list show through getCustomFields.
        this.customFields = (List<FormField>) customFields;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoItem)) {
            return false;
        }
        InfoItem infoItem = (InfoItem) other;
        return Intrinsics.areEqual(this.description, infoItem.description) && Intrinsics.areEqual(this.tags, infoItem.tags) && Intrinsics.areEqual(this.customFields, infoItem.customFields);
    }

    public final List<FormField> getCustomFields() {
        return this.customFields;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<TextTag> getTags() {
        return this.tags;
    }

    public int hashCode() {
        String description = this.description;
        // Each null field adds 0, and each step multiplies by 31 before adding the next field.
        // With all three fields null the result is 0, and with only tags set it is tags.hashCode()
        // * 31.
        int hashCode = description == null ? 0 : description.hashCode();
        List<TextTag> tags = this.tags;
        int hashCode2 = ((hashCode * 31) + (tags == null ? 0 : tags.hashCode())) * 31;
        List<FormField> customFields = this.customFields;
        return hashCode2 + (customFields != null ? customFields.hashCode() : 0);
    }

    public final InfoItem nullIfEmpty() {
        String description = this.description;
        // A description counts as empty when it is null or blank: "  " is blank. A list counts as
        // empty when it is null or has no elements. Only when all three are empty is null
        // returned, so a single tag keeps the section.
        if ((description == null || StringsKt.isBlank(description))
                && (this.tags == null || this.tags.isEmpty())
                && (this.customFields == null || this.customFields.isEmpty())) {
            return null;
        }
        return this;
    }

    public String toString() {
        return "InfoItem(description=" + this.description + ", tags=" + this.tags + ", customFields=" + this.customFields + ')';
    }
}
