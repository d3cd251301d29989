/*
 * Value object describing one chat room: its id, kind, membership, planning id, the own profile
 * and the participant list. Whether a call can be offered is worked out once in the constructor
 * from the kind, the participants and the own profile, and is read through isCallAvailable.
 * equals, hashCode and toString cover the six constructor values but not the derived call flag.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.feature.chat.chatroom.ChatRoomKind;

import java.util.List;

import net.pelvevik.androidcolocator.messages.Exhibitor;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRoom {

    private final String id;

    private final ChatRoomKind type;

    private final boolean isMember;

    private final String planningId;

    private final Profile self;

    private final List<Profile> participants;

    /**
     * Derived rather than passed in, and excluded from equals and hashCode. This stays consistent
     * because the flag depends only on compared fields.
     */
    private final boolean callAvailable;

    public ChatRoom(String id, ChatRoomKind type, boolean isMember, String planningId, Profile self, List<? extends Profile> participants) {
        this.id = id;
        this.type = type;
        this.isMember = isMember;
        this.planningId = planningId;
        this.self = self;
        // Stored as given without a copy, so later changes to the caller's list show through
        // getParticipants and equality.
        this.participants = (List<Profile>) participants;
        boolean allUserParticipants;
        boolean callAvailable = false;

        // Outside live streams a call is offered when every participant is a user or the own profile is an exhibitor
        if (this.type != ChatRoomKind.LIVE_STREAM) {
            // Starts true, so an empty participant list counts as all users: a room that is not a
            // live stream and has nobody else in it offers a call. Live streams never do, whatever
            // the profiles.
            allUserParticipants = true;

            for (Profile participant : participants) {
                if (!(participant instanceof UserParticipant)) {
                    allUserParticipants = false;
                    break;
                }
            }

            // Example: participants [UserParticipant, Exhibitor] fail the user check, yet an
            // Exhibitor own profile still enables the call.
            if (allUserParticipants || this.self instanceof Exhibitor) {
                callAvailable = true;
            }
        }

        this.callAvailable = callAvailable;

     }

    public final String getId() {
        return this.id;
    }

    public final List<Profile> getParticipants() {
        return this.participants;
    }

    public final String getPlanningId() {
        return this.planningId;
    }

    public final boolean isCallAvailable() {
        return this.callAvailable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatRoom)) {
            return false;
        } else {
            ChatRoom otherChatRoom = (ChatRoom) other;
            if (!Intrinsics.areEqual(this.id, otherChatRoom.id)) {
                return false;
            } else if (this.type != otherChatRoom.type) {
                return false;
            } else if (this.isMember != otherChatRoom.isMember) {
                return false;
            } else if (!Intrinsics.areEqual(this.planningId, otherChatRoom.planningId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.self, otherChatRoom.self)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.participants, otherChatRoom.participants);
            }
        }
    }

    public int hashCode() {
        // Uses the same fields in the same order as equals, combined with the usual 31 multiplier.
        // The nullable planning id and own profile hash as 0 when absent.
        int result = this.id.hashCode() * 31 + this.type.hashCode();
        int memberHash = this.isMember ? 1 : 0;

        result = result * 31 + memberHash;
        result = result * 31 + (this.planningId == null ? 0 : this.planningId.hashCode());
        result = result * 31 + (this.self == null ? 0 : this.self.hashCode());
        result = result * 31 + this.participants.hashCode();

        return result;
    }

    public String toString() {
        return "ChatRoom(id=" + this.id + ", type=" + this.type + ", isMember=" + this.isMember + ", planningId=" + this.planningId + ", self=" + this.self + ", participants=" + this.participants + ")";
    }
}
