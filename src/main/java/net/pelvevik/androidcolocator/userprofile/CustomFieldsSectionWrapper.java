/*
 * Card that wraps one non-null CustomFieldsSection with view type 4. equals, hashCode and toString
 * all go through the wrapped section, so two wrappers are equal whenever their sections are.
 */
package net.pelvevik.androidcolocator.userprofile;

import net.pelvevik.androidcolocator.customfields.CustomFieldsSection;
import kotlin.jvm.internal.Intrinsics;

public final class CustomFieldsSectionWrapper extends Card {
    private final int viewType;
    private final CustomFieldsSection wrapped;

    public CustomFieldsSectionWrapper(CustomFieldsSection wrapped) {
        // Null is rejected here, and hashCode depends on that when it calls wrapped.hashCode()
        // without a guard.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
        this.viewType = 4;
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final CustomFieldsSection getWrapped() {
        return this.wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomFieldsSectionWrapper) || !Intrinsics.areEqual(this.wrapped, ((CustomFieldsSectionWrapper) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // This matches equals, which also looks only at wrapped.
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "CustomFieldsSectionWrapper(wrapped=" + this.wrapped + ")";
    }
}
