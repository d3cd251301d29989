/*
 * Carries the documents model from the documents package, which has the same simple name, so the
 * field and getter spell out that class's full name to tell the two apart. Equality and hashing go
 * by that model alone.
 */
package net.pelvevik.androidcolocator.section;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exhibitor page card listing the exhibitor's documents.
 */
public final class DocumentsSection extends Section {
    private final net.pelvevik.androidcolocator.documents.DocumentsSection documentsSection;

    public DocumentsSection(net.pelvevik.androidcolocator.documents.DocumentsSection documentsSection) {
        super(null);
        // Rejects null at construction, so the getter and hashCode can rely on a value.
        Intrinsics.checkNotNullParameter(documentsSection, "documentsSection");
        this.documentsSection = documentsSection;
    }

    public final net.pelvevik.androidcolocator.documents.DocumentsSection getDocumentsSection() {
        return this.documentsSection;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof DocumentsSection && Intrinsics.areEqual(this.documentsSection, ((DocumentsSection) other).documentsSection));
    }

    @Override
    public int hashCode() {
        return this.documentsSection.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentsSection(documentsSection=" + this.documentsSection + ")";
    }
}
