/*
 * Immutable screen state for a product page: a list of section items, a loading flag and an
 * optional error message. New states are derived with copy or copy$default instead of being
 * changed in place. equals and hashCode compare all three fields, so two states with equal
 * contents are interchangeable.
 */
package net.pelvevik.androidcolocator.product;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ProductViewState implements ViewState {
    private final List<SectionItem> items;
    private final boolean isLoading;
    private final String errorMessage;

    public ProductViewState(List<? extends SectionItem> items, boolean isLoading, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The list is kept by reference, not copied. The unchecked cast only widens the element
        // type for storage.
        this.items = (List<SectionItem>) items;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    // Default-arguments constructor: set bits of mask select the default values
    public ProductViewState(List items, boolean isLoading, String errorMessage, int mask, DefaultConstructorMarker marker) {
        // Bit 2 forces isLoading to false and bit 4 forces errorMessage to null, while items
        // always comes from the argument. Example: mask 6 with a list L yields (L, false, null).
        this(items, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? null : errorMessage);
    }

    /**
     * Set bits take the field from state instead of the argument: 1 is items, 2 is isLoading, 4 is
     * errorMessage. Example: mask 5 keeps the old items and error and uses the given isLoading.
     */
    public static ProductViewState copy$default(ProductViewState state, List items, boolean isLoading, String errorMessage, int mask, Object unused) {
        if ((mask & 1) != 0) {
            items = state.items;
        }

        if ((mask & 2) != 0) {
            isLoading = state.isLoading;
        }

        if ((mask & 4) != 0) {
            errorMessage = state.getErrorMessage();
        }

        return state.copy(items, isLoading, errorMessage);
    }


    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }

    public final List<SectionItem> getItems() {
        return this.items;
    }


    public final ProductViewState copy(List<? extends SectionItem> items, boolean isLoading, String errorMessage) {
        Intrinsics.checkNotNullParameter(items, "items");
        return new ProductViewState(items, isLoading, errorMessage);
    }

    @Override
    public String toString() {
        return "ProductViewState(items=" + this.items + ", isLoading=" + this.isLoading + ", errorMessage=" + this.getErrorMessage() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductViewState)) return false;

        ProductViewState that = (ProductViewState) o;

        if (!items.equals(that.items)) return false;
        if (isLoading != that.isLoading) return false;
        return getErrorMessage() != null ? getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() == null;
    }

    @Override
    public int hashCode() {
        // The hash combines items, isLoading and errorMessage in that order with multiplier 31. A
        // true flag adds 1 and a null error adds 0.
        int result = this.items.hashCode() * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        return result + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
    }

    public final boolean isLoading() {
        return this.isLoading;
    }
}
