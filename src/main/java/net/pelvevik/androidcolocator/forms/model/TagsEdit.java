/*
 * Holds the immutable state of a tag-editing view: a title, hint text, an optional HintSource, an
 * optional tag list and a focus flag. copy and copyWithDefaults build altered instances, with the
 * mask choosing which fields keep their current value. equals, hashCode and toString cover all
 * five fields in constructor order.
 */
package net.pelvevik.androidcolocator.forms.model;

import java.util.List;

import com.dravono.apps.core.ui.utils.HintSource;
import kotlin.jvm.internal.Intrinsics;

/**
 * title and hint go through Intrinsics.checkNotNullParameter, while hintSource and tags may be null and add 0 to the hash when
 * they are.
 */
public final class TagsEdit extends BaseView {
    private final String title;

    private final String hint;

    private final HintSource hintSource;

    /**
     * The list is stored as passed, with no copy, so a caller that later changes it also changes
     * this object's hashCode and equals results.
     */
    private final List<String> tags;
    private final boolean isFocused;

    public TagsEdit(
            String title,
            String hint,
            HintSource hintSource,
            List<String> tags,
            boolean isFocused
    ) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.title = title;
        this.hint = hint;
        this.hintSource = hintSource;
        this.tags = tags;
        this.isFocused = isFocused;
    }

    public String getTitle() {
        return this.title;
    }

    public final String getHint() {
        return this.hint;
    }

    public final HintSource getHintSource() {
        return this.hintSource;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public boolean isFocused() {
        return this.isFocused;
    }

    public final TagsEdit copy(String title, String hint, HintSource hintSource, List<String> tags, boolean isFocused) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        return new TagsEdit(title, hint, hintSource, tags, isFocused);
    }

    // Each set bit in mask keeps the field's current value instead of the given argument.
    public static TagsEdit copyWithDefaults(TagsEdit edit, String title, String hint, HintSource hintSource, List tags, boolean isFocused, int mask, Object marker) {
        // Bits follow constructor order: 1 title, 2 hint, 4 hintSource, 8 tags, 16 isFocused. A
        // clear bit uses the argument as given, so a null title or hint with its bit clear makes
        // copy throw; mask 15 keeps everything but isFocused.
        if ((mask & 1) != 0) {
            title = edit.getTitle();
        }

        if ((mask & 2) != 0) {
            hint = edit.hint;
        }

        if ((mask & 4) != 0) {
            hintSource = edit.hintSource;
        }

        if ((mask & 8) != 0) {
            tags = edit.tags;
        }

        if ((mask & 16) != 0) {
            isFocused = edit.isFocused();
        }

        return edit.copy(title, hint, hintSource, tags, isFocused);
    }

    public String toString() {
        return "TagsEdit(title=" + this.getTitle() + ", hint=" + this.hint + ", hintSource=" + this.hintSource + ", tags=" + this.tags + ", isFocused=" + this.isFocused() + ")";
    }

    public int hashCode() {
        // For title "a", hint "b", no hintSource or tags and not focused, the fold gives
        // ((97*31+98)*31)*31*31, since each null and the false flag add 0.
        int result = this.getTitle().hashCode();
        result = result * 31 + this.hint.hashCode();
        result = result * 31 + (this.hintSource == null ? 0 : this.hintSource.hashCode());
        result = result * 31 + (this.tags == null ? 0 : this.tags.hashCode());
        int focusedBit = this.isFocused() ? 1 : 0;
        boolean nonZero = focusedBit != 0;
        result = result * 31 + (nonZero ? 1 : (focusedBit));
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TagsEdit)) {
            return false;
        } else {
            TagsEdit that = (TagsEdit)other;
            // hintSource is compared by reference with !=, while tags go through areEqual, so the
            // two lists are compared element by element through List.equals.
            if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
                return false;
            } else if (!Intrinsics.areEqual(this.hint, that.hint)) {
                return false;
            } else if (this.hintSource != that.hintSource) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
                return false;
            } else {
                return this.isFocused() == that.isFocused();
            }
        }
    }
}
