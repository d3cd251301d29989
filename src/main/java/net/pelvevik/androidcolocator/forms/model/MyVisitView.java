/*
 * Holds one visit-planning entry of the EventView2 family as an immutable value made of an
 * identifier, display name, colour integer, optional icon and a MyVisitsConfig. The constructor
 * throws on a null viewId, name or config, while icon may be null. equals, hashCode and toString
 * all cover the same five fields.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MyVisitView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final MyVisitsConfig config;

    public MyVisitView(String viewId, String name, int color, String icon, MyVisitsConfig config) {
        super(null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(config, "config");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.config = config;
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

    public final MyVisitsConfig getConfig() {
        return this.config;
    }

    /**
     * Checks the four shared fields through the getters before the config; two null icons count as
     * equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyVisitView)) {
            return false;
        }
        MyVisitView myVisitView = (MyVisitView) other;
        if (!Intrinsics.areEqual(getViewId(), myVisitView.getViewId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), myVisitView.getName())) {
            return false;
        }
        if (getColor() != myVisitView.getColor()) {
            return false;
        }
        if (!Intrinsics.areEqual(getIcon(), myVisitView.getIcon())) {
            return false;
        }
        // Equality of the config uses MyVisitsConfig's own equals, so this view's equality is only
        // as strict as that.
        return Intrinsics.areEqual(this.config, myVisitView.config);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, counting a null icon as 0; the config adds
        // its own hashCode.
        return (((((((getViewId().hashCode() * 31) + getName().hashCode()) * 31) + getColor()) * 31) + (getIcon() == null ? 0 : getIcon().hashCode())) * 31) + this.config.hashCode();
    }

    @Override
    public String toString() {
        return "MyVisitView(viewId=" + getViewId() + ", name=" + getName() + ", color=" + getColor() + ", icon=" + getIcon() + ", config=" + this.config + ')';
    }
}
