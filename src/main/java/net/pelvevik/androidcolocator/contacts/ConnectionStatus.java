/*
 * Enumerates connection states and maps a UserInfo to one of them, taking the first flag that is
 * true in a fixed order.
 */
package net.pelvevik.androidcolocator.contacts;

import com.dravono.apps.android.coreapi.fragment.UserInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ConnectionStatus {
    NOT_CONNECTED,
    PENDING,
    INVITED,
    CONNECTED,
    SELF,
    RECORD;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns null when the info does not describe a user.
        public static final ConnectionStatus fromUserInfo(UserInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");

            // The checks run in a fixed order and the first true flag wins. A self user that also
            // reports connected maps to SELF, and one with both a received and a sent request maps
            // to INVITED. RECORD never comes from here.
            if (!info.isUser()) return null;
            if (info.isSelf()) return SELF;
            if (info.isConnected()) return CONNECTED;
            if (info.getHasReceivedRequest()) return INVITED;
            if (info.getHasSentRequest()) return PENDING;

            return NOT_CONNECTED;
        }
    }
}
