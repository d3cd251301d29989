/*
 * Snapshot posted by ConversationsViewModel: the rooms to show, a refreshing flag and an error
 * message. It does not override equals, so two states with the same content are still distinct
 * objects to any comparison.
 */
package com.dravono.apps.android.ui.conversation.list;

import java.util.List;

import net.pelvevik.androidcolocator.base.ViewState;

/**
 * The chat rooms of a view, whether they are being refreshed, and the last error.
 */
public final class ConversationsState implements ViewState {
    private final List<Conversation> items;
    private final boolean isRefreshing;
    private final String errorMessage;

    public ConversationsState(List<Conversation> items, boolean isRefreshing, String errorMessage) {
        this.items = items;
        this.isRefreshing = isRefreshing;
        this.errorMessage = errorMessage;
    }

    public final List<Conversation> getItems() {
        return this.items;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public String getErrorMessage() {
        return this.errorMessage;
    }
}
