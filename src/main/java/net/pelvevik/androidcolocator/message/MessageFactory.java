/*
 * Turns a chat message fragment into one of the app's Message objects by reading the fragment's
 * type name and passing the inputs that kind needs to one of five creators. The creators are
 * injected once and kept for the factory's life, and createMessage keeps no state between calls.
 * Null comes back in two cases: the type name is unknown, which is logged, or the chosen creator
 * itself returns null, which is not logged.
 */
package net.pelvevik.androidcolocator.message;

import com.dravono.apps.android.chatapi.fragment.FileFragment;
import com.dravono.apps.android.chatapi.fragment.MessageFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.messages.CallRoom;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageInfo;

public final class MessageFactory {
    private final VideoMessageCreator videoMessageCreator;

    private final RegularMessageCreator regularMessageCreator;

    private final QuestionMessageCreator questionMessageCreator;

    private final PollMessageCreator pollMessageCreator;

    private final SystemMessageCreator systemMessageCreator;

    /**
     * Every creator must be non-null, so a missing dependency fails when the factory is built
     * rather than at the first message.
     */
    public MessageFactory(VideoMessageCreator videoMessageCreator, RegularMessageCreator regularMessageCreator, QuestionMessageCreator questionMessageCreator, PollMessageCreator pollMessageCreator, SystemMessageCreator systemMessageCreator) {
        Intrinsics.checkNotNullParameter(videoMessageCreator, "videoMessageCreator");
        Intrinsics.checkNotNullParameter(regularMessageCreator, "regularMessageCreator");
        Intrinsics.checkNotNullParameter(questionMessageCreator, "questionMessageCreator");
        Intrinsics.checkNotNullParameter(pollMessageCreator, "pollMessageCreator");
        Intrinsics.checkNotNullParameter(systemMessageCreator, "systemMessageCreator");
        this.videoMessageCreator = videoMessageCreator;
        this.regularMessageCreator = regularMessageCreator;
        this.questionMessageCreator = questionMessageCreator;
        this.pollMessageCreator = pollMessageCreator;
        this.systemMessageCreator = systemMessageCreator;
    }

    /**
     * callRoom, fileFragment and body may be null and are passed on unchecked, and each creator
     * decides what a null means; info, message and mentions are checked. Each branch forwards only
     * the inputs its kind uses, e.g. a fragment typed "poll" sends just body and info.
     */
    public final Message createMessage(CallRoom callRoom, MessageInfo info, FileFragment fileFragment, String body, MessageFragment message, List<Mention> mentions) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        MessageType messageType = MessageType.Companion.fromTypeName(message.getType());
        // An unknown type name yields null and falls through to the unsupported path
        if (messageType != null) {
            // Each of the six current constants returns from its case, so control goes past the
            // switch only for a null type or a constant that has no case.
            switch (messageType) {
                case QUESTION:
                    return this.questionMessageCreator.createQuestionMessage(body, message, info, mentions);
                // Both the "form" and "poll" names end up as poll messages.
                case FORM_1:
                case FORM_2:
                    return this.pollMessageCreator.createPollMessage(body, info);
                case SYSTEM:
                    // System messages are built from the fragment's attachments; body and mentions
                    // are ignored here.
                    return this.systemMessageCreator.createSystemMessage(info, message.getAttachments());
                case TYPE_REGULAR:
                    return this.regularMessageCreator.createRegularMessage(fileFragment, body, info, mentions);
                case VIDEO_CALL_ROOM:
                    return this.videoMessageCreator.createVideoMessage(callRoom, info);
            }
        }
        // The whole fragment is logged, not only its type name.
        Logger.log(Intrinsics.stringPlus("Unsupported type of message: ", message));
        return null;
    }
}
