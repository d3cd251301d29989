/*
 * An optional rating value with an optional comment, held as a ClassNamedBase section. Both may be
 * null, and copy or copy$default build altered copies.
 */
package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;

public final class RatingSection extends ClassNamedBase {
    private final String comment;
    private final Float rating;

    public RatingSection(Float rating, String comment) {
        super(null);
        this.rating = rating;
        this.comment = comment;
    }

    // Each set bit of the mask keeps the current value of that argument.
    public static /* synthetic */ RatingSection copy$default(RatingSection section, Float rating, String comment, int mask, Object marker) {
        // Bit 1 is rating and bit 2 is comment; mask 2 keeps the current comment and uses the
        // passed rating, and mask 3 yields an equal copy.
        if ((mask & 1) != 0) {
            rating = section.rating;
        }
        if ((mask & 2) != 0) {
            comment = section.comment;
        }
        return section.copy(rating, comment);
    }

    public final RatingSection copy(Float rating, String comment) {
        // Performs no checks, so either value may be null in the copy.
        return new RatingSection(rating, comment);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingSection)) {
            return false;
        }
        RatingSection rating = (RatingSection) other;
        // Float equality compares bit patterns, so a NaN rating equals another NaN while 0.0f and
        // -0.0f differ.
        if (!Intrinsics.areEqual(this.rating, rating.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, rating.comment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Float rating = this.rating;
        // The rating hash times 31 plus the comment hash, with null as 0; no rating and no comment
        // give 0.
        int hashCode = (rating == null ? 0 : rating.hashCode()) * 31;
        String comment = this.comment;
        return hashCode + (comment != null ? comment.hashCode() : 0);
    }

    public final String getComment() {
        return this.comment;
    }

    public final Float getRating() {
        return this.rating;
    }

    public String toString() {
        return "RatingSection(rating=" + this.rating + ", comment=" + this.comment + ")";
    }
}
