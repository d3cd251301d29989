/*
 * Holds one chatroom entry of the EventView2 family as an immutable value made of an identifier,
 * display name, colour integer, optional icon and a list of channel names. The constructor throws
 * on a null viewId, name or channels list, while icon may be null. equals, hashCode and toString
 * all cover the same five fields.
 */
package net.pelvevik.androidcolocator.forms.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatroomView extends EventView2 {
    private final String viewId;
    private final String name;
    private final int color;
    private final String icon;
    private final List<String> channels;

    public ChatroomView(String viewId, String name, int color, String icon, List<String> channels) {
        super(null);
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.viewId = viewId;
        this.name = name;
        this.color = color;
        this.icon = icon;
        this.channels = channels;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getViewId() {
        return this.viewId;
    }

    /**
     * Compares through the getters and then the channel lists; Intrinsics.areEqual treats two null
     * icons as equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatroomView)) {
            return false;
        }
        ChatroomView chatroomView = (ChatroomView) other;
        if (!Intrinsics.areEqual(getViewId(), chatroomView.getViewId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), chatroomView.getName())) {
            return false;
        }
        if (getColor() != chatroomView.getColor()) {
            return false;
        }
        if (!Intrinsics.areEqual(getIcon(), chatroomView.getIcon())) {
            return false;
        }
        // List equality compares channel names in order, so the same names in a different order
        // make two views unequal.
        return Intrinsics.areEqual(this.channels, chatroomView.channels);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, counting a null icon as 0; the channels list
        // adds its own order-dependent hash.
        return (((((((getViewId().hashCode() * 31) + getName().hashCode()) * 31) + getColor()) * 31) + (getIcon() == null ? 0 : getIcon().hashCode())) * 31) + this.channels.hashCode();
    }

    @Override
    public String toString() {
        return "ChatroomView(viewId=" + getViewId() + ", name=" + getName() + ", color=" + getColor() + ", icon=" + getIcon() + ", channels=" + this.channels + ')';
    }
}
