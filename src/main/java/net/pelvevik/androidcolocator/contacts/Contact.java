/*
 * Holds one contact row as an immutable value. The constructor rejects a null id, first name, last
 * name or type, and equality, hashing and text form all cover the same nine fields, so two
 * instances built from the same row compare equal.
 */
package net.pelvevik.androidcolocator.contacts;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class Contact {
    private final String id;
    private final String firstName;
    private final String lastName;
    private final String position;
    private final String company;
    private final String image;
    private final ConnectionStatus status;
    private final ZonedDateTime connected;
    private final ContactType type;

    /**
     * The Kotlin null checks throw before any field is set. Position, company, image, status and
     * connected may be null.
     */
    public Contact(String id, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, ZonedDateTime connected, ContactType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
        this.image = image;
        this.status = status;
        this.connected = connected;
        this.type = type;
    }

    public final String getCompany() {
        return this.company;
    }

    public final ZonedDateTime getConnected() {
        return this.connected;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPosition() {
        return this.position;
    }

    public final ConnectionStatus getStatus() {
        return this.status;
    }

    public final ContactType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Contact)) return false;
        Contact that = (Contact) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The two enums
        // compare by identity, which is enough because each enum constant is a single instance.
        return Intrinsics.areEqual(this.id, that.id) &&
               Intrinsics.areEqual(this.firstName, that.firstName) &&
               Intrinsics.areEqual(this.lastName, that.lastName) &&
               Intrinsics.areEqual(this.position, that.position) &&
               Intrinsics.areEqual(this.company, that.company) &&
               Intrinsics.areEqual(this.image, that.image) &&
               this.status == that.status &&
               Intrinsics.areEqual(this.connected, that.connected) &&
               this.type == that.type;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and lets int overflow wrap. id,
        // firstName, lastName and type are dereferenced without a null check, relying on the
        // constructor's guarantees.
        int result = id.hashCode();
        result = 31 * result + firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        // A null optional field contributes 0, the same as a field whose own hash is 0, so equal
        // hashes do not imply equal contacts.
        int positionHash = position != null ? position.hashCode() : 0;
        result = 31 * result + positionHash;
        int companyHash = company != null ? company.hashCode() : 0;
        result = 31 * result + companyHash;
        int imageHash = image != null ? image.hashCode() : 0;
        result = 31 * result + imageHash;
        int statusHash = status != null ? status.hashCode() : 0;
        result = 31 * result + statusHash;
        int connectedHash = connected != null ? connected.hashCode() : 0;
        result = 31 * result + connectedHash;
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Contact(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName +
               ", position=" + position + ", company=" + company + ", image=" + image +
               ", status=" + status + ", connected=" + connected + ", type=" + type + ")";
    }
}
