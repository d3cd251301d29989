/*
 * Immutable date field for a form that carries an id, a title, an editable flag, an optional date
 * and a display text. It counts as holding a value only when a date is set. copy builds a new
 * instance from explicit values, while copy$default lets a caller replace only chosen values and
 * keep the rest, so hasValue is recomputed either way.
 */
package net.pelvevik.androidcolocator.customfields;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateCustomField extends SingleValueCustomField {
    private final String id;
    private final String title;
    private final boolean isEditable;
    private final ZonedDateTime date;
    private final String text;
    private final boolean hasValue;

    public DateCustomField(final String id, final String title, final boolean isEditable, final ZonedDateTime date, final String text) {
        super(null);
        this.id = id;
        this.title = title;
        this.isEditable = isEditable;
        this.date = date;
        this.text = text;
        // Derived once from the date alone; the text plays no part, so a field with text but no
        // date reports no value.
        this.hasValue = date != null;
    }

    // Each bit set in mask keeps this instance's value for the matching argument
    public static DateCustomField copy$default(DateCustomField $this, String id, String title, boolean isEditable, ZonedDateTime date, String text, int mask, Object marker) {
        // Bits map to id 1, title 2, isEditable 4, date 8 and text 16. Example: mask 27 keeps id,
        // title, date and text, so only isEditable comes from the arguments.
        return $this.copy((mask & 1) != 0 ? $this.getId() : id, (mask & 2) != 0 ? $this.getTitle() : title, (mask & 4) != 0 ? $this.isEditable() : isEditable, (mask & 8) != 0 ? $this.date : date, (mask & 16) != 0 ? $this.getText() : text);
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
    @NotNull public String getText() {
        return text;
    }

    @Override
    public boolean hasValue() {
        return hasValue;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateCustomField)) {
            return false;
        }

        DateCustomField that = (DateCustomField) o;
        if (!Intrinsics.areEqual(getId(), that.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), that.getTitle())) {
            return false;
        }
        if (isEditable() != that.isEditable()) {
            return false;
        }
        // hasValue is not compared because it follows from the date.
        if (!Intrinsics.areEqual(date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(getText(), that.getText())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // id, title and text are hashed directly and must be non-null; only date may be null, and
        // it hashes as 0.
        int result = getId().hashCode();
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + (isEditable() ? 1 : 0);
        result = 31 * result + (date == null ? 0 : date.hashCode());
        result = 31 * result + getText().hashCode();
        return result;
    }

    public String toString() {
        return "DateCustomField(id=" + getId() + ", title=" + getTitle() + ", isEditable=" + isEditable() + ", date=" + date + ", text=" + getText() + ")";
    }

    /**
     * Null exactly when hasValue is false.
     */
    @Nullable public final ZonedDateTime getDate() {
        return date;
    }

    @NotNull public final DateCustomField copy(@NotNull String id, @NotNull String title, boolean isEditable, @Nullable ZonedDateTime date, @NotNull String text) {
        return new DateCustomField(id, title, isEditable, date, text);
    }
}
