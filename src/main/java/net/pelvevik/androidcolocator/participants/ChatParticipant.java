/*
 * Wraps a chat Profile as a Participant, copying its name and image and deriving the avatar
 * initials once at construction. Equality and hashing look only at the wrapped profile, so two
 * wrappers around equal profiles are equal.
 */
package net.pelvevik.androidcolocator.participants;

import net.pelvevik.androidcolocator.messages.Profile;
import kotlin.jvm.internal.Intrinsics;

public final class ChatParticipant extends Participant {
    private final Profile participant;
    private final String name;
    private final String avatarText;
    private final String image;

    public ChatParticipant(Profile participant) {
        super(null);
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.name = participant.getName();
        // For example, a profile name of "Ada Lovelace" yields avatar text "AL"; see
        // NameInitialsKt for the splitting rules.
        this.avatarText = NameInitialsKt.getInitials(participant.getName());
        this.image = participant.getImage();
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatarText() {
        return avatarText;
    }

    public final Profile getParticipant() {
        return participant;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatParticipant)) {
            return false;
        }
        return Intrinsics.areEqual(this.participant, ((ChatParticipant) other).participant);
    }

    public int hashCode() {
        return this.participant.hashCode();
    }

    public String toString() {
        return "ChatParticipant(participant=" + this.participant + ')';
    }
}
