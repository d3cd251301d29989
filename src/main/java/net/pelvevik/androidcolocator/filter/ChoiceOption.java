package net.pelvevik.androidcolocator.filter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One option of a filter: its value id, the label shown, whether it is checked, and an optional
 * colour.
 */
public final class ChoiceOption {
    private final String id;
    private final String label;
    private final boolean isChecked;
    private final Integer color;

    public ChoiceOption(String id, String label, boolean isChecked, Integer color) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.label = label;
        this.isChecked = isChecked;
        this.color = color;
    }

    /**
     * Default-argument constructor: mask bit 4 gives isChecked false, bit 8 gives a null colour.
     */
    public ChoiceOption(String id, String label, boolean isChecked, Integer color, int mask, DefaultConstructorMarker marker) {
        this(id, label, (mask & 4) != 0 ? false : isChecked, (mask & 8) != 0 ? null : color);
    }

    /**
     * Each set mask bit keeps the current field. Mask 11 keeps id, label and colour and takes the
     * given isChecked.
     */
    public static ChoiceOption copy$default(ChoiceOption option, String id, String label, boolean isChecked, Integer color, int mask, Object marker) {
        return option.copy((mask & 1) != 0 ? option.id : id, (mask & 2) != 0 ? option.label : label,
                (mask & 4) != 0 ? option.isChecked : isChecked, (mask & 8) != 0 ? option.color : color);
    }

    public final ChoiceOption copy(String id, String label, boolean isChecked, Integer color) {
        return new ChoiceOption(id, label, isChecked, color);
    }

    public final String getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final Integer getColor() {
        return color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChoiceOption)) {
            return false;
        }
        ChoiceOption o = (ChoiceOption) other;
        return id.equals(o.id) && Intrinsics.areEqual(label, o.label) && isChecked == o.isChecked && Intrinsics.areEqual(color, o.color);
    }

    @Override
    public int hashCode() {
        return ((((id.hashCode() * 31) + (label == null ? 0 : label.hashCode())) * 31 + (isChecked ? 1 : 0)) * 31) + (color == null ? 0 : color.hashCode());
    }

    @Override
    public String toString() {
        return "ChoiceOption(id=" + id + ", label=" + label + ", isChecked=" + isChecked + ", color=" + color + ')';
    }
}
