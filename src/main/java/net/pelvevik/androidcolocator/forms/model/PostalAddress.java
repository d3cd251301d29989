/*
 * Holds a postal address as five nullable strings and converts it for display and for the GraphQL
 * API. Factory.fromAddress copies the parts from an Address query fragment, format joins the
 * non-null parts into one line, and toInput wraps them as a Core_AddressInput of type HOME. An
 * emptiness flag is computed once in the constructor and read by orNullIfEmpty, so callers can
 * turn an address flagged empty into null.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.android.coreapi.fragment.Address;
import com.dravono.apps.android.coreapi.type.Core_AddressEnum;
import com.dravono.apps.android.coreapi.type.Core_AddressInput;

import java.io.Serializable;

import com.apollographql.apollo.api.Input;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class PostalAddress implements Serializable {
    private final String street;
    private final String city;
    private final String state;
    private final String zipCode;
    private final String country;
    /**
     * Derived from the five parts and left out of equals and hashCode, which stay consistent
     * because the flag depends only on those parts.
     */
    private final boolean isEmpty;

    public PostalAddress(String street, String city, String state, String zipCode, String country) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
        // Set to the negation of StringUtils.anyNotNull over all five parts; every field is final,
        // so the flag cannot go stale.
        this.isEmpty = !StringUtils.anyNotNull(street, city, state, zipCode, country);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String format() {
        // Zip and city are joined by a space with nulls skipped; when both are null the join is an
        // empty string, which goes through nullIfBlank so that listOfNotNull below can drop it
        // instead of leaving an empty segment.
        String zipAndCity = StringUtils.nullIfBlank(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(this.zipCode, this.city), " ", "", "", -1, "...", null));
        // Street, zip-and-city and state-and-country are joined by ", "; the limit -1 turns off
        // truncation. Example: street "1 Main St", zip "0150", city "Oslo", no state, country
        // "Norway" gives "1 Main St, 0150 Oslo, Norway". Parts that are empty but not null are not
        // skipped by listOfNotNull.
        return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(this.street, zipAndCity, StringUtils.nullIfBlank(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(this.state, this.country), ", ", "", "", -1, "...", null))), ", ", "", "", -1, "...", null);
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreet() {
        return this.street;
    }

    /**
     * Compares all five parts, treating two nulls as equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostalAddress)) {
            return false;
        }
        PostalAddress postalAddress = (PostalAddress) other;
        if (!Intrinsics.areEqual(this.street, postalAddress.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, postalAddress.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, postalAddress.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipCode, postalAddress.zipCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.country, postalAddress.country);
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Returns null when the constructor flagged the address empty; otherwise returns this same
     * instance.
     */
    public final PostalAddress orNullIfEmpty() {
        if (this.isEmpty) {
            return null;
        }
        return this;
    }

    @Override
    public int hashCode() {
        // Follows the 31-multiplier scheme over all five parts, each null part adding 0, which
        // matches the five-part equals.
        String street = this.street;
        int countryHash = 0;
        int withStreet = (street == null ? 0 : street.hashCode()) * 31;
        String city = this.city;
        int withCity = (withStreet + (city == null ? 0 : city.hashCode())) * 31;
        String state = this.state;
        int withState = (withCity + (state == null ? 0 : state.hashCode())) * 31;
        String zipCode = this.zipCode;
        int withZipCode = (withState + (zipCode == null ? 0 : zipCode.hashCode())) * 31;
        String country = this.country;
        if (country != null) {
            countryHash = country.hashCode();
        }
        return withZipCode + countryHash;
    }

    public final Core_AddressInput toInput() {
        // The constructor takes its parts in the order street, city, zipCode, state, country,
        // unlike the field order; each part is wrapped with fromNullable and the last argument is
        // left absent.
        return new Core_AddressInput(Core_AddressEnum.HOME, Input.Companion.fromNullable(this.street), Input.Companion.fromNullable(this.city), Input.Companion.fromNullable(this.zipCode), Input.Companion.fromNullable(this.state), Input.Companion.fromNullable(this.country), Input.Companion.absent());
    }

    @Override
    public String toString() {
        return "Address(street=" + this.street + ", city=" + this.city + ", state=" + this.state + ", zipCode=" + this.zipCode + ", country=" + this.country + ')';
    }

    public static final Factory factory = new Factory(null);
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Passes the fragment's five parts straight to the constructor, so the emptiness flag
         * reflects the fragment values.
         */
        public final PostalAddress fromAddress(Address addressQl) {
            Intrinsics.checkNotNullParameter(addressQl, "addressQl");
            return new PostalAddress(addressQl.getStreet(), addressQl.getCity(), addressQl.getState(), addressQl.getZipCode(), addressQl.getCountry());
        }
    }
}
