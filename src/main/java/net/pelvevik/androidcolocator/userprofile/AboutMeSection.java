/*
 * Immutable card holding a profile's biography text, a list of custom form fields and an edit-mode
 * flag, with a fixed view type of 3 reported through the Card override. Equality, hashing and
 * toString cover the three data fields but not viewType, since viewType is the same constant for
 * every instance.
 */
package net.pelvevik.androidcolocator.userprofile;

import java.util.List;

import net.pelvevik.androidcolocator.customfields.FormField;
import kotlin.jvm.internal.Intrinsics;

public final class AboutMeSection extends Card {
    private final int viewType;
    private final String biography;
    private final List<FormField> customFields;
    private final boolean isEditMode;

    /**
     * Both biography and customFields may be null. The list is stored as the same object, not
     * copied, and the unchecked cast only widens its element type.
     */
    public AboutMeSection(String biography, List<? extends FormField> customFields, boolean isEditMode) {
        this.biography = biography;
        this.customFields = (List<FormField>) customFields;
        this.isEditMode = isEditMode;
        this.viewType = 3;
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final String getBiography() {
        return this.biography;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutMeSection)) {
            return false;
        }
        AboutMeSection aboutMeSection = (AboutMeSection) other;
        if (!Intrinsics.areEqual(this.biography, aboutMeSection.biography) || !Intrinsics.areEqual(this.customFields, aboutMeSection.customFields) || isEditMode() != aboutMeSection.isEditMode()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String biography = this.biography;
        List<FormField> customFields = this.customFields;
        // Null fields hash as 0, so a null biography, a null list and edit mode on give
        // ((0*31)+0)*31+1 = 1.
        return ((((biography == null ? 0 : biography.hashCode()) * 31) + (customFields == null ? 0 : customFields.hashCode())) * 31) + (isEditMode() ? 1 : 0);
    }

    public String toString() {
        return "AboutMeSection(biography=" + this.biography + ", customFields=" + this.customFields + ", isEditMode=" + isEditMode() + ")";
    }

    public final List<FormField> getCustomFields() {
        return this.customFields;
    }

    public boolean isEditMode() {
        return this.isEditMode;
    }
}
