package com.dravono.apps.feature.chat.chatroom.channel;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.chat.VideoCallRoomActivity;
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText;
import com.dravono.apps.feature.chat.chatroom.MessageMenuFragment;
import com.dravono.apps.feature.chat.video.VonageVideoActivity;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.channel.ChatRoomViewState;
import net.pelvevik.androidcolocator.channel.MessageAdapter;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import net.pelvevik.androidcolocator.chatroom.ChatRoomAdapter;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.CallRoom;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.NotJoinedCallRoom;
import net.pelvevik.androidcolocator.messages.PollMessage;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.messages.Reaction;
import net.pelvevik.androidcolocator.messages.VideoCallMessage;
import net.pelvevik.androidcolocator.messages.VonageCallRoom;
import net.pelvevik.androidcolocator.messages.WherebyCallRoom;
import net.pelvevik.androidcolocator.ui.PhotoPicker;

/**
 * The messages of one channel, newest at the bottom, with the field to write in it. Opened for a
 * channel by id, or for a user, in which case the channel with them is created on first load.
 */
public final class ChannelFragment extends PagingListFragment<ChatItem, ChatRoomViewState, ChannelPresenter>
        implements MessageAdapter.Callbacks, MessageMenuFragment.OnReactionCheckedListener {
    public static final Factory factory = new Factory(null);
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DIRECT_CHAT = "direct_chat";
    private static final String KEY_SOURCE = "source";

    public ChatIntents chatIntents;
    public PhotoPicker photoPicker;
    public ChatRoomRelay chatRoomRelay;
    public DownloadHelper downloadHelper;

    private final MessageAdapter adapter = new MessageAdapter(this);
    /** The message whose reactions the open menu changes. */
    private AbstractMessage menuMessage;
    /** The call room last acted on, so a render opens a room once. */
    private String handledCallRoomId;

    @Override
    protected BaseRecyclerAdapter<ChatItem, ?> getAdapter() {
        return adapter;
    }

    @Override
    public ChannelPresenter createViewModel() {
        return ViewModelProviders.of(this, getViewModelFactory()).get(ChannelPresenter.class);
    }

    private ChatRoomAdapter.Callbacks getScreenHost() {
        Fragment parent = getParentFragment();
        return parent instanceof ChatRoomAdapter.Callbacks ? (ChatRoomAdapter.Callbacks) parent : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = requireArguments();
        // A public room is read through its public channel until the first page tells otherwise.
        getViewModel().startChat(args.getString(KEY_CHANNEL_ID), args.getString(KEY_USER_ID), null,
                args.getBoolean(KEY_SOURCE), chatRoomRelay);
        getViewModel().onAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton sendButton = view.findViewById(R.id.sendButton);
        sendButton.setOnClickListener(this::onSendClicked);
        view.findViewById(R.id.videoCallButton).setOnClickListener(button -> getViewModel().createVideoCallRoom());
    }

    private void onSendClicked(View view) {
        MessageInputEditText input = requireView().findViewById(R.id.messageInput);
        Pair<String, List<Mention>> message = input.getTextMessage();
        getViewModel().sendTextMessage(message.getFirst(), message.getSecond());
        input.setText(null);
    }

    @Override
    public void onRenderState(ChatRoomViewState state) {
        super.onRenderState(state);
        ChatRoomAdapter.Callbacks host = getScreenHost();
        if (host != null && state.getTitle() != null) {
            host.setTitle(state.getTitle());
        }
        if (state.getScrollToBottom() && adapter.getItemCount() > 0) {
            getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        }
        ChatRoom chatRoom = state.getInfo();
        requireView().findViewById(R.id.videoCallButton)
                .setVisibility(chatRoom != null && chatRoom.isCallAvailable() ? View.VISIBLE : View.GONE);
        if (state.getHasLeft() && host != null) {
            host.closeScreen();
        }
        openCallRoom(state.getCallRoom());
    }

    private void openCallRoom(CallRoom callRoom) {
        Context context = getContext();
        if (callRoom == null || context == null || callRoom.getHasEnded() || Intrinsics.areEqual(callRoom.getId(), handledCallRoomId)) {
            return;
        }
        handledCallRoomId = callRoom.getId();
        if (callRoom instanceof VonageCallRoom) {
            startActivity(VonageVideoActivity.Companion.createCallRoomIntent(context, (VonageCallRoom) callRoom));
        } else if (callRoom instanceof WherebyCallRoom) {
            startActivity(VideoCallRoomActivity.Companion.createIntent(context, ((WherebyCallRoom) callRoom).getUrl(), callRoom.getId()));
        } else if (callRoom instanceof NotJoinedCallRoom) {
            // A room only created, not joined yet: joining brings its call data.
            handledCallRoomId = null;
            getViewModel().joinVideoCallRoom(callRoom.getId());
        }
    }

    @Override
    public void onJoinClick(VideoCallMessage videoCallMessage) {
        getViewModel().joinVideoCallRoom(videoCallMessage.getCallRoom().getId());
    }

    @Override
    public void onMessageSelected(FileMessage message) {
        if (downloadHelper != null) {
            downloadHelper.enqueueDownload(message.getUrl(), message.getFileName());
        }
    }

    @Override
    public void onImageSelected(ImageMessage image) {
    }

    @Override
    public void onMessageAction(QuestionMessage message) {
        getViewModel().toggleVote(message);
    }

    @Override
    public void onActionClicked(PollMessage message) {
    }

    @Override
    public void onMentionClicked(Mention mention) {
        Context context = getContext();
        if (context != null && chatIntents != null) {
            startActivity(chatIntents.createUserChatIntent(context, mention.getProfile().getId()));
        }
    }

    @Override
    public void onRetry(AbstractMessage message) {
    }

    @Override
    public boolean onLongPress(AbstractMessage message, View view) {
        menuMessage = message;
        Reaction myReaction = message.getMyReaction();
        List<String> checked = myReaction == null ? kotlin.collections.CollectionsKt.<String>emptyList()
                : kotlin.collections.CollectionsKt.listOf(myReaction.getName());
        MessageMenuFragment menu = MessageMenuFragment.Companion.newInstance(0, R.style.chat_n_b, checked, false);
        menu.setListener(this);
        menu.show(getChildFragmentManager(), null);
        return true;
    }

    @Override
    public void onAvatarClick(AbstractMessage message) {
    }

    @Override
    public void onReactionChanged(String reactionName, boolean checked) {
        AbstractMessage message = menuMessage;
        if (message != null) {
            getViewModel().reactToMessage(message, checked ? reactionName : null);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ChannelFragment createForUser(String userId, boolean isDirectChat, boolean source) {
            Bundle args = new Bundle();
            args.putString(KEY_USER_ID, userId);
            args.putBoolean(KEY_DIRECT_CHAT, isDirectChat);
            args.putBoolean(KEY_SOURCE, source);
            ChannelFragment fragment = new ChannelFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /** source: the room was opened as a public room. */
        public final ChannelFragment createForChannel(String channelId, String channelName, boolean source) {
            Bundle args = new Bundle();
            args.putString(KEY_CHANNEL_ID, channelId);
            args.putString(KEY_CHANNEL_NAME, channelName);
            args.putBoolean(KEY_SOURCE, source);
            ChannelFragment fragment = new ChannelFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
