/*
 * Holds one non-null CustomFieldsSection as a ClassNamedBase value, so it can sit in a list typed
 * by that base. Equality, hashing and the text form all come from the wrapped section alone.
 */
package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.customfields.CustomFieldsSection;
import kotlin.jvm.internal.Intrinsics;

public final class CustomFieldsSectionWrapper extends ClassNamedBase {
    private final CustomFieldsSection wrapped;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomFieldsSectionWrapper)) {
            return false;
        }
        // Intrinsics.areEqual is a null-tolerant equals, so two wrappers match exactly when their
        // sections are equal by the section's own equals.
        if (!Intrinsics.areEqual(this.wrapped, ((CustomFieldsSectionWrapper) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Needs no null guard because the constructor rejects a null section.
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "CustomFieldsSectionWrapper(wrapped=" + this.wrapped + ")";
    }

    public final CustomFieldsSection getWrapped() {
        return this.wrapped;
    }

    public CustomFieldsSectionWrapper(CustomFieldsSection wrapped) {
        super(null);
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }
}
