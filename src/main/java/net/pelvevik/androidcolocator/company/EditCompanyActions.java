/*
 * Describes navigation to the company edit screen. Companion.actionEditCompany wraps a Company in
 * an ActionEditCompany, whose action id selects the route and whose getArguments packs the company
 * into a Bundle under "company". EditCompanyFragmentArgs.fromBundle reads that same key back, so
 * the two must stay in step. Two actions holding equal companies are equal.
 */
package net.pelvevik.androidcolocator.company;

import com.dravono.apps.android.confex.R;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.ui.model.Company;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditCompanyActions {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final NavDirections actionEditCompany(Company company) {
            return new ActionEditCompany(company);
        }
    }

    private static final class ActionEditCompany implements NavDirections {
        private final Company company;

        /**
         * Company may be null here; nothing checks it, and hashCode maps null to 0.
         */
        public ActionEditCompany(Company company) {
            this.company = company;
        }

        @Override
        public int getActionId() {
            return R.id.actionEditCompany;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh Bundle.
            Bundle result = new Bundle();
            // The check runs at call time on Company's class, so a Company that is neither
            // Parcelable nor Serializable fails only when the arguments are requested. The casts
            // go through Object so they compile whichever interface Company declares.
            if (Parcelable.class.isAssignableFrom(Company.class)) {
                result.putParcelable("company", (Parcelable) (Object) this.company);
            } else if (Serializable.class.isAssignableFrom(Company.class)) {
                result.putSerializable("company", (Serializable) (Object) this.company);
            } else {
                throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionEditCompany)) {
                return false;
            }
            return Intrinsics.areEqual(this.company, ((ActionEditCompany) other).company);
        }

        public int hashCode() {
            Company company = this.company;
            if (company == null) {
                return 0;
            }
            return company.hashCode();
        }

        public String toString() {
            return "ActionEditCompany(company=" + this.company + ')';
        }
    }
}
