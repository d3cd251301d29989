/*
 * Holds one account row as an immutable, serializable value: a participant Profile plus a
 * description, unread count, channel flag and current flag. The constructor reads id, name and
 * image URL from the profile once and caches them, so the getters never go back to the profile.
 * equals and hashCode use only the five constructor values. copy builds a fresh instance, and
 * copyWithDefaults uses a bit mask to choose, field by field, between the old value and a new one.
 */
package net.pelvevik.androidcolocator.accounts;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.Profile;

public final class Account implements Serializable {
    private final Profile participant;
    private final String description;
    private final int unreadCount;
    private final boolean hasChannels;
    private final boolean isCurrent;
    private final String id;
    private final String name;
    private final String imageUrl;

    /**
     * Both non-null checks run before any field is set. The derived id, name and imageUrl are
     * captured here, so they reflect the profile as it was when the account was built.
     */
    public Account(Profile participant, String description, int unreadCount, boolean hasChannels, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(description, "description");
        this.participant = participant;
        this.description = description;
        this.unreadCount = unreadCount;
        this.hasChannels = hasChannels;
        this.isCurrent = isCurrent;
        this.id = participant.getId();
        this.name = participant.getName();
        this.imageUrl = participant.getImage();
    }

    /**
     * Only mask bit 16 matters here: when it is set, isCurrent is forced to false whatever was
     * passed. For example, mask 16 with isCurrent true builds an account with isCurrent false. The
     * other bits and the marker are ignored.
     */
    public Account(Profile participant, String description, int unreadCount, boolean hasChannels, boolean isCurrent, int mask, DefaultConstructorMarker marker) {
        this(participant, description, unreadCount, hasChannels, (mask & 16) != 0 ? false : isCurrent);
    }

    /**
     * Each set mask bit keeps the existing value: 1 participant, 2 description, 4 unreadCount, 8
     * hasChannels, 16 isCurrent. For example, mask 30 (2+4+8+16) keeps everything except the
     * participant, which is taken from the argument. The marker is never read.
     */
    public static Account copyWithDefaults(Account account, Profile participant, String description, int unreadCount, boolean hasChannels, boolean isCurrent, int mask, Object marker) {
        return account.copy((mask & 1) != 0 ? account.participant : participant, (mask & 2) != 0 ? account.description : description, (mask & 4) != 0 ? account.unreadCount : unreadCount, (mask & 8) != 0 ? account.hasChannels : hasChannels, (mask & 16) != 0 ? account.isCurrent : isCurrent);
    }

    public final Account copy(Profile participant, String description, int unreadCount, boolean hasChannels, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(participant, "participant");
        Intrinsics.checkNotNullParameter(description, "description");
        return new Account(participant, description, unreadCount, hasChannels, isCurrent);
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getHasChannels() {
        return this.hasChannels;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Account)) {
            return false;
        }
        Account other = (Account) obj;
        if (!Intrinsics.areEqual(this.participant, other.participant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.unreadCount != other.unreadCount) {
            return false;
        }
        if (this.hasChannels != other.hasChannels) {
            return false;
        }
        return this.isCurrent == other.isCurrent;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final Profile getParticipant() {
        return this.participant;
    }

    @Override
    public int hashCode() {
        // Folds the same five values in the same order as equals, multiplying by 31 at each step
        // and counting booleans as 1 or 0. This keeps equal accounts on equal hashes.
        int hashCode = ((((this.participant.hashCode() * 31) + this.description.hashCode()) * 31) + this.unreadCount) * 31;
        int hasChannels = this.hasChannels ? 1 : 0;
        int i = (hashCode + hasChannels) * 31;
        int isCurrent = this.isCurrent ? 1 : 0;
        return i + isCurrent;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final boolean isCurrent() {
        return this.isCurrent;
    }

    public String toString() {
        return "Account(participant=" + this.participant + ", description=" + this.description + ", unreadCount=" + this.unreadCount + ", hasChannels=" + this.hasChannels + ", isCurrent=" + this.isCurrent + ')';
    }
}
