/*
 * Holds one filter whose options are a flat list, each option carrying its own checked flag.
 * Instances are never changed: withOption and clearSelection build a new ChoiceFilter around a new
 * option list, and getOptions works out the checked subset from values on each call. equals and
 * hashCode cover every field, with values compared by content, so two filters with the same
 * options and flags are equal.
 */
package net.pelvevik.androidcolocator.filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A filter with a flat list of options, shown as tags or as a checkbox list.
 */
public final class ChoiceFilter extends FilterItem {
    private final String id;
    private final ChoiceType type;
    private final String title;
    private final boolean showTitle;
    private final boolean collapsible;
    private final List<ChoiceOption> values;

    /**
     * id, type and values must be non-null, while title may be null. The values list is stored as
     * passed, not copied, so getValues returns the caller's own list.
     */
    public ChoiceFilter(String id, ChoiceType type, String title, boolean showTitle, boolean collapsible, List<ChoiceOption> values) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(values, "values");
        this.id = id;
        this.type = type;
        this.title = title;
        this.showTitle = showTitle;
        this.collapsible = collapsible;
        this.values = values;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public ChoiceType getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean getShowTitle() {
        return showTitle;
    }

    @Override
    public boolean getCollapsible() {
        return collapsible;
    }

    /** Every option, checked or not. */
    public final List<ChoiceOption> getValues() {
        return values;
    }

    @Override
    public List<ChoiceOption> getOptions() {
        // Builds a new list on each call and keeps the order of values. With nothing checked it is
        // empty, never null.
        List<ChoiceOption> checked = new ArrayList<>();
        for (ChoiceOption option : values) {
            if (option.isChecked()) {
                checked.add(option);
            }
        }
        return checked;
    }

    /** A copy in which the option with the given id has the given checked value. */
    public final ChoiceFilter withOption(String optionId, boolean checked) {
        // Each option whose id equals optionId becomes a copy that differs only in its checked
        // flag. Every match changes, not just the first, and the other options are reused as they
        // are. If no id matches, the result equals this filter.
        List<ChoiceOption> updated = new ArrayList<>(values.size());
        for (ChoiceOption option : values) {
            updated.add(option.getId().equals(optionId) ? ChoiceOption.copy$default(option, null, null, checked, null, 11, null) : option);
        }
        return new ChoiceFilter(id, type, title, showTitle, collapsible, updated);
    }

    @Override
    public ChoiceFilter clearSelection() {
        List<ChoiceOption> cleared = new ArrayList<>(values.size());
        for (ChoiceOption option : values) {
            // Every option is copied with isChecked false, even if it was already unchecked. The
            // result is a new list with the same ids, labels and colours.
            cleared.add(ChoiceOption.copy$default(option, null, null, false, null, 11, null));
        }
        return new ChoiceFilter(id, type, title, showTitle, collapsible, cleared);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChoiceFilter)) {
            return false;
        }
        ChoiceFilter o = (ChoiceFilter) other;
        return id.equals(o.id) && type == o.type && Intrinsics.areEqual(title, o.title) && showTitle == o.showTitle
                && collapsible == o.collapsible && values.equals(o.values);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with factor 31, in the order equals checks them. A null title
        // adds 0, and each boolean adds 1 or 0.
        int result = id.hashCode() * 31 + type.hashCode();
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = (result * 31 + (showTitle ? 1 : 0)) * 31 + (collapsible ? 1 : 0);
        return result * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "ChoiceFilter(id=" + id + ", type=" + type + ", title=" + title + ", showTitle=" + showTitle
                + ", collapsible=" + collapsible + ", values=" + values + ')';
    }
}
