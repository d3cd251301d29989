/*
 * Adapts a Company into a company list row, the item the adapter draws as view type 0. Equality
 * and hashCode both rest on the wrapped Company, so two wrappers around equal companies count as
 * the same item. getId hands out the Company's id for Identifiable.
 */
package net.pelvevik.androidcolocator.company;

import com.dravono.apps.core.ui.model.Company;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyWrapper extends CompanyListItem implements Identifiable {
    private final Company wrapped;

    public CompanyWrapper(Company wrapped) {
        super(null);
        // Rejects null, so getWrapped, getId and hashCode never see a null Company.
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        this.wrapped = wrapped;
    }

    public final Company getWrapped() {
        return this.wrapped;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyWrapper)) {
            return false;
        }
        return Intrinsics.areEqual(this.wrapped, ((CompanyWrapper) other).wrapped);
    }

    @Override
    public String getId() {
        return this.wrapped.getId();
    }

    public int hashCode() {
        return this.wrapped.hashCode();
    }

    public String toString() {
        return "CompanyWrapper(wrapped=" + this.wrapped + ')';
    }
}
