/*
 * Immutable model of a text input: title, hint, optional current value, a length limit and a focus
 * flag. Changes are made by building new instances with copy or copyDefaults. equals, hashCode and
 * toString cover all five fields. The seven-argument constructor and copyDefaults each take a mask
 * in which one bit stands for one argument.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextEdit extends BaseView {
    private final String hint;

    private final boolean isFocused;
    private final int maxLength;
    private final String title;
    /**
     * value is the only text field that may be null; title and hint are checked non-null by the
     * constructor and by copy.
     */
    private final String value;

    public TextEdit(String title, String hint, String value, int maxLength, boolean isFocused) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.maxLength = maxLength;
        this.isFocused = isFocused;
    }

    /**
     * Each set bit replaces the matching argument with the source's own value: 1 title, 2 hint, 4
     * value, 8 maxLength, 16 isFocused. Example: mask 20 (4 + 16) keeps the source's value and
     * focus and takes title, hint and maxLength from the arguments; marker is not read.
     */
    public static final TextEdit copyDefaults(TextEdit textEdit, String title, String hint, String value, int maxLength, boolean isFocused, int mask, Object marker) {
        if ((mask & 1) != 0) {
            title = textEdit.getTitle();
        }
        if ((mask & 2) != 0) {
            hint = textEdit.hint;
        }
        if ((mask & 4) != 0) {
            value = textEdit.value;
        }
        if ((mask & 8) != 0) {
            maxLength = textEdit.maxLength;
        }
        if ((mask & 16) != 0) {
            isFocused = textEdit.isFocused();
        }
        return textEdit.copy(title, hint, value, maxLength, isFocused);
    }

    public final TextEdit copy(String title, String hint, String value, int maxLength, boolean isFocused) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        return new TextEdit(title, hint, value, maxLength, isFocused);
    }

    public final String getHint() {
        return this.hint;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean isFocused() {
        return this.isFocused;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual factor 31, and a null value contributes 0. This matches
        // equals, where Intrinsics.areEqual treats two null values as equal.
        int hashCode = ((getTitle().hashCode() * 31) + this.hint.hashCode()) * 31;
        String value = this.value;
        int hashCode2 = ((((hashCode + (value == null ? 0 : value.hashCode())) * 31) + this.maxLength) * 31) + (isFocused() ? 1 : 0);
        return hashCode2;
    }

    @Override
    public String toString() {
        return "TextEdit(title=" + getTitle() + ", hint=" + this.hint + ", value=" + this.value + ", maxLength=" + this.maxLength + ", isFocused=" + isFocused() + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextEdit)) {
            return false;
        }
        TextEdit textEdit = (TextEdit) other;
        if (!Intrinsics.areEqual(getTitle(), textEdit.getTitle()) || !Intrinsics.areEqual(this.hint, textEdit.hint) || !Intrinsics.areEqual(this.value, textEdit.value) || this.maxLength != textEdit.maxLength || isFocused() != textEdit.isFocused()) {
            return false;
        }
        return true;
    }

    /**
     * Only bits 4 and 8 have an effect here: bit 4 gives a null value and bit 8 a maxLength of -1.
     * title, hint and isFocused always come from the arguments.
     */
    public TextEdit(String title, String hint, String value, int maxLength, boolean isFocused, int mask, DefaultConstructorMarker marker) {
        this(title, hint, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? -1 : maxLength, isFocused);
    }
}
