/*
 * Holds one venue-bound entry of the EventView2 family as an immutable value made of an
 * identifier, display name, colour integer, optional icon and a venue identifier. The constructor
 * throws on a null viewId, name or venueId, while icon may be null. equals, hashCode and toString
 * all cover the same five fields.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.Intrinsics;

public final class PellatroView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final String venueId;

    public PellatroView(String viewId, String name, int color, String icon, String venueId) {
        super(null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(venueId, "venueId");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.venueId = venueId;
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

    public final String getVenueId() {
        return this.venueId;
    }

    /**
     * Compares the four shared fields through the getters, then venueId directly; two null icons
     * count as equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PellatroView)) {
            return false;
        }
        PellatroView pellatroView = (PellatroView) other;
        if (!Intrinsics.areEqual(getViewId(), pellatroView.getViewId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), pellatroView.getName())) {
            return false;
        }
        if (getColor() != pellatroView.getColor()) {
            return false;
        }
        if (!Intrinsics.areEqual(getIcon(), pellatroView.getIcon())) {
            return false;
        }
        return Intrinsics.areEqual(this.venueId, pellatroView.venueId);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 in declaration order; only icon can be null
        // and then adds 0.
        return (((((((getViewId().hashCode() * 31) + getName().hashCode()) * 31) + getColor()) * 31) + (getIcon() == null ? 0 : getIcon().hashCode())) * 31) + this.venueId.hashCode();
    }

    @Override
    public String toString() {
        return "PellatroView(viewId=" + getViewId() + ", name=" + getName() + ", color=" + getColor() + ", icon=" + getIcon() + ", venueId=" + this.venueId + ')';
    }
}
