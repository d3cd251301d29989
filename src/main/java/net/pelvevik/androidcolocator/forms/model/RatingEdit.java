/*
 * Holds the immutable state of one rating input as a subtype of BaseView: a title, the current
 * rating, the step between values, the maximum and whether it has focus. The masked constructor
 * supplies defaults for step and max. The static copy fills masked fields from an existing edit,
 * then the instance copy builds the new one. equals and hashCode compare the float fields by bit
 * pattern, through Float.compare and Float.floatToIntBits, which keeps the two consistent.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RatingEdit extends BaseView {
    private final String title;
    private final float rating;
    private final float step;
    private final int max;
    private final boolean isFocused;

    public RatingEdit(String title, float rating, float step, int max, boolean isFocused) {
        super((DefaultConstructorMarker)null);
        // title is required; the numeric fields take any value, with no range check against max.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.rating = rating;
        this.step = step;
        this.max = max;
        this.isFocused = isFocused;
    }

    public String getTitle() {
        return this.title;
    }

    public final float getRating() {
        return this.rating;
    }

    public final float getStep() {
        return this.step;
    }

    public final int getMax() {
        return this.max;
    }

    // Each field whose bit is set in mask is taken from the given edit
    public static RatingEdit copy(RatingEdit edit, String title, float rating, float step, int max, boolean isFocused, int mask, Object unused) {
        // Bits run 1 title, 2 rating, 4 step, 8 max, 16 isFocused. For example, mask 2 keeps this
        // edit's rating and applies the other four arguments. The trailing Object is not read.
        if ((mask & 1) != 0) {
            title = edit.getTitle();
        }

        if ((mask & 2) != 0) {
            rating = edit.rating;
        }

        if ((mask & 4) != 0) {
            step = edit.step;
        }

        if ((mask & 8) != 0) {
            max = edit.max;
        }

        if ((mask & 16) != 0) {
            isFocused = edit.isFocused();
        }

        return edit.copy(title, rating, step, max, isFocused);
    }

    public final RatingEdit copy(String title, float rating, float step, int max, boolean isFocused) {
        Intrinsics.checkNotNullParameter(title, "title");
        return new RatingEdit(title, rating, step, max, isFocused);
    }

    @Override
    public String toString() {
        return "RatingEdit(title=" + this.getTitle() + ", rating=" + this.rating + ", step=" + this.step + ", max=" + this.max + ", isFocused=" + this.isFocused() + ")";
    }

    @Override
    public int hashCode() {
        int result = this.getTitle().hashCode();
        // floatToIntBits agrees with Float.compare in equals: NaN hashes and compares equal to
        // NaN, while 0.0 and -0.0 have different bits and compare unequal.
        result = result * 31 + Float.floatToIntBits(this.rating);
        result = result * 31 + Float.floatToIntBits(this.step);
        result = result * 31 + this.max;
        result = result * 31 + (this.isFocused() ? 1 : 0);
        return result;
    }

    public boolean isFocused() {
        return this.isFocused;
    }

    // Bits 4 and 8 of mask fall back to a step of 0.5 and a max of 5
    public RatingEdit(String title, float rating, float step, int max, boolean isFocused, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 gives step 0.5 and max 5 whatever step and max are passed; bits 1, 2
        // and 16 have no effect here.
        this(title, rating, (mask & 4) != 0 ? 0.5F : step, (mask & 8) != 0 ? 5 : max, isFocused);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RatingEdit)) {
            return false;
        } else {
            RatingEdit edit = (RatingEdit)other;
            if (!Intrinsics.areEqual(this.getTitle(), edit.getTitle())) {
                return false;
            } else if (Float.compare(this.rating, edit.rating) != 0) {
                return false;
            } else if (Float.compare(this.step, edit.step) != 0) {
                return false;
            } else if (this.max != edit.max) {
                return false;
            } else {
                return this.isFocused() == edit.isFocused();
            }
        }
    }
}
