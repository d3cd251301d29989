// Stand-in for the proximity SDK's outgoing message types (vendor repo, not served): the Message.what
// codes of the payloads queued for the server.
package net.pelvevik.androidcolocator.utils;

public enum OutgoingMessageType {
    LOCATION(1),
    BLUETOOTH(2),
    IBEACON(3),
    WIFI(4),
    WIFI_RTT(5),
    USER_LOCATION(6),
    EDDYSTONE(7),
    STEP(8),
    ALIAS(9),
    LOCATION_REQUEST(10),
    CONTACT(11);

    public final int code;

    OutgoingMessageType(int code) {
        this.code = code;
    }

    /** Throws IllegalArgumentException for a code no type has. */
    public static OutgoingMessageType fromCode(int code) {
        for (OutgoingMessageType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown message type " + code);
    }
}
