/*
 * Immutable long-text field for a form that holds an id, a title, an editable flag, the text, a
 * hint and a maximum length. It always reports full width and counts as having a value when the
 * text contains a non-whitespace character. Equality, hashing and printing cover the six
 * constructor values, while isFullWidth and hasValue are derived and left out. copy and
 * copy$default build new instances, so both derived flags are set again.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongTextCustomField extends FormField {
    private final String id;
    private final String title;
    private final boolean isEditable;
    private final String text;
    private final String hint;
    /**
     * Stored and compared, but not checked against the text here, so the text may be longer than
     * this limit.
     */
    private final int maxLength;
    private final boolean isFullWidth;
    private final boolean hasValue;

    public LongTextCustomField(final String id, final String title, boolean isEditable, final String text, final String hint, final int maxLength) {
        super(null);
        this.id = id;
        this.title = title;
        this.isEditable = isEditable;
        this.text = text;
        this.hint = hint;
        this.maxLength = maxLength;
        // Set to true for every instance, whatever the arguments.
        this.isFullWidth = true;
        // Example: an empty or whitespace-only text gives false, while " a " gives true.
        this.hasValue = !StringsKt.isBlank(text);
    }

    // Each bit set in mask keeps this instance's value for the matching argument
    public static LongTextCustomField copy$default(LongTextCustomField $this, String id, String title, boolean isEditable, String text, String hint, int maxLength, int mask, Object marker) {
        // Bits map to id 1, title 2, isEditable 4, text 8, hint 16 and maxLength 32. Example: mask
        // 55 keeps everything but the text, so only the text argument is used.
        return $this.copy((mask & 1) != 0 ? $this.getId() : id, (mask & 2) != 0 ? $this.getTitle() : title, (mask & 4) != 0 ? $this.isEditable() : isEditable, (mask & 8) != 0 ? $this.text : text, (mask & 16) != 0 ? $this.hint : hint, (mask & 32) != 0 ? $this.maxLength : maxLength);
    }

    @Override
    @NotNull public String getId() {
        return id;
    }

    @Override
    @NotNull public String getTitle() {
        return title;
    }

    @Override
    public boolean isEditable() {
        return isEditable;
    }

    @Override
    public boolean hasValue() {
        return hasValue;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongTextCustomField)) {
            return false;
        }

        LongTextCustomField that = (LongTextCustomField) o;
        if (!Intrinsics.areEqual(getId(), that.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), that.getTitle())) {
            return false;
        }
        if (isEditable() != that.isEditable()) {
            return false;
        }
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(hint, that.hint)) {
            return false;
        }
        return maxLength == that.maxLength;
    }

    public int hashCode() {
        // text and hint are hashed directly along with id and title, so all four must be non-null.
        int result = getId().hashCode();
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + (isEditable() ? 1 : 0);
        result = 31 * result + text.hashCode();
        result = 31 * result + hint.hashCode();
        // Integer.hashCode returns the int itself, so a maxLength of 500 adds 500.
        result = 31 * result + Integer.hashCode(maxLength);
        return result;
    }

    public String toString() {
        return "LongTextCustomField(id=" + getId() + ", title=" + getTitle() + ", isEditable=" + isEditable() + ", text=" + text + ", hint=" + hint + ", maxLength=" + maxLength + ")";
    }

    @NotNull public final String getText() {
        return text;
    }

    @NotNull public final String getHint() {
        return hint;
    }

    public final int getMaxLength() {
        return maxLength;
    }

    @Override
    public boolean isFullWidth() {
        return isFullWidth;
    }

    @NotNull public final LongTextCustomField copy(@NotNull final String id, @NotNull final String title, boolean isEditable, @NotNull final String text, @NotNull final String hint, final int maxLength) {
        return new LongTextCustomField(id, title, isEditable, text, hint, maxLength);
    }

}
