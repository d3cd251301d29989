/*
 * Card describing a connection request: an optional request id, a string-resource title, a
 * ConnectionStatus, an optional message and a loading flag. It follows the data-class pattern,
 * with a defaults constructor, copy and copy$default for building changed copies, and equality,
 * hashing and toString over the five data fields. Its id comes from the title resource, not from
 * the request id.
 */
package net.pelvevik.androidcolocator.userprofile;

import com.dravono.apps.android.confex.R;

import com.dravono.apps.core.ui.model.ConnectionStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionRequestSection extends Card {
    private final boolean isLoading;
    private final String message;
    private final String requestId;
    private final ConnectionStatus status;
    private final int title;
    // Never assigned, so the view type stays 0.
    private int viewType;

    /**
     * Nothing is null-checked: requestId, status and message may all be null, and equals and
     * hashCode handle a null in each of them.
     */
    public ConnectionRequestSection(String requestId, int title, ConnectionStatus status, String message, boolean isLoading) {
        this.requestId = requestId;
        this.title = title;
        this.status = status;
        this.message = message;
        this.isLoading = isLoading;
    }

    /**
     * Defaults constructor: mask bit 2 puts in R.string.default_title, bit 4
     * ConnectionStatus.CONFIRMED, and bit 16 false for loading. Bits 1 and 8 have no default, so
     * requestId and message are always taken as passed.
     */
    public /* synthetic */ ConnectionRequestSection(String requestId, int title, ConnectionStatus status, String message, boolean isLoading, int mask, DefaultConstructorMarker marker) {
        this(requestId, (mask & 2) != 0 ? R.string.default_title : title, (mask & 4) != 0 ? ConnectionStatus.CONFIRMED : status, message, (mask & 16) != 0 ? false : isLoading);
    }

    /**
     * Each set mask bit keeps the original's field instead of the passed value: 1 requestId, 2
     * title, 4 status, 8 message, 16 isLoading. For example, mask 29 (1+4+8+16) keeps everything
     * except title, giving the same request with a new title.
     */
    public static /* synthetic */ ConnectionRequestSection copy$default(ConnectionRequestSection connectionRequestSection, String requestId, int title, ConnectionStatus status, String message, boolean isLoading, int mask, Object unused) {
        if ((mask & 1) != 0) {
            requestId = connectionRequestSection.requestId;
        }
        if ((mask & 2) != 0) {
            title = connectionRequestSection.title;
        }
        if ((mask & 4) != 0) {
            status = connectionRequestSection.status;
        }
        if ((mask & 8) != 0) {
            message = connectionRequestSection.message;
        }
        if ((mask & 16) != 0) {
            isLoading = connectionRequestSection.isLoading;
        }
        return connectionRequestSection.copy(requestId, title, status, message, isLoading);
    }

    @Override
    public String getId() {
        // The title resource int is turned into text, so title 7 gives "7". Two sections with the
        // same title therefore share an id whatever their request ids are.
        return String.valueOf(this.title);
    }

    @Override // net.pelvevik.androidcolocator.userprofile.Card
    public int getViewType() {
        return this.viewType;
    }

    public final ConnectionRequestSection copy(String requestId, int title, ConnectionStatus status, String message, boolean isLoading) {
        return new ConnectionRequestSection(requestId, title, status, message, isLoading);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionRequestSection)) {
            return false;
        }
        ConnectionRequestSection connectionRequestSection = (ConnectionRequestSection) other;
        // status is compared by reference, so two sections match only when they hold the very same
        // ConnectionStatus object.
        if (!Intrinsics.areEqual(this.requestId, connectionRequestSection.requestId) || this.title != connectionRequestSection.title || this.status != connectionRequestSection.status || !Intrinsics.areEqual(this.message, connectionRequestSection.message) || this.isLoading != connectionRequestSection.isLoading) {
            return false;
        }
        return true;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final ConnectionStatus getStatus() {
        return this.status;
    }

    public final int getTitle() {
        return this.title;
    }

    public int hashCode() {
        String requestId = this.requestId;
        ConnectionStatus status = this.status;
        // Fields are folded in constructor order with multiplier 31, and the int title is added as
        // it is. With every nullable field null, title 5 and loading false: (0*31+5)*31 = 155,
        // 155*31 = 4805, then (4805+0)*31+0 = 148955.
        int result = (((((requestId == null ? 0 : requestId.hashCode()) * 31) + this.title) * 31) + (status == null ? 0 : status.hashCode())) * 31;
        String message = this.message;
        return ((result + (message != null ? message.hashCode() : 0)) * 31) + (this.isLoading ? 1 : 0);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public String toString() {
        return "ConnectionRequestSection(requestId=" + this.requestId + ", title=" + this.title + ", status=" + this.status + ", message=" + this.message + ", isLoading=" + this.isLoading + ")";
    }
}
