/*
 * Builds a poll message whose only content is the raw body text, and declines when there is no
 * text.
 */
package net.pelvevik.androidcolocator.message;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.PollMessage;

public final class PollMessageCreator {
    public final PollMessage createPollMessage(String body, MessageInfo info) {
        boolean isEmpty;
        PollMessage pollMessage = null;
        Intrinsics.checkNotNullParameter(info, "info");
        // Both null and "" count as empty and give null. Any other body, even a single space,
        // builds a message.
        if (body != null && body.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (!isEmpty) {
            pollMessage = new PollMessage(info, body);
        }
        return pollMessage;
    }
}
