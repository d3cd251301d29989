package com.dravono.apps.feature.chat.chatroom.mappers.system;

import net.pelvevik.androidcolocator.chatmapper.StringResource;

import com.dravono.apps.android.confex.R;

import android.content.res.Resources;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.data.SessionManager;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SystemMessageTextMapper {
    private final SessionManager sessionManager;
    private final Resources resources;

    public SystemMessageTextMapper(SessionManager sessionManager, Resources resources) {
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    /**
     * Joins every attachment's name with the padded separator string; the current user appears as
     * the R.string.chat_m_t string instead of a display name.
     */
    private String createTextUsingDisplayNames(List<MessageFragment.AsExternalMessageAttachment> attachments) {
        // Shows "you" for the current user and the display name for everyone else
        final class DisplayNameTransform extends Lambda<CharSequence>
                implements Function1<MessageFragment.AsExternalMessageAttachment, CharSequence> {
            DisplayNameTransform() {
                super(1);
            }

            @Override
            public final CharSequence invoke(MessageFragment.AsExternalMessageAttachment attachment) {
                // Compares by user id, so any attachment for the signed-in user shows the R.string.chat_m_t
                // string, wherever it sits in the list.
                if (Objects.equals(attachment.getUserId(), sessionManager.getSelfId())) {
                    return resources.getString(R.string.chat_m_t);
                }
                String displayName = attachment.getDisplayName();
                // A missing display name becomes an empty entry rather than the text "null".
                return displayName == null ? "" : displayName;
            }
        }
        return kotlin.collections.CollectionsKt.joinToString(attachments, " " + resources.getString(R.string.chat_m_i) + " ", "", "",
                -1, "...", new DisplayNameTransform());
    }

    /**
     * For three-id resources the id is chosen by list size first, then by self-presence; for the
     * single-id holder the list is ignored. Any other subtype reaches the throw.
     */
    public final String describeAttachments(StringResource typeResources,
            List<MessageFragment.AsExternalMessageAttachment> attachments) {
        if (typeResources instanceof StringResource.MultipleResources) {
            StringResource.MultipleResources multipleResources =
                    (StringResource.MultipleResources) typeResources;
            boolean myselfOnTheList = false;
            for (MessageFragment.AsExternalMessageAttachment attachment : attachments) {
                if (Objects.equals(attachment.getUserId(), sessionManager.getSelfId())) {
                    myselfOnTheList = true;
                    break;
                }
            }
            // Size is checked before self-presence, so a list of two or more that includes the
            // current user still uses getPlural() and shows that user as the R.string.chat_m_t string.
            if (attachments.size() > 1) {
                return resources.getString(multipleResources.getPlural(), createTextUsingDisplayNames(attachments));
            } else if (myselfOnTheList) {
                return resources.getString(multipleResources.getYouStringRes());
            } else {
                // Also reached for an empty list, which passes an empty joined string.
                return resources.getString(multipleResources.getSingularStringRes(), createTextUsingDisplayNames(attachments));
            }
        }
        if (typeResources instanceof StringResource.SingleResource) {
            return resources.getString(((StringResource.SingleResource) typeResources).getSingleStringRes());
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
