/*
 * Holds an immutable record of a person within an event, exposed as both a Person and a
 * UserProfile. The personId field is returned through getImageUrl and also serves as getId, while
 * eventId comes back through getSubtitle and userId through getUserId. matchesId accepts either
 * the user id or the person id. withStatus builds a new instance through copyWithDefaults that
 * keeps every field except the status. equals and hashCode cover all eleven constructor fields in
 * constructor order.
 */
package net.pelvevik.androidcolocator.forms.model;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.md.UserProfile;

public final class SimpleEventPerson implements Person, UserProfile {

    /**
     * Reported through getImageUrl and getId rather than a getter of its own name; matchesId,
     * equals, hashCode and copyWithDefaults all reach it through getImageUrl.
     */
    private final String personId;

    /**
     * May be null; a null userId makes the first matchesId test fail without throwing, leaving the
     * person id as the only possible match.
     */
    private final String userId;

    private final String eventId;

    private final String firstName;

    private final String lastName;

    private final String position;

    private final String company;

    private final String image;

    private final ConnectionStatus status;
    private final boolean isOnline;

    private final String type;

    public SimpleEventPerson(
            String personId,
            String userId,
            String eventId,
            String firstName,
            String lastName,
            String position,
            String company,
            String image,
            ConnectionStatus status,
            boolean isOnline,
            String type
    ) {
        // personId, eventId, firstName and lastName go through Intrinsics.checkNotNullParameter. userId, position, company,
        // image, status and type add 0 to the hash when null.
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.personId = personId;
        this.userId = userId;
        this.eventId = eventId;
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
        // This does not go through PersonDefaults.matchesId. It is true when id equals the userId
        // field or, failing that, the personId, so "u1" matches a person with userId "u1" and also
        // one with personId "u1".
        Intrinsics.checkNotNullParameter(id, "id");
        return Intrinsics.areEqual(this.getUserId(), id) || Intrinsics.areEqual(this.getImageUrl(), id);
    }

    @Override
    public String getCompany() {
        return this.company;
    }

    @Override
    public String getFirstName() {
        return this.firstName;
    }

    /**
     * Returns personId through getImageUrl, so callers of getId see the person id, not the user
     * id.
     */
    @Override
    public String getId() {
        return this.getImageUrl();
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public String getImageUrl() {
        return this.personId;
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

    /**
     * Returns eventId; equals, hashCode, toString and copyWithDefaults read the event through this
     * getter.
     */
    @Override
    public String getSubtitle() {
        return this.eventId;
    }

    @Override
    public String getType() {
        return this.type;
    }

    /**
     * Returns the field directly, without PersonDefaults.resolveUserId; that helper, given this
     * instance, would take its UserProfile branch and call this same method.
     */
    public String getUserId() {
        return this.userId;
    }

    @Override
    public boolean isOnline() {
        return this.isOnline;
    }

    public final SimpleEventPerson copy(String personId,
                                        String userId,
                                        String eventId,
                                        String firstName,
                                        String lastName,
                                        String position,
                                        String company,
                                        String image,
                                        ConnectionStatus status,
                                        boolean isOnline,
                                        String type) {
        // These four are checked here and again in the constructor; userId, position, company,
        // image, status and type pass through even when null.
        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new SimpleEventPerson(personId, userId, eventId, firstName, lastName, position, company, image, status, isOnline, type);
    }

    // Each set bit in mask keeps the person's current value instead of the given argument.
    public static SimpleEventPerson copyWithDefaults(SimpleEventPerson person, String personId, String userId, String eventId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, boolean isOnline, String type, int mask, Object marker) {
        // Bits follow constructor order: 1 personId, 2 userId, 4 eventId, 8 firstName, 16
        // lastName, 32 position, 64 company, 128 image, 256 status, 512 isOnline, 1024 type. A
        // clear bit uses the argument as given, so a null for a checked field with its bit clear
        // makes copy throw.
        if ((mask & 1) != 0) {
            personId = person.getImageUrl();
        }

        if ((mask & 2) != 0) {
            userId = person.getUserId();
        }

        if ((mask & 4) != 0) {
            eventId = person.getSubtitle();
        }

        if ((mask & 8) != 0) {
            firstName = person.getFirstName();
        }

        if ((mask & 16) != 0) {
            lastName = person.getLastName();
        }

        if ((mask & 32) != 0) {
            position = person.getPosition();
        }

        if ((mask & 64) != 0) {
            company = person.getCompany();
        }

        if ((mask & 128) != 0) {
            image = person.getImage();
        }

        if ((mask & 256) != 0) {
            status = person.getStatus();
        }

        if ((mask & 512) != 0) {
            isOnline = person.isOnline();
        }

        if ((mask & 1024) != 0) {
            type = person.getType();
        }

        return person.copy(personId, userId, eventId, firstName, lastName, position, company, image, status, isOnline, type);
    }

    public String toString() {
        return "SimpleEventPerson(personId=" + this.getImageUrl() + ", userId=" + this.getUserId() + ", eventId=" + this.getSubtitle() + ", firstName=" + this.getFirstName() + ", lastName=" + this.getLastName() + ", position=" + this.getPosition() + ", company=" + this.getCompany() + ", image=" + this.getImage() + ", status=" + this.getStatus() + ", isOnline=" + this.isOnline() + ", type=" + this.getType() + ")";
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, adding 0 for each null
        // optional field; the int arithmetic wraps on overflow.
        int result = this.getImageUrl().hashCode();
        result = result * 31 + (this.getUserId() == null ? 0 : this.getUserId().hashCode());
        result = result * 31 + this.getSubtitle().hashCode();
        result = result * 31 + this.getFirstName().hashCode();
        result = result * 31 + this.getLastName().hashCode();
        result = result * 31 + (this.getPosition() == null ? 0 : this.getPosition().hashCode());
        result = result * 31 + (this.getCompany() == null ? 0 : this.getCompany().hashCode());
        result = result * 31 + (this.getImage() == null ? 0 : this.getImage().hashCode());
        result = result * 31 + (this.getStatus() == null ? 0 : this.getStatus().hashCode());
        // The flag adds 1 when online and 0 when not: true gives onlineBit 1 and nonZero true, so
        // 1 is added, while false leaves onlineBit at 0 and adds that.
        int onlineBit = this.isOnline() ? 1 : 0;
        boolean nonZero = onlineBit != 0;
        result = result * 31 + (nonZero ? 1 : onlineBit);
        result = result * 31 + (this.getType() == null ? 0 : this.getType().hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SimpleEventPerson)) {
            return false;
        } else {
            SimpleEventPerson that = (SimpleEventPerson)other;
            // Fields are compared in hashCode order, stopping at the first mismatch; status is
            // compared by reference with !=, so equal persons must hold the same ConnectionStatus
            // instance.
            if (!Intrinsics.areEqual(this.getImageUrl(), that.getImageUrl())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getUserId(), that.getUserId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSubtitle(), that.getSubtitle())) {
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
    public SimpleEventPerson withStatus(ConnectionStatus status) {
        // Mask 1791 is 2047 minus 256, so every bit except status is set; isOnline is read back
        // through bit 512, and the false and null arguments are ignored, leaving only status to
        // change.
        return copyWithDefaults(this, null, null, null, null, null, null, null, null, status, false, null, 1791, null);
    }
}
