/*
 * Lists the six message kinds the factory handles, each tied to the name that appears in a
 * fragment's type field, and finds the kind for a given name. The lookup is an exact,
 * case-sensitive linear scan in declaration order.
 */
package net.pelvevik.androidcolocator.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MessageType {
    QUESTION("question"),
    FORM_1("form"),
    FORM_2("poll"),
    SYSTEM("system"),
    TYPE_REGULAR("regular"),
    VIDEO_CALL_ROOM("video_call_room");

    /**
     * Holds the name lookup, reached as MessageType.Companion.fromTypeName.
     */
    public static final MessageTypeCompanion Companion = new MessageTypeCompanion(null);
    private final String typeName;

    private MessageType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Gives the lookup the wire name of a constant.
     */
    public static final String getTypeName(MessageType messageType) {
        return messageType.typeName;
    }

    public static final class MessageTypeCompanion {
        private MessageTypeCompanion() {
        }

        public MessageTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns null when no type has the given name
        public final MessageType fromTypeName(String value) {
            Object result;
            // A null name throws here instead of returning null.
            Intrinsics.checkNotNullParameter(value, "value");
            MessageType[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    result = null;
                    break;
                }
                Object item = values[i];
                MessageType type = (MessageType) item;
                // Matching is exact: "poll" yields FORM_2, while "Poll" or " poll" matches nothing
                // and gives null.
                if (Intrinsics.areEqual(value, MessageType.getTypeName(type))) {
                    result = item;
                    break;
                } else {
                    i++;
                }
            }
            return (MessageType) result;
        }
    }
}
