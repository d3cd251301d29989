/*
 * Chat channel screen on the paging list base: onAttach hands the arguments to ChannelPresenter to
 * start the chat, and the buttons, input, pickers and adapter callbacks each call a presenter
 * method. The presenter's state comes back through onRenderState, which sets the host's title,
 * scrolls to the newest message, shows the video button, closes the screen on leaving and opens
 * call rooms. The host is the parent fragment when it implements ChatRoomAdapter.Callbacks.
 * menuMessage links a long-press to the menu and reaction callbacks that follow it.
 */
package com.dravono.apps.feature.chat.chatroom.channel;

import com.dravono.apps.android.confex.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;
import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuItem;
import net.pelvevik.androidcolocator.channel.ChatRoomViewState;
import net.pelvevik.androidcolocator.channel.MessageAdapter;
import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chatroom.ChatRoom;
import net.pelvevik.androidcolocator.chatroom.ChatRoomAdapter;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;
import net.pelvevik.androidcolocator.helpers.DownloadHelper;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.CallRoom;
import net.pelvevik.androidcolocator.messages.ChatItem;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.messages.NotJoinedCallRoom;
import net.pelvevik.androidcolocator.messages.PollMessage;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.messages.Reaction;
import net.pelvevik.androidcolocator.messages.VideoCallMessage;
import net.pelvevik.androidcolocator.messages.VonageCallRoom;
import net.pelvevik.androidcolocator.messages.WherebyCallRoom;
import net.pelvevik.androidcolocator.participants2.ParticipantViewHolder;
import net.pelvevik.androidcolocator.participants2.ParticipantsFragment;
import net.pelvevik.androidcolocator.ui.PhotoPicker;

/**
 * The messages of one channel, newest at the bottom, with the field to write in it. Opened for a
 * channel by id, or for a user, in which case the channel with them is created on first load.
 */
