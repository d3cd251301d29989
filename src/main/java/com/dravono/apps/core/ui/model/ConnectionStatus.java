package com.dravono.apps.core.ui.model;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.coreapi.fragment.UserInfo;

import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * How a person stands towards the user: not connected, a request sent (PENDING) or received
 * (INVITED), confirmed or connected, the user themself, or a scanned contact record.
 */
public enum ConnectionStatus {
    NOT_CONNECTED(R.string.connection_status_not_connected, R.color.status_icon_default),
    PENDING(R.string.connection_status_pending, R.color.status_sent),
    INVITED(R.string.connection_status_invited, R.color.status_sent),
    CONFIRMED(R.string.connection_status_confirmed, R.color.status_confirmed),
    CONNECTED(R.string.connection_status_connected, R.color.status_confirmed),
    SELF(R.string.connection_status_self, R.color.status_icon_default),
    RECORD(R.string.connection_status_record, R.color.status_icon_muted);

    private final int textRes;
    private final int colorRes;

    ConnectionStatus(int textRes, int colorRes) {
        this.textRes = textRes;
        this.colorRes = colorRes;
    }

    /** The label shown for this status. */
    public final int getTextRes() {
        return textRes;
    }

    /** The colour of the label's background. */
    public final int getColorRes() {
        return colorRes;
    }

    /** The icon shown beside a person with this status. */
    public final int getIconRes() {
        switch (this) {
            case CONFIRMED:
            case CONNECTED:
                return R.drawable.ic_icon_connected;
            case PENDING:
            case INVITED:
                return R.drawable.ic_check_small;
            default:
                return R.drawable.ic_connect;
        }
    }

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
