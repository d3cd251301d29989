/*
 * Wraps one non-null DocumentsSection as a ClassNamedBase value. Two wrappers are equal, hash
 * alike and print alike only through the section they hold.
 */
package net.pelvevik.androidcolocator.program2;

import net.pelvevik.androidcolocator.documents.DocumentsSection;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentsSectionWrapper extends ClassNamedBase {
    private final DocumentsSection wrapped;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentsSectionWrapper)) {
            return false;
        }
        // Defers to DocumentsSection.equals once the type check passes; the instanceof test also
        // makes a null argument return false.
        if (!Intrinsics.areEqual(this.wrapped, ((DocumentsSectionWrapper) other).wrapped)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "DocumentsSectionWrapper(wrapped=" + this.wrapped + ")";
    }

    public final DocumentsSection getWrapped() {
        return this.wrapped;
    }

    public DocumentsSectionWrapper(DocumentsSection wrapped) {
        super(null);
        // A null section fails here, which is what lets hashCode call the section directly.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }
}
