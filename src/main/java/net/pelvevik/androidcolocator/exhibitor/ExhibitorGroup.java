package net.pelvevik.androidcolocator.exhibitor;

import java.util.Objects;

import net.pelvevik.androidcolocator.sticky.StickyItem;

/**
 * Group header of an exhibitor list ("Hall A", "Others", a first letter). It sticks to the top of
 * the list while its exhibitors scroll under it.
 */
public final class ExhibitorGroup extends ListItem implements StickyItem {
    private final String name;

    public ExhibitorGroup(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    @Override
    public String getId() {
        return "group:" + name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isSticky() {
        return true;
    }

    @Override
    public Integer getTextColor() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ExhibitorGroup && Objects.equals(name, ((ExhibitorGroup) other).name));
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public String toString() {
        return "ExhibitorGroup(name=" + name + ')';
    }
}
