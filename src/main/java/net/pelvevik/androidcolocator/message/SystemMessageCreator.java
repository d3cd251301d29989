/*
 * Turns a system message's attachments into one SystemMessage whose body has one line of text per
 * supported event kind. Only external-message attachments are kept. They are grouped by type name,
 * and then the injected text mapper describes the group for user added, user removed, user leave
 * and channel close, in that order. The mapper is set once at construction and is the only state.
 * Descriptions are joined with newlines, and the message takes the info's id and date with
 * position SINGLE.
 */
package net.pelvevik.androidcolocator.message;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageTextMapper;
import com.dravono.apps.feature.chat.chatroom.mappers.system.SystemMessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.MessageInfo;
import net.pelvevik.androidcolocator.messages.MessagePosition;
import net.pelvevik.androidcolocator.messages.SystemMessage;

public final class SystemMessageCreator {
    /**
     * Turns a group of attachments plus a system type's resources into display text. A null result
     * is left out of the body.
     */
    private final SystemMessageTextMapper attachmentToTypeConverter;

    public SystemMessageCreator(SystemMessageTextMapper attachmentToTypeConverter) {
        Intrinsics.checkNotNullParameter(attachmentToTypeConverter, "attachmentToTypeConverter");
        this.attachmentToTypeConverter = attachmentToTypeConverter;
    }

    public final SystemMessage createSystemMessage(MessageInfo info, List<MessageFragment.Attachment> attachments) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        ArrayList systemAttachments = new ArrayList();
        // Attachments with no external-message view are dropped here and never reach the mapper.
        for (MessageFragment.Attachment attachmentItem : attachments) {
            MessageFragment.AsExternalMessageAttachment attachment = attachmentItem.getAsExternalMessageAttachment();
            if (attachment != null) {
                systemAttachments.add(attachment);
            }
        }
        SystemMessage systemMessage = null;
        // An empty attachment list returns null without calling the mapper.
        if (!attachments.isEmpty()) {
            // Group the external attachments by their type
            Map attachmentsByType = new LinkedHashMap();
            Iterator attachmentIterator = systemAttachments.iterator();
            while (attachmentIterator.hasNext()) {
                Object element = attachmentIterator.next();
                MessageFragment.AsExternalMessageAttachment externalAttachment = (MessageFragment.AsExternalMessageAttachment) element;
                // Attachments with the same type name go into one list in input order; for
                // example, inputs typed x, y, x give x → [first, third] and y → [second].
                String type = externalAttachment.getType();
                Object group = attachmentsByType.get(type);
                if (group == null) {
                    ArrayList newGroup = new ArrayList();
                    group = newGroup;
                    attachmentsByType.put(type, newGroup);
                }
                List groupList = (List) group;
                groupList.add(element);
            }
            // Only these four types produce text, in this fixed order, regardless of input order.
            // Groups whose name matches none of their values are ignored, and a type with no group
            // is skipped without calling the mapper.
            Iterable<SystemMessageType> supportedTypes = CollectionsKt.listOf(new SystemMessageType[]{SystemMessageType.USER_ADDED, SystemMessageType.USER_REMOVED, SystemMessageType.USER_LEAVE, SystemMessageType.CHANNEL_CLOSE});
            Collection descriptions = new ArrayList();
            Iterator typeIterator = supportedTypes.iterator();
            while (typeIterator.hasNext()) {
                SystemMessageType systemMessageType = (SystemMessageType) typeIterator.next();
                List<MessageFragment.AsExternalMessageAttachment> messageAttachments = (List) attachmentsByType.get(systemMessageType.getValue());
                // The group is looked up by the type's getValue string, so the map keys must equal
                // those values exactly.
                String description = messageAttachments == null ? null : this.attachmentToTypeConverter.describeAttachments(systemMessageType.getResources(), messageAttachments);
                if (description != null) {
                    descriptions.add(description);
                }
            }
            // The join uses "\n" with no prefix or suffix and a limit of -1 (no limit), so "..."
            // is never added. Descriptions A and B give "A\nB", and no descriptions give "".
            String body = CollectionsKt.joinToString((Iterable) descriptions, "\n", "", "", -1, "...", null);
            // Only the id and date are taken from info.
            systemMessage = new SystemMessage(info.getId(), info.getDate(), body, MessagePosition.SINGLE);
        }
        return systemMessage;
    }
}
