/*
 * Represents a connected session user as a ParticipantItem. Its id is the connection's id and its
 * display name comes from the supplied participant. Both values are read once in the constructor,
 * so a later change to the participant's name is not reflected. Equality and hashing use only the
 * connection and the participant; comparing the remaining displayed properties is left to
 * ParticipantItem.isContentEqual.
 */
package net.pelvevik.androidcolocator.participants;

import com.opentok.android.Connection;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the model data object for the connected users.
 */
public final class ConnectionItem extends ParticipantItem {
    private final Connection connection;
    private final Participant participant;
    private final String connectionId;
    private final String name;
    private boolean video;
    private boolean audio;
    private boolean screenShare;
    private boolean speaking;

    public ConnectionItem(Connection connection, Participant participant) {
        super(null);
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.connection = connection;
        this.participant = participant;

        // The id must be non-null: a connection without an id fails here, at construction, rather
        // than later during list diffing.
        connectionId = connection.getConnectionId();
        Intrinsics.checkNotNullExpressionValue(connectionId, "connection.connectionId");

        name = getParticipant().getName();
    }

    @Override
    public boolean hasAudio() {
        return audio;
    }

    @Override
    public boolean hasVideo() {
        return video;
    }

    @Override
    public boolean isScreenShare() {
        return screenShare;
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(connection, ((ConnectionItem) other).connection)) {
            return false;
        }
        return Intrinsics.areEqual(getParticipant(), ((ConnectionItem) other).getParticipant());
    }

    @Override
    public String getId() {
        return connectionId;
    }

    @Override
    public String getName() {
        return name;
    }

    public int hashCode() {
        // Standard two-field hash: 31 times the connection hash plus the participant hash,
        // consistent with equals.
        return (31 * connection.hashCode()) + getParticipant().hashCode();
    }

    public Participant getParticipant() {
        return participant;
    }

    public String toString() {
        return "ConnectionItem(connection=" + connection + ", participant=" + getParticipant() + ')';
    }
}
