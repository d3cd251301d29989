/*
 * Immutable link between a range, given by start and end indices, and the Profile it refers to. It
 * is compared and hashed by all three values.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class Mention {
    private final int endIndex;
    private final Profile profile;
    private final int startIndex;

    /**
     * Indices are stored as given; nothing here checks their order or range, only that profile is
     * non-null.
     */
    public Mention(int startIndex, int endIndex, Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.profile = profile;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final Profile getProfile() {
        return this.profile;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Mention)) {
            return false;
        }
        Mention mention = (Mention) other;
        if (this.startIndex != mention.startIndex) {
            return false;
        }
        if (this.endIndex != mention.endIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.profile, mention.profile);
    }

    public int hashCode() {
        // Example: startIndex 2 and endIndex 7 give (2*31 + 7)*31 = 2139, to which the profile's
        // hash is added.
        int rangeHash = ((this.startIndex * 31) + this.endIndex) * 31;
        return this.profile.hashCode() + rangeHash;
    }

    public String toString() {
        return "Mention(startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", profile=" + this.profile + ")";
    }
}
