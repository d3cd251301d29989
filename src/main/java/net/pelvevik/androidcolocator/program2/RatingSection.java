package net.pelvevik.androidcolocator.program2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Section item for a rating and its comment. Both may be null, and a null rating hashes to 0.
 */
public final class RatingSection extends ClassNamedBase {
    private final String comment;
    private final Float rating;

    public RatingSection(Float f, String str) {
        super(null);
        this.rating = f;
        this.comment = str;
    }

    // Each set bit of the mask keeps the current value of that argument.
    public static /* synthetic */ RatingSection copy$default(RatingSection rating, Float f, String str, int i, Object obj) {
        // Bit 1 rating, bit 2 comment. copy$default(r, 4.5f, null, 2, null) sets the rating to 4.5
        // and keeps r's comment.
        if ((i & 1) != 0) {
            f = rating.rating;
        }
        if ((i & 2) != 0) {
            str = rating.comment;
        }
        return rating.copy(f, str);
    }

    public final RatingSection copy(Float rating, String comment) {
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
        if (!Intrinsics.areEqual(this.rating, rating.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, rating.comment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Float f = this.rating;
        // Float.hashCode uses the raw bits, so 0.0f and -0.0f hash differently.
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        String str = this.comment;
        return hashCode + (str != null ? str.hashCode() : 0);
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
