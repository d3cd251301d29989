package com.dravono.apps.feature.chat.chatroom.mappers.system;

import net.pelvevik.androidcolocator.chat.m;

/**
 * Each type pairs its string value with a resource holder; the three user events each carry three
 * string ids, while CHANNEL_CLOSE carries a single id.
 */
public enum SystemMessageType {
    USER_ADDED("user_added", new net.pelvevik.androidcolocator.ud.b.a(m.A, m.z, m.B)),
    USER_REMOVED("user_removed", new net.pelvevik.androidcolocator.ud.b.a(m.H, m.G, m.I)),
    USER_LEAVE("user_leave", new net.pelvevik.androidcolocator.ud.b.a(m.E, m.D, m.F)),
    CHANNEL_CLOSE("channel_close", new net.pelvevik.androidcolocator.ud.b.b_2(m.C));

    private final String value;
    private final net.pelvevik.androidcolocator.ud.b resources;

    SystemMessageType(String value, net.pelvevik.androidcolocator.ud.b resources) {
        this.value = value;
        this.resources = resources;
    }

    public final net.pelvevik.androidcolocator.ud.b getResources() {
        return resources;
    }

    public final String getValue() {
        return value;
    }
}
