/*
 * Holds one immutable entry that points at a redirect URL, as a subtype of EventView2, with an id,
 * a name, a colour, an optional icon and a flag for showing a toolbar. All six values come from
 * the constructor and are read through getters. equals, hashCode and toString cover each of them.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UrlEventView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final String redirectUrl;
    private final boolean displayToolbar;

    public UrlEventView(String viewId, String name, int color, String icon, String redirectUrl, boolean displayToolbar) {
        super((DefaultConstructorMarker)null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        // Unlike the other EventView2 subtypes here, redirectUrl is required as well, so viewId,
        // name and redirectUrl must be non-null while icon may be null.
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.redirectUrl = redirectUrl;
        this.displayToolbar = displayToolbar;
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

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final boolean isDisplayToolbar() {
        return this.displayToolbar;
    }

    @Override
    public String toString() {
        return "RedirectView(viewId=" + this.getViewId() + ", name=" + this.getName() + ", color=" + this.getColor() + ", icon=" + this.getIcon() + ", redirectUrl=" + this.redirectUrl + ", displayToolbar=" + this.displayToolbar + ")";
    }

    @Override
    public int hashCode() {
        int result = this.getViewId().hashCode();
        result = result * 31 + this.getName().hashCode();
        result = result * 31 + this.getColor();
        result = result * 31 + (this.getIcon() == null ? 0 : this.getIcon().hashCode());
        // redirectUrl is hashed without a null check because the constructor rejects null there.
        result = result * 31 + this.redirectUrl.hashCode();
        // displayToolbar adds 1 or 0 as the last step, so toggling it alone changes the hash by
        // exactly 1.
        result = result * 31 + (this.displayToolbar ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UrlEventView)) {
            return false;
        } else {
            UrlEventView view = (UrlEventView)other;
            // Checks the six fields in hashCode order, so equal views hash alike; two null icons
            // count as equal.
            if (!Intrinsics.areEqual(this.getViewId(), view.getViewId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getName(), view.getName())) {
                return false;
            } else if (this.getColor() != view.getColor()) {
                return false;
            } else if (!Intrinsics.areEqual(this.getIcon(), view.getIcon())) {
                return false;
            } else if (!Intrinsics.areEqual(this.redirectUrl, view.redirectUrl)) {
                return false;
            } else {
                return this.displayToolbar == view.displayToolbar;
            }
        }
    }
}
