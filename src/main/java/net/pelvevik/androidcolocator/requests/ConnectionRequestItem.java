/*
 * Holds one connection request as an immutable value that the request screens read through
 * Request. fromFragment maps a query fragment into it with status IDLE. withState and copy return
 * a new instance instead of changing this one, so a card that goes from IDLE to LOADING to
 * ACCEPTED or REJECTED is a chain of replacement items. equals and hashCode cover all six fields,
 * so a copy with a different status or seen flag is never equal to the item it came from.
 */
package net.pelvevik.androidcolocator.requests;

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.android.coreapi.fragment.ConnectionRequest;

import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.ui.PersonMappers;

import org.threeten.bp.ZonedDateTime;

/**
 * A connection request: who asks to connect, with which words.
 */
public final class ConnectionRequestItem implements Request {
    private final String id;
    private final Person user;
    private final String message;
    private final boolean seen;
    private final RequestStatus status;
    private final ZonedDateTime date;

    public ConnectionRequestItem(String id, Person user, String message, boolean seen, RequestStatus status,
            ZonedDateTime date) {
        this.id = id;
        this.user = user;
        this.message = message;
        this.seen = seen;
        this.status = status;
        this.date = date;
    }

    /** Maps a connection request of the notifications query; new items start IDLE. */
    public static ConnectionRequestItem fromFragment(ConnectionRequest request) {
        // The user fragment may carry no BasicUserInfo; then user stays null and getUser returns
        // null, so readers of getUser must allow for a missing sender.
        BasicUserInfo userInfo = request.getUser().getFragments().getBasicUserInfo();
        // The message and seen flag are taken from the fragment as they are, and the date string
        // is turned into a ZonedDateTime by parseOffsetDateTime.
        return new ConnectionRequestItem(request.getId(), userInfo == null ? null : PersonMappers.toUserItem(userInfo),
                request.getMessage(), request.getSeen(), RequestStatus.IDLE,
                GraphQlExtensionsKt.parseOffsetDateTime(request.getDate()));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Person getUser() {
        return user;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean getSeen() {
        return seen;
    }

    @Override
    public RequestStatus getStatus() {
        return status;
    }

    @Override
    public ZonedDateTime getDate() {
        return date;
    }

    /**
     * Keeps id, user, message and date. Note that copy takes seen before status, the reverse of
     * this method's own parameters. For example, withState(LOADING, true) on an unseen IDLE item
     * gives an item that differs only in status LOADING and seen true.
     */
    @Override
    public ConnectionRequestItem withState(RequestStatus status, boolean seen) {
        return copy(id, user, message, seen, status, date);
    }

    public ConnectionRequestItem copy(String id, Person user, String message, boolean seen, RequestStatus status,
            ZonedDateTime date) {
        return new ConnectionRequestItem(id, user, message, seen, status, date);
    }

    /**
     * Each set bit keeps the current value: 1 id, 2 user, 4 message, 8 seen, 16 status, 32 date.
     */
    public static ConnectionRequestItem copy$default(ConnectionRequestItem request, String id, Person user,
            String message, boolean seen, RequestStatus status, ZonedDateTime date, int mask, Object marker) {
        // A set bit keeps this item's value and a clear bit takes the argument. For example, mask
        // 24 (8 + 16) keeps seen and status and takes id, user, message and date from the
        // arguments.
        return request.copy((mask & 1) != 0 ? request.id : id, (mask & 2) != 0 ? request.user : user,
                (mask & 4) != 0 ? request.message : message, (mask & 8) != 0 ? request.seen : seen,
                (mask & 16) != 0 ? request.status : status, (mask & 32) != 0 ? request.date : date);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionRequestItem)) {
            return false;
        }
        ConnectionRequestItem that = (ConnectionRequestItem) other;
        // Intrinsics.areEqual treats two nulls as equal and a single null as unequal, so a null
        // user or date compares without throwing. The enum status is compared by identity.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(user, that.user)
                && Intrinsics.areEqual(message, that.message) && seen == that.seen && status == that.status
                && Intrinsics.areEqual(date, that.date);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and hashes the same six fields that equals compares,
        // which keeps equal items at equal hashes.
        return java.util.Objects.hash(id, user, message, seen, status, date);
    }

    @Override
    public String toString() {
        return "ConnectionRequestItem(id=" + id + ", user=" + user + ", message=" + message + ", seen=" + seen
                + ", status=" + status + ", date=" + date + ")";
    }
}
