/*
 * Holds one badge entry of the EventView2 family as an immutable value made of an identifier,
 * display name, colour integer, optional icon and badge URL. The constructor throws on a null
 * viewId, name or badgeUrl through the Intrinsics checks, while icon may be null. equals, hashCode
 * and toString all cover the same five fields, so two instances built from equal data compare
 * equal and hash alike.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final String badgeUrl;

    public BadgeView(String viewId, String name, int color, String icon, String badgeUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(badgeUrl, "badgeUrl");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.badgeUrl = badgeUrl;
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

    public final String getBadgeUrl() {
        return this.badgeUrl;
    }

    /**
     * Compares the four overridden fields through their getters and badgeUrl directly;
     * Intrinsics.areEqual treats two nulls as equal, which only icon can be.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeView)) {
            return false;
        }
        BadgeView badgeView = (BadgeView) other;
        if (!Intrinsics.areEqual(getViewId(), badgeView.getViewId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), badgeView.getName())) {
            return false;
        }
        if (getColor() != badgeView.getColor()) {
            return false;
        }
        if (!Intrinsics.areEqual(getIcon(), badgeView.getIcon())) {
            return false;
        }
        return Intrinsics.areEqual(this.badgeUrl, badgeView.badgeUrl);
    }

    @Override
    public int hashCode() {
        // Folds the fields together in declaration order with the multiplier 31; a null icon adds
        // 0, and the other fields cannot be null after the constructor checks.
        return (((((((getViewId().hashCode() * 31) + getName().hashCode()) * 31) + getColor()) * 31) + (getIcon() == null ? 0 : getIcon().hashCode())) * 31) + this.badgeUrl.hashCode();
    }

    @Override
    public String toString() {
        return "BadgeView(viewId=" + getViewId() + ", name=" + getName() + ", color=" + getColor() + ", icon=" + getIcon() + ", badgeUrl=" + this.badgeUrl + ')';
    }
}
