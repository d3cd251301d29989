/*
 * Abstract base for every entry in the questions list; subclasses reach its private constructor by
 * passing null to the public marker overload.
 */
package net.pelvevik.androidcolocator.questions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChatListItem {

    private ChatListItem() {
    }

    public ChatListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
