/*
 * Holds one immutable program entry as a subtype of EventView2, with an id, a name, a colour, an
 * optional icon and a live-mode flag. The constructor's isLiveMode argument is stored as liveMode
 * and read back through isLiveMode(). equals, hashCode and toString all cover these five values.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramEventView2 extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final boolean liveMode;

    public ProgramEventView2(String viewId, String name, int color, String icon, boolean isLiveMode) {
        super((DefaultConstructorMarker)null);
        // viewId and name are required; icon may be null.
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.liveMode = isLiveMode;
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

    public final boolean isLiveMode() {
        return this.liveMode;
    }

    @Override
    public int hashCode() {
        int result = this.getViewId().hashCode();
        result = result * 31 + this.getName().hashCode();
        result = result * 31 + this.getColor();
        result = result * 31 + (this.getIcon() == null ? 0 : this.getIcon().hashCode());
        // The flag adds 1 when true and 0 when false as the last step, so two views that differ
        // only in live mode get hashes exactly 1 apart.
        result = result * 31 + (this.liveMode ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProgramEventView2)) {
            return false;
        } else {
            ProgramEventView2 view = (ProgramEventView2)other;
            // Any difference in the five fields, checked in hashCode order, makes the views
            // unequal.
            if (!Intrinsics.areEqual(this.getViewId(), view.getViewId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getName(), view.getName())) {
                return false;
            } else if (this.getColor() != view.getColor()) {
                return false;
            } else if (!Intrinsics.areEqual(this.getIcon(), view.getIcon())) {
                return false;
            } else {
                return this.liveMode == view.liveMode;
            }
        }
    }

    @Override
    public String toString() {
        return "PlanningView(viewId=" + this.getViewId() + ", name=" + this.getName() + ", color=" + this.getColor() + ", icon=" + this.getIcon() + ", isLiveMode=" + this.liveMode + ")";
    }
}
