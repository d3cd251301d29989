/*
 * Card for a non-null Company plus an edit-mode flag, with view type 8. isCompanyEmpty forwards to
 * Company.isEmpty so callers can test for emptiness without unwrapping. Equality and hashing cover
 * both company and editMode.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.core.ui.model.Company;

import kotlin.jvm.internal.Intrinsics;

public final class CompanySection extends Card {
    private final int viewType;
    private final boolean editMode;
    private final Company company;

    public CompanySection(Company company, boolean editMode) {
        Intrinsics.checkNotNullParameter(company, "company");
        this.company = company;
        this.editMode = editMode;
        this.viewType = 8;
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final Company getCompany() {
        return this.company;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanySection)) {
            return false;
        }
        CompanySection companySection = (CompanySection) other;
        // Edit mode takes part in equality, so the same company in view mode and in edit mode
        // gives two unequal sections.
        if (!Intrinsics.areEqual(this.company, companySection.company) || isEditMode() != companySection.isEditMode()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // company is non-null because of the constructor check. Edit mode adds 1, so the hashes
        // for the two modes of one company differ by exactly 1.
        return (this.company.hashCode() * 31) + (isEditMode() ? 1 : 0);
    }

    public final boolean isCompanyEmpty() {
        return this.company.isEmpty();
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    public String toString() {
        return "CompanySection(company=" + this.company + ", isEditMode=" + isEditMode() + ")";
    }
}
