/*
 * Holds one immutable row of a tree filter: id, name, an optional description, a check state, a
 * nesting level and an expanded state. equals, hashCode and toString cover all six fields.
 * TreeFilterAdapter uses id to decide row identity and the other fields to decide whether a row
 * needs rebinding.
 */
package net.pelvevik.androidcolocator.filter2;

import com.dravono.apps.core.ui.base.filter.adapter.CheckState;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.filter.ExpandedState;

public final class TreeFilterItem {
    private final String description;
    private final ExpandedState expandedState;
    private final String id;
    private final int level;
    private final String name;
    private final CheckState state;

    /**
     * id, name, state and expandedState must be non-null, or the constructor throws. description
     * may be null. level is not range-checked.
     */
    public TreeFilterItem(String id, String name, String description, CheckState state, int level, ExpandedState expandedState) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(expandedState, "expandedState");
        this.id = id;
        this.name = name;
        this.description = description;
        this.state = state;
        this.level = level;
        this.expandedState = expandedState;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final CheckState getState() {
        return this.state;
    }

    public final int getLevel() {
        return this.level;
    }

    public final ExpandedState getExpandedState() {
        return this.expandedState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreeFilterItem)) {
            return false;
        }
        TreeFilterItem treeFilterItem = (TreeFilterItem) other;
        // Equal only when all six fields match. Two items that share an id but differ in any other
        // field are unequal here, though TreeFilterAdapter still treats them as the same row.
        if (!Intrinsics.areEqual((Object) this.id, (Object) treeFilterItem.id) || !Intrinsics.areEqual((Object) this.name, (Object) treeFilterItem.name) || !Intrinsics.areEqual((Object) this.description, (Object) treeFilterItem.description) || this.state != treeFilterItem.state || this.level != treeFilterItem.level || this.expandedState != treeFilterItem.expandedState) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts the 31-multiplier fold with id and name, in the same field order that equals
        // uses.
        int hashCode = ((this.id.hashCode() * 31) + this.name.hashCode()) * 31;
        String description = this.description;
        // A null description adds 0. level is added as its raw int value before the final multiply
        // and the expandedState hash.
        return ((((((hashCode + (description == null ? 0 : description.hashCode())) * 31) + this.state.hashCode()) * 31) + this.level) * 31) + this.expandedState.hashCode();
    }

    public String toString() {
        // Prints every field, and a null description appears as "null".
        return "TreeFilterItem(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", state=" + this.state + ", level=" + this.level + ", expandedState=" + this.expandedState + ')';
    }
}
