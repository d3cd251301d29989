/*
 * Holds one contact's names, company, position, type, email, phone numbers, website and card URL,
 * built either by the public constructor or by Factory.create from an OCRPersonInfoFragment.
 * Factory.create takes the first mobile and the first landline number from the fragment's phone
 * list and replaces missing names with empty strings. It then calls the masked constructor, which
 * leaves cardUrl null. The static copy fills each field whose mask bit is set from an existing
 * contact, then hands the values to the instance copy. Only the eleven constructor fields take
 * part in equals, hashCode and toString.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.android.coreapi.fragment.OCRPersonInfoFragment;
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum;

import net.pelvevik.androidcolocator.md.Labelled;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class Contact implements Person, Labelled {
    /**
     * Single shared Factory instance; Factory has no fields, so one instance serves every caller.
     */
    public static final Factory FACTORY = new Factory(null);
    private final String id;
    private final String firstName;
    private final String lastName;
    private final String company;
    private final String position;
    private final String type;
    private final String email;
    private final String mobile;
    private final String landline;
    private final String website;
    private String image;
    private final com.dravono.apps.core.ui.model.ConnectionStatus status;
    private boolean isOnline;
    private final String cardUrl;

    public Contact(String id, String firstName, String lastName, String company, String position,
                   String type, String email, String mobile, String landline, String website, String cardUrl) {
        // id, firstName and lastName must be non-null and are rejected with an exception
        // otherwise; the other eight values may be null, and equals and hashCode allow for that.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.position = position;
        this.type = type;
        this.email = email;
        this.mobile = mobile;
        this.landline = landline;
        this.website = website;
        this.cardUrl = cardUrl;
        // Every constructor path ends here, so each contact starts with status RECORD.
        this.status = com.dravono.apps.core.ui.model.ConnectionStatus.RECORD;
    }

    // Bit 0x400 of mask leaves cardUrl unset
    public Contact(String id, String firstName, String lastName, String company, String position,
                   String type, String email, String mobile, String landline, String website, String cardUrl,
                   int mask, DefaultConstructorMarker marker) {
        // Example: Factory.create passes mask 1024, which is 0x400, so cardUrl becomes null
        // whatever value is passed; no other bit of mask has any effect.
        this(id, firstName, lastName, company, position, type, email, mobile, landline, website,
                (mask & 0x400) != 0 ? null : cardUrl);
    }

    /**
     * Turns an OCRPersonInfoFragment into a Contact and keeps no state between calls.
     */
    public static final class Factory {

        private Factory(){}

        public final Contact create(OCRPersonInfoFragment info){
            Intrinsics.checkNotNullParameter(info, "info");
            String mobileNumber = null;
            // First scan stops at the first phone whose type is MOBILE; null entries give a null
            // type and are skipped, and running off the end leaves next null.
            Iterable<OCRPersonInfoFragment.PhoneNumber> iterable = info.getPhoneNumbers();
            if(iterable != null){
                Iterator<OCRPersonInfoFragment.PhoneNumber> iterator = iterable.iterator();
                OCRPersonInfoFragment.PhoneNumber next;
                do{
                    if(!iterator.hasNext()){
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while(!((next == null ? null : next.getType()) == Core_PhoneNumberEnum.MOBILE));

                OCRPersonInfoFragment.PhoneNumber pn = next;
                // A null phone list or one with no MOBILE entry leaves mobileNumber null.
                if(pn != null) {
                    mobileNumber = pn.getFormattedNumber();
                }
            }

            String landlineNumber = null;
            // Second, independent scan over the same list for the first LANDLINE entry; for
            // example, [LANDLINE a, MOBILE b, MOBILE c] gives mobile b and landline a.
            Iterable<OCRPersonInfoFragment.PhoneNumber> iterable2 = info.getPhoneNumbers();
            if(iterable2 != null){
                Iterator<OCRPersonInfoFragment.PhoneNumber> iterator = iterable2.iterator();

                OCRPersonInfoFragment.PhoneNumber next2;
                do{
                    if(!iterator.hasNext()){
                        next2 = null;
                        break;
                    }

                    next2 = iterator.next();
                } while(!((next2 == null ? null : next2.getType()) == Core_PhoneNumberEnum.LANDLINE));

                OCRPersonInfoFragment.PhoneNumber pn = next2;
                if(pn != null){
                    landlineNumber = pn.getFormattedNumber();
                }
            }

            String firstName = info.getFirstName();
            String lastName = info.getLastName();
            // id is empty and type and cardUrl are null; null first or last names become empty
            // strings so the constructor's non-null checks pass.
            return new Contact(
                    "",
                    firstName == null ? "" : firstName,
                    lastName == null ? "" : lastName,
                    info.getOrganization(),
                    info.getJobTitle(),
                    null,
                    info.getEmail(),
                    mobileNumber,
                    landlineNumber,
                    info.getWebsiteUrl(),
                    null,
                    1024,
                    null
            );
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean matchesId(String query) {
        return Person.PersonDefaults.matchesId(this, query);
    }

    @Override
    public String getTitle() {
        // The label is the id, which is empty for every contact made by Factory.create.
        return getId();
    }

    @Override
    public String getCompany() {
        return this.company;
    }

    @Override
    public String getFirstName() {
        return this.firstName;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public String getLastName() {
        return this.lastName;
    }

    @Override
    public String getName() {
        return Person.PersonDefaults.getFullName(this);
    }

    @Override
    public String getPosition() {
        return this.position;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getUserId() {
        return Person.PersonDefaults.resolveUserId(this);
    }

    @Override
    public com.dravono.apps.core.ui.model.ConnectionStatus getStatus() {
        return this.status;
    }

    @Override
    public boolean isOnline() {
        return this.isOnline;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getLandline() {
        return this.landline;
    }

    public final String getWebsite() {
        return this.website;
    }

    /**
     * Builds a new contact from the eleven values given; status comes out as RECORD again, and
     * image and isOnline start at their defaults rather than being carried over.
     */
    public final Contact copy(String id, String firstName, String lastName, String company, String position,
                              String type, String email, String mobile, String landline, String website, String cardUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new Contact(id, firstName, lastName, company, position, type, email, mobile, landline, website, cardUrl);
    }

    // Each field whose bit is set in mask is taken from the given contact
    public static Contact copy(Contact contact, String id, String firstName, String lastName, String company, String position, String type, String email, String mobile, String landline, String website, String cardUrl, int mask, Object unused) {
        // Bits run 1 id, 2 firstName, 4 lastName, 8 company, 16 position, 32 type, 64 email, 128
        // mobile, 256 landline, 512 website, 1024 cardUrl. For example, mask 6 keeps this
        // contact's first and last names and takes the rest from the arguments, while mask 2047
        // gives an equal copy. The trailing Object is not read.
        if ((mask & 1) != 0) {
            id = contact.getId();
        }

        if ((mask & 2) != 0) {
            firstName = contact.getFirstName();
        }

        if ((mask & 4) != 0) {
            lastName = contact.getLastName();
        }

        if ((mask & 8) != 0) {
            company = contact.getCompany();
        }

        if ((mask & 16) != 0) {
            position = contact.getPosition();
        }

        if ((mask & 32) != 0) {
            type = contact.getType();
        }

        if ((mask & 64) != 0) {
            email = contact.email;
        }

        if ((mask & 128) != 0) {
            mobile = contact.mobile;
        }

        if ((mask & 256) != 0) {
            landline = contact.landline;
        }

        if ((mask & 512) != 0) {
            website = contact.website;
        }

        if ((mask & 1024) != 0) {
            cardUrl = contact.cardUrl;
        }

        // If the bit for id, firstName or lastName is clear and that argument is null, the
        // instance copy throws.
        return contact.copy(id, firstName, lastName, company, position, type, email, mobile, landline, website, cardUrl);
    }

    @Override
    public String toString() {
        return "OCRContact(id=" + this.getId() + ", firstName=" + this.getFirstName() + ", lastName=" + this.getLastName() + ", company=" + this.getCompany() + ", position=" + this.getPosition() + ", type=" + this.getType() + ", email=" + this.email + ", mobile=" + this.mobile + ", landline=" + this.landline + ", website=" + this.website + ", cardUrl=" + this.cardUrl + ")";
    }

    @Override
    public Person withStatus(com.dravono.apps.core.ui.model.ConnectionStatus status) {
        return (Person)this;
    }

    @Override
    public int hashCode() {
        // Folds the eleven fields in constructor order with multiplier 31, counting null optional
        // fields as 0; id, firstName and lastName need no null check because the constructor
        // rejects null there.
        int result = this.getId().hashCode();
        result = result * 31 + this.getFirstName().hashCode();
        result = result * 31 + this.getLastName().hashCode();
        result = result * 31 + (this.getCompany() == null ? 0 : this.getCompany().hashCode());
        result = result * 31 + (this.getPosition() == null ? 0 : this.getPosition().hashCode());
        result = result * 31 + (this.getType() == null ? 0 : this.getType().hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        result = result * 31 + (this.landline == null ? 0 : this.landline.hashCode());
        result = result * 31 + (this.website == null ? 0 : this.website.hashCode());
        result = result * 31 + (this.cardUrl != null ? this.cardUrl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the same eleven fields as hashCode, so equal contacts hash alike;
        // Intrinsics.areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        } else if (!(other instanceof Contact)) {
            return false;
        } else {
            Contact contact = (Contact)other;
            if (!Intrinsics.areEqual(this.getId(), contact.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getFirstName(), contact.getFirstName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getLastName(), contact.getLastName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCompany(), contact.getCompany())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getPosition(), contact.getPosition())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getType(), contact.getType())) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, contact.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mobile, contact.mobile)) {
                return false;
            } else if (!Intrinsics.areEqual(this.landline, contact.landline)) {
                return false;
            } else if (!Intrinsics.areEqual(this.website, contact.website)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cardUrl, contact.cardUrl);
            }
        }
    }
}
