/*
 * Holds an immutable record of a user, exposed as a Person and a UserRef, whose identity is its
 * userId: getId returns it and PersonDefaults.matchesId compares against it. withStatus produces a
 * new instance through copyWithDefaults that keeps every field except the status. equals and
 * hashCode cover all nine constructor fields in the same order.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.md.UserRef;

public final class SimpleUser implements Person, UserRef, Identifiable {

    /**
     * Returned by getUserId and, through it, by getId, so this one value drives matchesId, equals
     * and the first term of hashCode.
     */
    private final String userId;

    private final String firstName;

    private final String lastName;

    private final String position;

    private final String company;

    private final String image;

    private final ConnectionStatus status;
    private final boolean isOnline;

    private final String type;

    public SimpleUser(
            String userId,
            String firstName,
            String lastName,
            String position,
            String company,
            String image,
            ConnectionStatus status,
            boolean isOnline,
            String type
    ) {
        // userId, firstName and lastName go through Intrinsics.checkNotNullParameter. The other fields may be null and add 0 to
        // the hash when they are.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.position = position;
        this.company = company;
        this.image = image;
        this.status = status;
        this.isOnline = isOnline;
        this.type = type;
    }

    @Override
    public boolean matchesId(String id) {
        // Goes through PersonDefaults.matchesId, which compares id against getId, that is, the
        // userId field; for userId "u1", only "u1" matches.
        return PersonDefaults.matchesId(this, id);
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
        return this.getUserId();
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
        return PersonDefaults.getFullName(this);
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

    /**
     * Returns the field directly instead of calling PersonDefaults.resolveUserId; that helper,
     * given this UserRef, would reach this same method through its reference branch once the
     * profile branch gives null.
     */
    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean isOnline() {
        return this.isOnline;
    }

    public final SimpleUser copy(String userId,
                                 String firstName,
                                 String lastName,
                                 String position,
                                 String company,
                                 String image,
                                 ConnectionStatus status,
                                 boolean isOnline,
                                 String type) {
        // userId, firstName and lastName are checked here and again in the constructor; position,
        // company, image, status and type may be null.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new SimpleUser(userId, firstName, lastName, position, company, image, status, isOnline, type);
    }

    // Each set bit in mask keeps the user's current value instead of the given argument.
    public static SimpleUser copyWithDefaults(SimpleUser user, String userId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, boolean isOnline, String type, int mask, Object marker) {
        // Bits follow constructor order: 1 userId, 2 firstName, 4 lastName, 8 position, 16
        // company, 32 image, 64 status, 128 isOnline, 256 type. Arguments whose bit is clear are
        // used as given, so a null userId, firstName or lastName with its bit clear makes copy
        // throw.
        if ((mask & 1) != 0) {
            userId = user.getUserId();
        }

        if ((mask & 2) != 0) {
            firstName = user.getFirstName();
        }

        if ((mask & 4) != 0) {
            lastName = user.getLastName();
        }

        if ((mask & 8) != 0) {
            position = user.getPosition();
        }

        if ((mask & 16) != 0) {
            company = user.getCompany();
        }

        if ((mask & 32) != 0) {
            image = user.getImage();
        }

        if ((mask & 64) != 0) {
            status = user.getStatus();
        }

        if ((mask & 128) != 0) {
            isOnline = user.isOnline();
        }

        if ((mask & 256) != 0) {
            type = user.getType();
        }

        return user.copy(userId, firstName, lastName, position, company, image, status, isOnline, type);
    }

    public String toString() {
        return "SimpleUser(userId=" + this.getUserId() + ", firstName=" + this.getFirstName() + ", lastName=" + this.getLastName() + ", position=" + this.getPosition() + ", company=" + this.getCompany() + ", image=" + this.getImage() + ", status=" + this.getStatus() + ", isOnline=" + this.isOnline() + ", type=" + this.getType() + ")";
    }

    public int hashCode() {
        // Folds the nine fields with multiplier 31 in constructor order, adding 0 for null
        // optional fields and wrapping on int overflow; userId "a", names "b" and "c", all else
        // null and offline gives ((97*31+98)*31+99)*31^6.
        int result = this.getUserId().hashCode();
        result = result * 31 + this.getFirstName().hashCode();
        result = result * 31 + this.getLastName().hashCode();
        result = result * 31 + (this.getPosition() == null ? 0 : this.getPosition().hashCode());
        result = result * 31 + (this.getCompany() == null ? 0 : this.getCompany().hashCode());
        result = result * 31 + (this.getImage() == null ? 0 : this.getImage().hashCode());
        result = result * 31 + (this.getStatus() == null ? 0 : this.getStatus().hashCode());
        // Online adds 1 and offline adds 0: true gives onlineBit 1 and nonZero true, so 1 is
        // added, while false leaves onlineBit at 0.
        int onlineBit = this.isOnline() ? 1 : 0;
        boolean nonZero = onlineBit != 0;
        result = result * 31 + (nonZero ? 1 : onlineBit);

        result = result * 31 + (this.getType() == null ? 0 : this.getType().hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleUser)) {
            return false;
        } else {
            SimpleUser that = (SimpleUser)other;
            // Fields are compared in hashCode order, stopping at the first mismatch; status is
            // compared by reference with !=, so equal users must hold the same ConnectionStatus
            // instance.
            if (!Intrinsics.areEqual(this.getUserId(), that.getUserId())) {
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
            } else if (this.isOnline() != that.isOnline()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getType(), that.getType());
            }
        }
    }

    @Override
    public SimpleUser withStatus(ConnectionStatus status) {
        // Mask 447 is 511 minus 64, so every bit except status is set: isOnline comes from bit 128
        // and the other fields are read back from this user, so the false and null arguments are
        // ignored.
        return copyWithDefaults(this, null, null, null, null, null, null, status, false, null, 447, null);
    }
}
