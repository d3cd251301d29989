/*
 * Holds one immutable products entry as a subtype of EventView2, with an id, an optional category
 * id, a name, a colour and an optional icon. The instance copy builds a new view from five values.
 * The static copy first replaces each argument whose mask bit is set with this view's value, then
 * calls the instance copy. equals, hashCode and toString cover all five fields, including
 * categoryId, which has its own getter outside the EventView2 overrides.
 */
package net.pelvevik.androidcolocator.forms.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsEventView2 extends EventView2 {
    private final String viewId;
    private final String categoryId;
    private final String name;
    private final int color;
    private final String icon;

    public ProductsEventView2(String viewId, String categoryId, String name, int color, String icon) {
        super((DefaultConstructorMarker)null);
        // viewId and name are required; categoryId and icon may be null.
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.viewId = viewId;
        this.categoryId = categoryId;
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

    // Each field whose bit is set in mask is taken from the given view
    public static ProductsEventView2 copy(ProductsEventView2 view, String viewId, String categoryId, String name, int color, String icon, int mask, Object unused) {
        // Bits run 1 viewId, 2 categoryId, 4 name, 8 color, 16 icon. For example, mask 29
        // (1+4+8+16) keeps everything but categoryId, so only the new category id is applied. The
        // trailing Object is not read.
        if ((mask & 1) != 0) {
            viewId = view.getViewId();
        }

        if ((mask & 2) != 0) {
            categoryId = view.categoryId;
        }

        if ((mask & 4) != 0) {
            name = view.getName();
        }

        if ((mask & 8) != 0) {
            color = view.getColor();
        }

        if ((mask & 16) != 0) {
            icon = view.getIcon();
        }

        // A null viewId or name whose bit is clear makes the instance copy throw.
        return view.copy(viewId, categoryId, name, color, icon);
    }

    public final ProductsEventView2 copy(String viewId, String categoryId, String name, int color, String icon) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        return new ProductsEventView2(viewId, categoryId, name, color, icon);
    }

    @Override
    public String toString() {
        return "ProductsView(viewId=" + this.getViewId() + ", categoryId=" + this.categoryId + ", name=" + this.getName() + ", color=" + this.getColor() + ", icon=" + this.getIcon() + ")";
    }

    @Override
    public int hashCode() {
        // Folds the five fields in constructor order with multiplier 31, counting a null
        // categoryId or icon as 0.
        int result = this.getViewId().hashCode();
        result = result * 31 + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = result * 31 + this.getName().hashCode();
        result = result * 31 + this.getColor();
        result = result * 31 + (this.getIcon() != null ? this.getIcon().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductsEventView2)) {
            return false;
        } else {
            ProductsEventView2 view = (ProductsEventView2)other;
            // Checks the same five fields as hashCode, so equal views hash alike; two null
            // category ids or icons count as equal.
            if (!Intrinsics.areEqual(this.getViewId(), view.getViewId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryId, view.categoryId)) {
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

    public final String getCategoryId() {
        return this.categoryId;
    }
}
