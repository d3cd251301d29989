/*
 * An image message: a MessageInfo plus a non-null image URL, with every MessageProperties getter
 * reading through to the info. withInfo swaps the info and keeps the URL by calling the static
 * copy$default. That method fills masked arguments from the current instance before copy builds a
 * new object. Equality and hash cover both fields, so two messages with the same id but different
 * status or reactions are not equal.
 */
package net.pelvevik.androidcolocator.messages;

import java.util.List;

import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMessage extends AbstractMessage {
    private final MessageInfo info;
    private final String imageUrl;

    public ImageMessage(MessageInfo info, String imageUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.info = info;
        this.imageUrl = imageUrl;
    }

    public final ImageMessage copy(MessageInfo info, String imageUrl) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        return new ImageMessage(info, imageUrl);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public AbstractMessage withInfo(MessageInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // Mask 2 keeps the current imageUrl in place of the null passed here; bit 1 is clear, so
        // the new info is taken.
        return copy$default(this, info, null, 2, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageMessage)) {
            return false;
        }
        ImageMessage imageMessage = (ImageMessage) other;
        // The info comparison includes status, position and reactions, not just the id.
        return Intrinsics.areEqual(this.info, imageMessage.info) &&
                Intrinsics.areEqual(this.imageUrl, imageMessage.imageUrl);
    }

    @Override
    public Profile getSender() {
        return this.info.getSender();
    }

    @Override
    public String getId() {
        return this.info.getId();
    }

    @Override
    public int hashCode() {
        int result = this.info.hashCode();
        // Combines the same two fields equals compares, so equal messages hash alike; int overflow
        // simply wraps.
        return result * 31 + this.imageUrl.hashCode();
    }

    @Override
    public MessageStatus getStatus() {
        return this.info.getStatus();
    }

    @Override
    public Reaction getMyReaction() {
        return this.info.getMyReaction();
    }

    @Override
    public List<Reaction> getReactions() {
        return this.info.getReactions();
    }

    @Override
    public ZonedDateTime getDate() {
        return this.info.getDate();
    }

    @Override
    public MessagePosition getPosition() {
        return this.info.getPosition();
    }

    @Override
    public String toString() {
        return "ImageMessage(info=" + this.info + ", imageUrl=" + this.imageUrl + ")";
    }

    /**
     * Bit 1 keeps the current info and bit 2 keeps the current imageUrl. marker is ignored.
     */
    public static ImageMessage copy$default(ImageMessage imageMessage, MessageInfo messageInfo, String imageUrl, int mask, Object marker) {
        if ((mask & 1) != 0) {
            messageInfo = imageMessage.info;
        }
        if ((mask & 2) != 0) {
            imageUrl = imageMessage.imageUrl;
        }
        // copy re-checks both values, so a null left in an argument whose bit is clear fails
        // there.
        return imageMessage.copy(messageInfo, imageUrl);
    }

}
