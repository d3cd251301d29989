/*
 * CallRoom holding only a non-null id and a flag for whether the room has ended. It is compared
 * and hashed by both values.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class NotJoinedCallRoom extends CallRoom {
    private final String id;
    private final boolean hasEnded;

    /**
     * A null id fails the not-null check before any field is set.
     */
    public NotJoinedCallRoom(String id, boolean hasEnded) {
        super(null);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.hasEnded = hasEnded;
    }

    @Override
    public boolean getHasEnded() {
        return this.hasEnded;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotJoinedCallRoom)) {
            return false;
        }
        NotJoinedCallRoom notJoinedCallRoom = (NotJoinedCallRoom) other;
        return Intrinsics.areEqual(getId(), notJoinedCallRoom.getId()) && getHasEnded() == notJoinedCallRoom.getHasEnded();
    }

    public int hashCode() {
        // hasEnded adds 1 or 0 to the id hash times 31, so rooms with the same id but different
        // hasEnded hash exactly one apart.
        return (getId().hashCode() * 31) + (getHasEnded() ? 1 : 0);
    }

    public String toString() {
        return "NotJoinedCallRoom(id=" + getId() + ", hasEnded=" + getHasEnded() + ")";
    }
}
