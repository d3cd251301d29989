package net.pelvevik.androidcolocator.filter;

import java.util.List;

/**
 * One filter of the filter screen. getOptions() gives the options currently checked, in order.
 */
public abstract class FilterItem {

    public abstract String getId();

    public abstract ChoiceType getType();

    public abstract String getTitle();

    public abstract boolean getShowTitle();

    public abstract boolean getCollapsible();

    public abstract List<ChoiceOption> getOptions();

    /** A copy of this filter with nothing checked. */
    public abstract FilterItem clearSelection();

    public final boolean isSelected(String optionId) {
        for (ChoiceOption option : getOptions()) {
            if (option.getId().equals(optionId)) {
                return true;
            }
        }
        return false;
    }
}
