/*
 * Immutable pair of a Message and the ChangeType applied to it, both required to be non-null.
 * Equality compares the message with equals and the type by identity. The hash is the message hash
 * times 31 plus the type hash, so two updates carrying equal messages and the same type behave as
 * one key in sets and maps.
 */
package net.pelvevik.androidcolocator.messages;

import kotlin.jvm.internal.Intrinsics;

public final class MessageUpdate {
    private final Message message;
    private final ChangeType type;

    public MessageUpdate(Message message, ChangeType type) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        this.message = message;
        this.type = type;
    }

    public final Message getMessage() {
        return this.message;
    }

    public final ChangeType getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageUpdate)) {
            return false;
        }
        MessageUpdate messageUpdate = (MessageUpdate) other;
        return Intrinsics.areEqual(this.message, messageUpdate.message) && this.type == messageUpdate.type;
    }

    public int hashCode() {
        return (this.message.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        return "MessageUpdate(message=" + this.message + ", type=" + this.type + ")";
    }
}
