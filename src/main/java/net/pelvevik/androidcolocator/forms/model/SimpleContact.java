/*
 * Holds an immutable contact record whose identity is its contactId, which serves as both the
 * Labelled title and the Person id. withStatus passes a bit mask to copyWithDefaults so that only
 * the status is replaced; every other field is read back from the current instance before copy
 * builds the new object. equals and hashCode cover the eight constructor fields in the same order,
 * so two contacts built from equal arguments behave as the same map key.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.md.Labelled;

public final class SimpleContact implements Person, Labelled {

    private final String contactId;

    private final String firstName;

    private final String lastName;

    private final String position;

    private final String company;

    private final String image;

    private final ConnectionStatus status;

    private final String type;
    private boolean isOnline;


    public SimpleContact(
            String contactId,
            String firstName,
            String lastName,
            String position,
            String company,
            String image,
            ConnectionStatus status,
            String type
    ) {
        // contactId, firstName and lastName go through Intrinsics.checkNotNullParameter before assignment. hashCode calls
        // hashCode on these three with no null guard, while the other five fields add 0 to the
        // hash when null.
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.contactId = contactId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
        this.image = image;
        this.status = status;
        this.type = type;
    }

    @Override
    public boolean matchesId(String id) {
        return Person.PersonDefaults.matchesId(this, id);
    }

    /**
     * Returns contactId; getId, equals, hashCode and toString all read the id through this getter,
     * so the title doubles as the contact's identity for matchesId.
     */
    @Override
    public String getTitle() {
        return this.contactId;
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
        return this.getTitle();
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
    public ConnectionStatus getStatus() {
        return this.status;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getUserId() {
        // Delegates to the shared fallback, so the result is a profile or reference user id only
        // if this instance is one of those types, and null otherwise.
        return Person.PersonDefaults.resolveUserId(this);
    }

    @Override
    public boolean isOnline() {
        return this.isOnline;
    }

    /**
     * Only contactId, firstName and lastName are checked for null; the other arguments go
     * unchanged to the constructor, which repeats the same three checks.
     */
    public final SimpleContact copy(String contactId,
                                    String firstName,
                                    String lastName,
                                    String position,
                                    String company,
                                    String image,
                                    ConnectionStatus status,
                                    String type) {
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new SimpleContact(contactId, firstName, lastName, position, company, image, status, type);
    }

    // Each set bit in mask keeps the contact's current value instead of the given argument.
    public static SimpleContact copyWithDefaults(SimpleContact contact, String contactId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, String type, int mask, Object marker) {
        // Bits follow constructor order: 1 contactId, 2 firstName, 4 lastName, 8 position, 16
        // company, 32 image, 64 status, 128 type. An argument whose bit is clear is used as given,
        // so a null contactId, firstName or lastName with its bit clear makes copy throw.
        if ((mask & 1) != 0) {
            contactId = contact.getTitle();
        }

        if ((mask & 2) != 0) {
            firstName = contact.getFirstName();
        }

        if ((mask & 4) != 0) {
            lastName = contact.getLastName();
        }

        if ((mask & 8) != 0) {
            position = contact.getPosition();
        }

        if ((mask & 16) != 0) {
            company = contact.getCompany();
        }

        if ((mask & 32) != 0) {
            image = contact.getImage();
        }

        if ((mask & 64) != 0) {
            status = contact.getStatus();
        }

        if ((mask & 128) != 0) {
            type = contact.getType();
        }

        return contact.copy(contactId, firstName, lastName, position, company, image, status, type);
    }

    public String toString() {
        return "SimpleContact(contactId=" + this.getTitle() + ", firstName=" + this.getFirstName() + ", lastName=" + this.getLastName() + ", position=" + this.getPosition() + ", company=" + this.getCompany() + ", image=" + this.getImage() + ", status=" + this.getStatus() + ", type=" + this.getType() + ")";
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, wrapping on int overflow; for
        // title "a", names "b" and "c" and all else null, the value is ((97*31+98)*31+99)*31^5,
        // since each null field multiplies by 31 and adds 0.
        int result = this.getTitle().hashCode();
        result = result * 31 + this.getFirstName().hashCode();
        result = result * 31 + this.getLastName().hashCode();
        result = result * 31 + (this.getPosition() == null ? 0 : this.getPosition().hashCode());
        result = result * 31 + (this.getCompany() == null ? 0 : this.getCompany().hashCode());
        result = result * 31 + (this.getImage() == null ? 0 : this.getImage().hashCode());
        result = result * 31 + (this.getStatus() == null ? 0 : this.getStatus().hashCode());
        result = result * 31 + (this.getType() == null ? 0 : this.getType().hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleContact)) {
            return false;
        } else {
            SimpleContact that = (SimpleContact)other;
            // Fields are compared in the same order as hashCode, stopping at the first mismatch;
            // areEqual counts two nulls as equal, while status is compared by reference with !=,
            // so equal contacts must hold the same ConnectionStatus instance.
            if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getFirstName(), that.getFirstName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getLastName(), that.getLastName())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getPosition(), that.getPosition())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCompany(), that.getCompany())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getImage(), that.getImage())) {
                return false;
            } else if (this.getStatus() != that.getStatus()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getType(), that.getType());
            }
        }
    }

    @Override
    public SimpleContact withStatus(ConnectionStatus status) {
        // Mask 191 is 255 minus 64, so every bit except status is set: contactId, names, position,
        // company, image and type are read back from this contact and the null arguments are
        // ignored, leaving only the given status to replace the old one.
        return copyWithDefaults(this, null, null, null, null, null, null, status, null, 191, null);
    }
}