public final class ChannelFragment extends PagingListFragment<ChatItem, ChatRoomViewState, ChannelPresenter>
        implements MessageAdapter.Callbacks, MessageMenuFragment.OnReactionCheckedListener, BottomSheetMenuFragment.Listener,
        MessageInputEditText.Callbacks, ParticipantViewHolder.ParticipantClickListener, PhotoPicker.Callback {
    /**
     * The marker constructor lets the factory be built here with null.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Argument keys written by Factory; onAttach reads the channel id, the user id and the source
     * flag.
     */
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DIRECT_CHAT = "direct_chat";
    private static final String KEY_SOURCE = "source";
    /** The file picker's request (PhotoPicker's own run from 241 to 243). */
    private static final int REQUEST_FILE = 244;

    public ChatIntents chatIntents;
    /**
     * photoPicker is used without a null check in onViewCreated and onActivityResult, so it has to
     * be set before the view is created; chatIntents and downloadHelper are checked where used.
     */
    public PhotoPicker photoPicker;
    public ChatRoomRelay chatRoomRelay;
    public DownloadHelper downloadHelper;

    /**
     * The adapter reports taps and long-presses back to this fragment as its callbacks.
     */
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
        // Scoped to this fragment, so the presenter and its chat outlive a rebuilt view.
        return ViewModelProviders.of(this, getViewModelFactory()).get(ChannelPresenter.class);
    }

    /**
     * Without such a parent this is null, and title, closing and the polls tab are skipped.
     */
    private ChatRoomAdapter.Callbacks getScreenHost() {
        Fragment parent = getParentFragment();
        return parent instanceof ChatRoomAdapter.Callbacks ? (ChatRoomAdapter.Callbacks) parent : null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireArguments throws when the fragment was not made by the Factory.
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
        // The new room reaches openCallRoom through the rendered state, not through this listener.
        view.findViewById(R.id.videoCallButton).setOnClickListener(button -> getViewModel().createVideoCallRoom());

        MessageInputEditText input = view.findViewById(R.id.messageInput);
        input.setCallbacks(this);
        // A restored child fragment is reused; commitNow makes the new one findable on the next
        // line.
        if (getMentionsFragment() == null) {
            getChildFragmentManager().beginTransaction().add(R.id.mentionsContainer, ParticipantsFragment.factory.create()).commitNow();
        }
        // Callbacks are set on each view creation, whether the fragment was just added or
        // restored.
        getMentionsFragment().setCallbacks(this);

        // A picture goes as it is, uncropped; a file is any document the system's picker offers.
        photoPicker.setCropEnabled(false);
        photoPicker.setListener(this);
        // The result returns through onActivityResult to photoPicker, which calls onImageReady or
        // onError.
        view.findViewById(R.id.attachPictureButton).setOnClickListener(button -> photoPicker.pickImage(this));
        view.findViewById(R.id.attachFileButton).setOnClickListener(button -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE));
    }

    private ParticipantsFragment getMentionsFragment() {
        return (ParticipantsFragment) getChildFragmentManager().findFragmentById(R.id.mentionsContainer);
    }

    @Override
    public void onMentionQuery(CharSequence text, CharSequence query, int index) {
        // The list shows only while some participant matches the query.
        View mentions = requireView().findViewById(R.id.mentionsContainer);
        // filterParticipants tells whether any participant matched; e.g. a query with no match
        // hides the list.
        mentions.setVisibility(getMentionsFragment().filterParticipants(query) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMentionCancel() {
        requireView().findViewById(R.id.mentionsContainer).setVisibility(View.GONE);
    }

    @Override
    public void onParticipantClick(Profile participant) {
        MessageInputEditText input = requireView().findViewById(R.id.messageInput);
        // The chosen participant is inserted into the text as a mention.
        input.insertMention(participant);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE) {
            // Every request but the file one goes to photoPicker; a cancelled or empty file result
            // sends nothing.
            photoPicker.onActivityResult(this, requestCode, resultCode, data);
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The presenter's sendImageMessage sends a FileMessage, with the file's name and type.
            getViewModel().sendImageMessage(data.getData().toString());
        }
    }

    @Override
    public void onImageReady(Uri uri) {
        // The presenter's sendAttachment sends an ImageMessage.
        getViewModel().sendAttachment(uri.toString());
    }

    @Override
    public void onError(Exception exception) {
        Logger.error(exception, "No picture to send");
    }

    private void onSendClicked(View view) {
        MessageInputEditText input = requireView().findViewById(R.id.messageInput);
        // The first value is the text, the second the mentions found in it.
        Pair<String, List<Mention>> message = input.getTextMessage();
        getViewModel().sendTextMessage(message.getFirst(), message.getSecond());
        // Cleared once handed to the presenter, whether or not the send later succeeds.
        input.setText(null);
    }

    @Override
    public void onRenderState(ChatRoomViewState state) {
        super.onRenderState(state);
        ChatRoomAdapter.Callbacks host = getScreenHost();
        if (host != null && state.getTitle() != null) {
            host.setTitle(state.getTitle());
        }
        // The last position is the newest message, since the list runs oldest to newest.
        if (state.getScrollToBottom() && adapter.getItemCount() > 0) {
            getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        }
        ChatRoom chatRoom = state.getInfo();
        // Hidden until the state carries the room's info and a call is available there.
        requireView().findViewById(R.id.videoCallButton)
                .setVisibility(chatRoom != null && chatRoom.isCallAvailable() ? View.VISIBLE : View.GONE);
        // Leaving the channel closes the whole screen through the host; without a host it stays
        // open.
        if (state.getHasLeft() && host != null) {
            host.closeScreen();
        }
        // Runs on every render; the guard in openCallRoom stops the same room opening twice.
        openCallRoom(state.getCallRoom());
    }

    private void openCallRoom(CallRoom callRoom) {
        Context context = getContext();
        // Nothing happens for no room, a detached fragment, an ended room or the room last
        // handled; e.g. two renders with room "a" start its activity only on the first.
        if (callRoom == null || context == null || callRoom.getHasEnded() || Intrinsics.areEqual(callRoom.getId(), handledCallRoomId)) {
            return;
        }
        // Marked before starting, so a render arriving while the activity opens does not start it
        // again.
        handledCallRoomId = callRoom.getId();
        // Any other room type is marked handled but opens nothing.
        if (callRoom instanceof VonageCallRoom) {
            startActivity(VonageVideoActivity.Companion.createCallRoomIntent(context, (VonageCallRoom) callRoom));
        } else if (callRoom instanceof WherebyCallRoom) {
            startActivity(VideoCallRoomActivity.Companion.createIntent(context, ((WherebyCallRoom) callRoom).getUrl(), callRoom.getId()));
        } else if (callRoom instanceof NotJoinedCallRoom) {
            // A room only created, not joined yet: joining brings its call data.
            handledCallRoomId = null;
            // Clearing the mark lets the same id open once the join brings it back as a Vonage or
            // Whereby room.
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
            // Downloads the file under its own name; without a download helper the tap does
            // nothing.
            downloadHelper.enqueueDownload(message.getUrl(), message.getFileName());
        }
    }

    @Override
    public void onImageSelected(ImageMessage image) {
    }

    @Override
    public void onMessageAction(QuestionMessage message) {
        // A tap on a question toggles the user's vote on it.
        getViewModel().toggleVote(message);
    }

    /** A poll is answered on the room's polls page. */
    @Override
    public void onActionClicked(PollMessage message) {
        ChatRoomAdapter.Callbacks host = getScreenHost();
        if (host != null) {
            host.showPollsTab();
        }
    }

    @Override
    public void onMentionClicked(Mention mention) {
        Context context = getContext();
        if (context != null && chatIntents != null) {
            // Opens the chat with the mentioned person by their profile id.
            startActivity(chatIntents.createUserChatIntent(context, mention.getProfile().getId()));
        }
    }

    @Override
    public void onRetry(AbstractMessage message) {
    }

    @Override
    public boolean onLongPress(AbstractMessage message, View view) {
        // Kept after the menu closes; shouldShow, onMenuItemSelected and onReactionChanged act on
        // this message.
        menuMessage = message;
        Reaction myReaction = message.getMyReaction();
        // At most one entry: the user's own reaction, shown ticked in the menu.
        List<String> checked = myReaction == null ? kotlin.collections.CollectionsKt.<String>emptyList()
                : kotlin.collections.CollectionsKt.listOf(myReaction.getName());
        MessageMenuFragment menu = MessageMenuFragment.Companion.newInstance(R.menu.menu_message, R.style.chat_n_b, checked, false);
        menu.setReactionListener(this);
        menu.setListener(this);
        menu.show(getChildFragmentManager(), null);
        // Returning true consumes the long-press so no tap follows.
        return true;
    }

    @Override
    public void onAvatarClick(AbstractMessage message) {
    }

    /**
     * Every item but delete is shown; delete follows the message of the last long-press.
     */
    @Override
    public boolean shouldShow(BottomSheetMenuItem item) {
        // Only one's own messages, once sent, can be deleted.
        return item.getId() != R.id.delete || (menuMessage != null && menuMessage.getStatus() == MessageStatus.SENT);
    }

    @Override
    public void onMenuItemSelected(BottomSheetMenuItem item, int position) {
        // Deletes the message the menu was opened for; a menu with no message does nothing.
        if (item.getId() == R.id.delete && menuMessage != null) {
            getViewModel().deleteMessage(menuMessage);
        }
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onReactionChanged(String reactionName, boolean checked) {
        AbstractMessage message = menuMessage;
        if (message != null) {
            // Unticking sends null, which clears the reaction; ticking "like" sends "like".
            getViewModel().reactToMessage(message, checked ? reactionName : null);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * No channel id is stored, so onAttach starts the chat with a null channel and this user
         * id.
         */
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
            // No user id is stored, so onAttach starts the chat from the channel id alone.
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
