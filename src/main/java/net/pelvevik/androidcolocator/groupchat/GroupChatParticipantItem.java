/*
 * A list row for one chat member, carrying the member's profile, whether that member is a
 * moderator, and whether the current user is a moderator. The view holder uses isModerator to add
 * a badge to the name and isSelfUserModerator to show the "more" button. Value equality over all
 * three fields lets rows be compared.
 */
package net.pelvevik.androidcolocator.groupchat;

import net.pelvevik.androidcolocator.messages.Profile;
import kotlin.jvm.internal.Intrinsics;

public final class GroupChatParticipantItem extends GroupChatListItem {

    private final Profile participant;
    private final boolean isModerator;
    private final boolean isSelfUserModerator;

    public GroupChatParticipantItem(final Profile participant,
                                    final boolean isModerator,
                                    final boolean isSelfUserModerator) {
        super(null);
        // Rejecting a null profile here lets hashCode call participant.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(participant, "participant");

        this.participant = participant;
        this.isModerator = isModerator;
        this.isSelfUserModerator = isSelfUserModerator;
    }

    public Profile getParticipant() {
        return this.participant;
    }

    public boolean isModerator() {
        return this.isModerator;
    }

    public boolean isSelfUserModerator() {
        return this.isSelfUserModerator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GroupChatParticipantItem)) {
            return false;
        } else {
            GroupChatParticipantItem other = (GroupChatParticipantItem)o;
            if (!Intrinsics.areEqual(this.participant, other.participant)) {
                return false;
            } else if (this.isModerator != other.isModerator) {
                return false;
            } else {
                return this.isSelfUserModerator == other.isSelfUserModerator;
            }
        }
    }

    @Override
    public int hashCode() {

        int result = this.participant.hashCode();
        int moderatorHash = this.isModerator ? 1 : 0;

        // For example, profile hash p, moderator true and self-moderator false give (p*31+1)*31+0.
        result = (result * 31 + moderatorHash) * 31;
        int selfUserModeratorHash = this.isSelfUserModerator ? 1 : 0;

        return result + selfUserModeratorHash;
    }

    @Override
    public String toString() {
        // Log output starts with "ParticipantExtended", not with the class name, so search for
        // that prefix.
        return "ParticipantExtended(participant=" + this.participant + ", isModerator=" + this.isModerator + ", isSelfUserModerator=" + this.isSelfUserModerator + ')';
    }
}
