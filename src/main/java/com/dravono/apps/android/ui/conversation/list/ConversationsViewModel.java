/*
 * Loads the rooms of one view each time onAction is called, after setViewId has chosen the view.
 * Each load posts a refreshing state that holds the rooms already shown, then queries the chat
 * repository on the IO scheduler and maps the channels to Conversation rows. It finally posts
 * either the new list or an error that keeps the old list.
 */
package com.dravono.apps.android.ui.conversation.list;

import com.dravono.apps.android.chatapi.PublicChannelsQuery;
import com.dravono.apps.android.chatapi.fragment.ChannelFragment;
import com.dravono.apps.android.chatapi.type.ExternalLinkInput;
import com.dravono.apps.android.chatapi.type.ExternalLinkType;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ActionCallback;
import net.pelvevik.androidcolocator.logging.Logger;

/**
 * Loads the public chat rooms linked to one chat-room view of an event.
 */
public final class ConversationsViewModel extends BaseEventViewModel<ConversationsState> implements ActionCallback {
    private final ChatRepository chatsRepository;
    private String viewId;

    public ConversationsViewModel(ChatRepository chatsRepository) {
        Intrinsics.checkNotNullParameter(chatsRepository, "chatsRepository");
        this.chatsRepository = chatsRepository;
    }

    public final void setViewId(String viewId) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        this.viewId = viewId;
    }

    private List<Conversation> currentItems() {
        // Before any state exists the list is empty, so the first load shows no rooms while it
        // refreshes.
        return hasState() ? getState().getItems() : CollectionsKt.<Conversation>emptyList();
    }

    /**
     * Reloads the rooms; the ones shown stay while the new list loads and when it fails.
     */
    @Override
    public void onAction() {
        // Nothing happens until setViewId has run.
        if (this.viewId == null) {
            return;
        }
        postState(new ConversationsState(currentItems(), true, null), null);
        // map comes after subscribeOn, so the conversion also runs on the IO scheduler, off the
        // calling thread.
        trackDisposable(this.chatsRepository.getConversations(null, new ExternalLinkInput(this.viewId, ExternalLinkType.VIEW))
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .map(ConversationsViewModel::toConversations)
                .subscribe(items -> postState(new ConversationsState(items, false, null), null),
                        error -> {
                            Logger.error(error, "Error fetching chat rooms");
                            // currentItems is read when the error arrives, so the rooms from the
                            // last successful load stay on screen.
                            postState(new ConversationsState(currentItems(), false, getExceptionHandler().messageFor(error)), null);
                        }));
    }

    private static List<Conversation> toConversations(PublicChannelsQuery.Data data) {
        List<Conversation> conversations = new ArrayList<>(data.getPublicChannels().size());
        for (PublicChannelsQuery.PublicChannel publicChannel : data.getPublicChannels()) {
            ChannelFragment channel = publicChannel.getChannel().getFragments().getChannelFragment();
            PublicChannelsQuery.ChannelUser channelUser = publicChannel.getChannelUser();
            // A channel without a channel user counts as 0 unread. For example, two channels where
            // only the second lacks one give the unread counts n and 0, in the server's order.
            conversations.add(new Conversation(channel.getId(), channel.getName(), channel.getDescription(), channel.getImageUrl(),
                    channel.getChannelUserCount(), channelUser == null ? 0 : channelUser.getNotSeenMessageCount(), publicChannel.getJoined()));
        }
        return conversations;
    }
}
