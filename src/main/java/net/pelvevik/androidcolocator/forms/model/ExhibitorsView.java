/*
 * Holds one exhibitors entry of the EventView2 family as an immutable value made of an identifier,
 * display name, colour integer and optional icon. The constructor throws on a null viewId or name,
 * while icon may be null. equals, hashCode and toString all cover these four fields, so two
 * instances built from equal data compare equal and hash alike.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.Intrinsics;

public final class ExhibitorsView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;

    public ExhibitorsView(String viewId, String name, int color, String icon) {
        super(null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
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
    public String getName() {
        return this.name;
    }

    @Override
    public String getViewId() {
        return this.viewId;
    }

    /**
     * Compares field by field through the getters; Intrinsics.areEqual treats two null icons as
     * equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExhibitorsView)) {
            return false;
        }
        ExhibitorsView exhibitorsView = (ExhibitorsView) other;
        if (!Intrinsics.areEqual(getViewId(), exhibitorsView.getViewId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), exhibitorsView.getName())) {
            return false;
        }
        if (getColor() != exhibitorsView.getColor()) {
            return false;
        }
        return Intrinsics.areEqual(getIcon(), exhibitorsView.getIcon());
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiplier 31 in declaration order, counting a null
        // icon as 0.
        return (((((getViewId().hashCode() * 31) + getName().hashCode()) * 31) + getColor()) * 31) + (getIcon() == null ? 0 : getIcon().hashCode());
    }

    @Override
    public String toString() {
        return "ExhibitorsView(viewId=" + getViewId() + ", name=" + getName() + ", color=" + getColor() + ", icon=" + getIcon() + ')';
    }
}
