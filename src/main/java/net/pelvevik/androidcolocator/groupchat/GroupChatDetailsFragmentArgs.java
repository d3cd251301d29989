/*
 * Holds the single required channelId argument for the group chat details screen and rebuilds it
 * from an Android Bundle. The static fromBundle passes the call to the Companion, which checks
 * that the key is present and that its value is not null, and throws IllegalArgumentException in
 * either failing case. Equality, hashing and toString depend only on channelId, so two argument
 * objects for the same channel compare equal.
 */
package net.pelvevik.androidcolocator.groupchat;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupChatDetailsFragmentArgs {

    public static final GroupChatDetailsFragmentArgs.Companion Companion = new GroupChatDetailsFragmentArgs.Companion(null);
    private final String channelId;

    /**
     * Rejects a null channelId up front, which lets hashCode and getChannelId assume a non-null
     * value.
     */
    public GroupChatDetailsFragmentArgs(String channelId) {
        super();
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        this.channelId = channelId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    /**
     * Java-callable entry point that gives the same result as the Companion method, including its
     * exceptions.
     */
    public static final GroupChatDetailsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GroupChatDetailsFragmentArgs)) {
            return false;
        } else {
            GroupChatDetailsFragmentArgs other = (GroupChatDetailsFragmentArgs)o;
            if (!Intrinsics.areEqual(this.channelId, other.channelId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public String toString() {
        return "GroupChatDetailsFragmentArgs(channelId=" + this.channelId + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GroupChatDetailsFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.setClassLoader(GroupChatDetailsFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null are told apart and raise different messages.
            // For example, a bundle holding channelId=null reaches the non-null check, while an
            // empty bundle fails at once.
            if (bundle.containsKey("channelId")) {
                String channelId = bundle.getString("channelId");
                if (channelId != null) {
                    return new GroupChatDetailsFragmentArgs(channelId);
                } else {
                    throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
