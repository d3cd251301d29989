package com.dravono.apps.feature.chat.chatroom.mappers.system;

import android.content.res.Resources;

import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.data.SessionManager;

import java.util.List;
import java.util.Objects;

import net.pelvevik.androidcolocator.chat.m;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.k;

public final class SystemMessageTextMapper {
    private final SessionManager sessionManager;
    private final Resources resources;

    public SystemMessageTextMapper(SessionManager sessionManager, Resources resources) {
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    /**
     * Joins every attachment's name with the padded separator string; the current user appears as
     * the m.t string instead of a display name.
     */
    private String createTextUsingDisplayNames(List<MessageFragment.AsExternalMessageAttachment> attachments) {
        // Shows "you" for the current user and the display name for everyone else
        final class DisplayNameTransform extends k<CharSequence>
                implements l<MessageFragment.AsExternalMessageAttachment, CharSequence> {
            DisplayNameTransform() {
                super(1);
            }

            @Override
            public final CharSequence invoke(MessageFragment.AsExternalMessageAttachment attachment) {
                // Compares by user id, so any attachment for the signed-in user shows the m.t
                // string, wherever it sits in the list.
                if (Objects.equals(attachment.getUserId(), sessionManager.getSelfId())) {
                    return resources.getString(m.t);
                }
                String displayName = attachment.getDisplayName();
                // A missing display name becomes an empty entry rather than the text "null".
                return displayName == null ? "" : displayName;
            }
        }
        return net.pelvevik.androidcolocator.dk.k.Z(attachments, " " + resources.getString(m.i) + " ", null, null,
                0, null, new DisplayNameTransform(), 30, null);
    }

    /**
     * For three-id resources the id is chosen by list size first, then by self-presence; for the
     * single-id holder the list is ignored. Any other subtype reaches the throw.
     */
    public final String describeAttachments(net.pelvevik.androidcolocator.ud.b typeResources,
            List<MessageFragment.AsExternalMessageAttachment> attachments) {
        if (typeResources instanceof net.pelvevik.androidcolocator.ud.b.a) {
            net.pelvevik.androidcolocator.ud.b.a multipleResources =
                    (net.pelvevik.androidcolocator.ud.b.a) typeResources;
            boolean myselfOnTheList = false;
            for (MessageFragment.AsExternalMessageAttachment attachment : attachments) {
                if (Objects.equals(attachment.getUserId(), sessionManager.getSelfId())) {
                    myselfOnTheList = true;
                    break;
                }
            }
            // Size is checked before self-presence, so a list of two or more that includes the
            // current user still uses a() and shows that user as the m.t string.
            if (attachments.size() > 1) {
                return resources.getString(multipleResources.a(), createTextUsingDisplayNames(attachments));
            } else if (myselfOnTheList) {
                return resources.getString(multipleResources.c());
            } else {
                // Also reached for an empty list, which passes an empty joined string.
                return resources.getString(multipleResources.b(), createTextUsingDisplayNames(attachments));
            }
        }
        if (typeResources instanceof net.pelvevik.androidcolocator.ud.b.b_2) {
            return resources.getString(((net.pelvevik.androidcolocator.ud.b.b_2) typeResources).a());
        }
        throw new net.pelvevik.androidcolocator.ck.m();
    }
}
