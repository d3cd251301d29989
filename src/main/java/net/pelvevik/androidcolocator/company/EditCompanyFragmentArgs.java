/*
 * Holds the single "company" argument of the edit screen. fromBundle, whether called statically or
 * through Companion, sets the class loader and checks both the key and the Company type before
 * casting the stored value. Equality, hashCode and toString all rest on that one field.
 */
package net.pelvevik.androidcolocator.company;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.ui.model.Company;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditCompanyFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final Company company;

    public EditCompanyFragmentArgs(Company company) {
        this.company = company;
    }

    public static final EditCompanyFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Company getCompany() {
        return this.company;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final EditCompanyFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The Bundle needs a class loader that knows the app's classes before it can unparcel
            // a Company; this one uses the loader of this class.
            bundle.setClassLoader(EditCompanyFragmentArgs.class.getClassLoader());
            // The key must be present, but a stored null is accepted and gives args whose
            // getCompany() returns null.
            if (bundle.containsKey("company")) {
                if (!Parcelable.class.isAssignableFrom(Company.class) && !Serializable.class.isAssignableFrom(Company.class)) {
                    throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // bundle.get returns the stored object as is, so a value of another type under
                // "company" fails here with ClassCastException.
                Company company = (Company) bundle.get("company");
                return new EditCompanyFragmentArgs(company);
            }
            // Reached only when the key is absent, since there is no default value to fall back
            // on.
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditCompanyFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.company, ((EditCompanyFragmentArgs) other).company);
    }

    public int hashCode() {
        Company company = this.company;
        if (company == null) {
            return 0;
        }
        return company.hashCode();
    }

    public String toString() {
        return "EditCompanyFragmentArgs(company=" + this.company + ')';
    }
}
