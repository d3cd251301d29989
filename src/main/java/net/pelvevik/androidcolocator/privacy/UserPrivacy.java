package net.pelvevik.androidcolocator.privacy;

import com.dravono.apps.data.model.SelfUser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The privacy choices of the signed-in user, read from the self user: for now only whether the
 * online presence is hidden from other attendees.
 */
public final class UserPrivacy {
    public static final Companion Companion = new Companion(null);

    private final boolean hidden;

    public UserPrivacy(boolean hidden) {
        this.hidden = hidden;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UserPrivacy fromUser(SelfUser user) {
            Intrinsics.checkNotNullParameter(user, "user");
            return new UserPrivacy(user.getHidePresenceStatus());
        }
    }
}
