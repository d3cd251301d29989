package com.dravono.apps.core.ui.model;

import com.dravono.apps.android.coreapi.fragment.UserInfo;

import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * How a person stands towards the user: not connected, a request sent (PENDING) or received
 * (INVITED), confirmed or connected, the user themself, or a scanned contact record.
 */
public enum ConnectionStatus {
    NOT_CONNECTED,
    PENDING,
    INVITED,
    CONFIRMED,
    CONNECTED,
    SELF,
    RECORD;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads a status stored under its name; any other text, or null, gives null.
         */
        public ConnectionStatus fromValue(String value) {
            if (value == null) {
                return null;
            }
            for (ConnectionStatus status : values()) {
                if (status.name().equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return null;
        }

        public ConnectionStatus fromString(String value) {
            return fromValue(value);
        }

        public ConnectionStatus fromConnectionStatus(ConnectionStatus status) {
            return status;
        }

        public ConnectionStatus fromUserInfo(UserInfo userInfo) {
            return PersonMappers.toConnectionStatus(userInfo);
        }
    }
}
