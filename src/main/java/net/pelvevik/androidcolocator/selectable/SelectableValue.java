/*
 * Pairs an id and a value with a mutable selected flag so the pair can serve as an item in
 * SelectableAdapter. text is fixed at construction from String.valueOf(value): it reads "null" for
 * a null value and does not follow later changes inside the value. equals and hashCode include the
 * flag, so setSelected changes both.
 */
package net.pelvevik.androidcolocator.selectable;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;

public final class SelectableValue<T> implements SelectableAdapter.Selectable, Serializable, Identifiable {
    private final String id;
    private final T value;
    private boolean isSelected;
    private final String text;

    public SelectableValue(String id, T value, boolean isSelected) {
        this.id = id;
        this.value = value;
        this.isSelected = isSelected;
        text = String.valueOf(value);
    }

    /**
     * Each set bit in mask keeps the current field instead of the argument: 1 keeps the id, 2 the
     * value and 4 the selection. Mask 6 takes the new id but keeps the value and flag. marker is
     * unused.
     */
    public static SelectableValue copy$default(SelectableValue selectableValue, String id, Object value, boolean isSelected, int mask, Object marker) {
        return selectableValue.copy(
            (mask & 1) != 0 ? selectableValue.getId() : id,
            (mask & 2) != 0 ? selectableValue.value : value,
            (mask & 4) != 0 ? selectableValue.isSelected() : isSelected);
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectableValue)) {
            return false;
        }
        SelectableValue other = (SelectableValue) o;
        if (!Intrinsics.areEqual(getId(), other.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return isSelected() == other.isSelected();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Requires a non-null id, unlike equals. Example: with id hash h, a null value and
        // selected true, the result is h*31*31 + 1.
        int result = getId().hashCode() * 31;
        T value = this.value;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        return result + (isSelected() ? 1 : 0);
    }

    public final SelectableValue<T> copy(String id, T value, boolean isSelected) {
        return new SelectableValue<>(id, value, isSelected);
    }

    public final String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "SelectableValue(id=" + getId() + ", value=" + value + ", isSelected=" + isSelected() + ")";
    }

    public final T getValue() {
        return value;
    }
}
