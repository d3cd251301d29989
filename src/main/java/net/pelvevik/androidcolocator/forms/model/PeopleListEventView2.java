/*
 * Holds one immutable people-list entry as a subtype of EventView2, with an id, a name, a colour
 * value and an optional icon. All four values come from the constructor and are read back through
 * the EventView2 getters. equals, hashCode and toString each cover exactly these four.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleListEventView2 extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;

    public PeopleListEventView2(String viewId, String name, int color, String icon) {
        super((DefaultConstructorMarker)null);
        // viewId and name must be non-null; icon may be null.
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
    }

    @Override
    public String getViewId() {
        return this.viewId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public boolean equals(Object other) {
        // Any difference in the four fields, checked in hashCode order, makes the views unequal;
        // two null icons count as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof PeopleListEventView2)) {
            return false;
        } else {
            PeopleListEventView2 view = (PeopleListEventView2)other;
            if (!Intrinsics.areEqual(this.getViewId(), view.getViewId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getName(), view.getName())) {
                return false;
            } else if (this.getColor() != view.getColor()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getIcon(), view.getIcon());
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds viewId, name, color and icon with multiplier 31, with a null icon counting as 0.
        // Views that differ only in colour, say 1 and 2, get hashes exactly 31 apart.
        int result = this.getViewId().hashCode();
        result = result * 31 + this.getName().hashCode();
        result = result * 31 + this.getColor();
        result = result * 31 + (this.getIcon() == null ? 0 : this.getIcon().hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PeopleView(viewId=" + this.getViewId() + ", name=" + this.getName() + ", color=" + this.getColor() + ", icon=" + this.getIcon() + ")";
    }
}
