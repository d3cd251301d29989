/*
 * Wraps one custom-fields section as a card of the exhibitor page; two cards are equal when their
 * wrapped sections are equal, and the hash follows the same value.
 */
package net.pelvevik.androidcolocator.section;

import net.pelvevik.androidcolocator.customfields.CustomFieldsSection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card of the custom fields filed under one section header.
 */
public final class HeaderSection extends Section {
    private final CustomFieldsSection section;

    public HeaderSection(CustomFieldsSection section) {
        super(null);
        // Null is refused here, which hashCode relies on when it calls section.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
    }

    public final CustomFieldsSection getSection() {
        return this.section;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof HeaderSection && Intrinsics.areEqual(this.section, ((HeaderSection) other).section));
    }

    @Override
    public int hashCode() {
        return this.section.hashCode();
    }

    @Override
    public String toString() {
        return "HeaderSection(section=" + this.section + ")";
    }
}
