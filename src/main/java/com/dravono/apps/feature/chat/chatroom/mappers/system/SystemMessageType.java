/*
 * Gives each system-message kind its string value and the StringResource that
 * SystemMessageTextMapper.describeAttachments branches on, which is either a three-resource
 * MultipleResources or a SingleResource.
 */
package com.dravono.apps.feature.chat.chatroom.mappers.system;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.chatmapper.StringResource;


public enum SystemMessageType {
    USER_ADDED("user_added", new StringResource.MultipleResources(R.string.chat_m_A, R.string.chat_m_z, R.string.chat_m_B)),
    USER_REMOVED("user_removed", new StringResource.MultipleResources(R.string.chat_m_H, R.string.chat_m_G, R.string.chat_m_I)),
    USER_LEAVE("user_leave", new StringResource.MultipleResources(R.string.chat_m_E, R.string.chat_m_D, R.string.chat_m_F)),
    /**
     * As a SingleResource, this kind makes describeAttachments return one fixed string and ignore
     * the attachments list.
     */
    CHANNEL_CLOSE("channel_close", new StringResource.SingleResource(R.string.chat_m_C));

    private final String value;
    private final StringResource resources;

    SystemMessageType(String value, StringResource resources) {
        this.value = value;
        this.resources = resources;
    }

    public final StringResource getResources() {
        return resources;
    }

    public final String getValue() {
        return value;
    }
}
