/*
 * Drives a group chat details screen: after setChannelId, loadChannelDetails posts a placeholder
 * state, fetches the owned channel on the io scheduler and handles the result on the main
 * scheduler. onChannelDetails turns the channel users into participant items, remembers the
 * current account's channel-user id and admin flag, and decides whether leaving is allowed.
 * leaveChannel only runs once a load has found the current account, sends the leave request and,
 * on success, emits the value 2 on the relay exposed by getOnLeaveActionStream. Failures of either
 * request go to onError, which shows a message and keeps only the participant rows already in the
 * state.
 */
package com.dravono.apps.feature.chat.chatroom.detail.group;

import com.dravono.apps.android.chatapi.OwnedChannelDetailsQuery;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.groupchat.GroupChatDetailsViewState;
import net.pelvevik.androidcolocator.groupchat.GroupChatFooterItem;
import net.pelvevik.androidcolocator.groupchat.GroupChatParticipantItem;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.base.Identifiable;
import com.jakewharton.rxrelay3.PublishRelay;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.chat.AccountManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.logging.Logger;

public final class ChatGroupDetailsViewModel extends BaseEventViewModel<GroupChatDetailsViewState> {
    private final ChatRepository chatsRepository;
    private final AccountManager chatAccountCommunicator;

    /**
     * Set only by onChannelDetails when a channel user matches the current account; it is not
     * reset at the start of a load, so a value from an earlier successful load stays until a later
     * load matches again.
     */
    private String currentChannelUserId;

    /**
     * Created once in the constructor and shared by every subscriber of getOnLeaveActionStream.
     */
    private final PublishRelay<Integer> onLeaveActionRelay;

    public final Observable<Integer> getOnLeaveActionStream() {
        PublishRelay<Integer> relay = onLeaveActionRelay;
        Intrinsics.checkNotNullExpressionValue(relay, "onLeaveActionRelay");
        // Callers get a read-only Observable, so only this class can push values into the relay.
        return RxExtensionsKt.getAsObservable(relay);
    }

    private String channelId;

    public final void setChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Must be called before loadChannelDetails, because getChannelId throws while this field
        // is still null.
        this.channelId = channelId;
    }

    public ChatGroupDetailsViewModel(ChatRepository chatRepository, AccountManager accountManager) {
        Intrinsics.checkNotNullParameter(chatRepository, "chatsRepository");
        Intrinsics.checkNotNullParameter(accountManager, "chatAccountCommunicator");
        chatsRepository = chatRepository;
        chatAccountCommunicator = accountManager;
        onLeaveActionRelay = PublishRelay.create();
    }

    // Entry points used by the callback classes below
    public static final PublishRelay<Integer> getOnLeaveActionRelay(ChatGroupDetailsViewModel viewModel) {
        // Lets the leave-completion lambda reach the private relay through the outer instance.
        return viewModel.onLeaveActionRelay;
    }

    public static final void callOnChannelDetails(ChatGroupDetailsViewModel viewModel,
            OwnedChannelDetailsQuery.OwnedChannel ownedChannel) {
        viewModel.onChannelDetails(ownedChannel);
    }

    public static final void callOnError(ChatGroupDetailsViewModel viewModel, Throwable error) {
        viewModel.onError(error);
    }

    /**
     * Shows the error and keeps only the participant items.
     * @param it an instance of [Throwable] which represents the error
     */
    private void onError(Throwable it) {
        Logger.error(it, "Error while sending the request");
        // The message comes from the base class's exception handler and is put into the posted
        // state so the screen can show it.
        String handle = getExceptionHandler().messageFor(it);
        // filter only participants and retain them in the list
        Iterable items = getState().getMembers();
        ArrayList destination = new ArrayList();
        // Placeholder footer items from loadChannelDetails are dropped here, so an error during
        // loading leaves an empty list, while an error during leaving keeps the loaded
        // participants.
        for (Object userItem : items) {
            if (userItem instanceof GroupChatParticipantItem) {
                destination.add(userItem);
            }
        }
        postState(new GroupChatDetailsViewState(destination, false, null, false, handle, 14, null), null);
    }

    /**
     * Function to load channel details.
     */
    public final void loadChannelDetails() {
        // Runs before the placeholder state and the new subscription, so work tracked earlier is
        // released before this load begins.
        clearDisposables();
        // two placeholder items until the details arrive
        List members = CollectionsKt.listOf(new GroupChatFooterItem[]{GroupChatFooterItem.instance, GroupChatFooterItem.instance});
        postState(new GroupChatDetailsViewState(members, false, null, false, null, 30, null), null);
        // The network call runs on the io scheduler, and its result and errors are delivered on
        // the main scheduler, where the state is posted.
        Observable<OwnedChannelDetailsQuery.OwnedChannel> channelDetailsObservable = this.chatsRepository.getOwnedChannelDetails(getChannelId())
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .observeOn(getSchedulerProvider().getMainScheduler());
        // Wraps onChannelDetails as a one-argument function so it can be passed to subscribe; the
        // untyped invoke casts the value and returns Unit.
        final class OnChannelDetailsReference extends FunctionReference
                implements Function1 {
            OnChannelDetailsReference(ChatGroupDetailsViewModel detailsViewModel) {
                super(1, detailsViewModel, ChatGroupDetailsViewModel.class, "onChannelDetails", "onChannelDetails(Lcom/dravono/apps/android/chatapi/OwnedChannelDetailsQuery$OwnedChannel;)V", 0);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((OwnedChannelDetailsQuery.OwnedChannel) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(OwnedChannelDetailsQuery.OwnedChannel ownedChannel) {
                Intrinsics.checkNotNullParameter(ownedChannel, "p0");
                ChatGroupDetailsViewModel.callOnChannelDetails((ChatGroupDetailsViewModel) this.receiver, ownedChannel);
            }
        }
        // Same wrapper pattern for onError, used as the error callback of the details request.
        final class OnErrorReference extends FunctionReference
                implements Function1 {
            OnErrorReference(ChatGroupDetailsViewModel detailsViewModel) {
                super(1, detailsViewModel, ChatGroupDetailsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p0");
                ChatGroupDetailsViewModel.callOnError((ChatGroupDetailsViewModel) this.receiver, error);
            }
        }
        // The subscription is registered with trackDisposable, so a later clearDisposables call
        // stops a pending response from reaching onChannelDetails.
        trackDisposable(channelDetailsObservable.subscribe(new OnChannelDetailsReference(this)::invoke, new OnErrorReference(this)::invoke));
    }

    public final String getChannelId() {
        String id = channelId;
        if (id != null) {
            return id;
        }
        // Throws UninitializedPropertyAccessException when setChannelId has not been called; the
        // following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("channelId");
        throw null;
    }

    /**
     * Function to leave the channel.
     */
    public final void leaveChannel() {
        String channelUserId = currentChannelUserId;
        // Does nothing when no load has matched the current account, because no channel-user id is
        // known to leave with.
        if (channelUserId != null) {
            // Posts a copy of the current state with one flag set to true; the completion handler
            // posts the same copy with that flag back at false.
            postState(GroupChatDetailsViewState.copyDefault(getState(), null, false, null, true, null, 23, null), null);
            // Error wrapper for the leave request; it reuses onError, so a failed leave also keeps
            // only the participant rows.
            final class OnLeaveErrorReference extends FunctionReference
                    implements Function1 {
                OnLeaveErrorReference(ChatGroupDetailsViewModel detailsViewModel) {
                    super(1, detailsViewModel, ChatGroupDetailsViewModel.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((Throwable) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "p0");
                    ChatGroupDetailsViewModel.callOnError((ChatGroupDetailsViewModel) this.receiver, error);
                }
            }
            OnLeaveErrorReference onLeaveError = new OnLeaveErrorReference(this);
            Completable disposable = chatsRepository.leaveChannel(channelUserId)
                                             .subscribeOn(getSchedulerProvider().getIoScheduler())
                                             .observeOn(getSchedulerProvider().getMainScheduler());
            final class OnChannelLeft extends Lambda
                    implements Function0 {
                OnChannelLeft() {
                    super(0);
                }

                public final void onLeaveCompleted() {
                    ChatGroupDetailsViewModel.this.postState(GroupChatDetailsViewState.copyDefault(getState(), null, false, null, false, null, 23, null), null);
                    // Posting the state before the relay event means listeners react to the leave
                    // after the flag has been cleared.
                    ChatGroupDetailsViewModel.getOnLeaveActionRelay(ChatGroupDetailsViewModel.this).accept(2);
                }

                @Override
                public Object invoke() {
                    onLeaveCompleted();
                    return Unit.INSTANCE;
                }
            }
            // subscribeBy takes the error wrapper first and the completion lambda second; the
            // disposable is tracked like the load subscription.
            trackDisposable(SubscribersKt.subscribeBy(disposable, onLeaveError, new OnChannelLeft()));
        }
    }

    /**
     * Builds the participant list from the loaded channel.
     */
    private final void onChannelDetails(OwnedChannelDetailsQuery.OwnedChannel ownedChannel) {
        Iterable members = ownedChannel.getChannelUsers();
        boolean isSelfAdmin = false;

        ArrayList participants = new ArrayList<>();
        for (Iterator iterator = members.iterator(); iterator.hasNext(); ) {
            OwnedChannelDetailsQuery.ChannelUser channelUser = (OwnedChannelDetailsQuery.ChannelUser) iterator.next();
            // Each channel user's id is compared with the current account's id; when there is no
            // account the comparison is against null.
            String userId = channelUser.getUser().getFragments().getUserFragment().getId();
            Identifiable account = chatAccountCommunicator.getAccount();
            if (Intrinsics.areEqual(userId, account == null ? null : account.getId())) {
                // The matched user's channel-user id, not the account id, is what leaveChannel
                // later sends to the repository.
                currentChannelUserId = channelUser.getId();
                isSelfAdmin = channelUser.isChannelAdmin();
            }
            Profile profileOrNull = Profile.Companion.fromUserFragment(channelUser.getUser()
                    .getFragments()
                    .getUserFragment());
            GroupChatParticipantItem groupChatParticipantItem = null;
            // Users whose profile cannot be built are left out of the list and therefore also out
            // of the admin count below.
            if (!(profileOrNull == null)) {
                groupChatParticipantItem = new GroupChatParticipantItem(profileOrNull, channelUser.isChannelAdmin(), false);
            }
            if (groupChatParticipantItem != null) {
                participants.add(groupChatParticipantItem);
            }
        }
        // enable button if there is more than one admin OR if the user is not an admin
        int totalAdmin = 0;
        if (!participants.isEmpty()) {
            Iterator iterator = participants.iterator();
            while (iterator.hasNext()) {
                if (((GroupChatParticipantItem) iterator.next()).isModerator()) {
                    totalAdmin++;
                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                    if (totalAdmin < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        // Example: admins A and B, with self as A, gives totalAdmin 2, so true; A as the only
        // admin and self gives 1, so false; self not an admin is always true.
        boolean canLeaveChannel = totalAdmin > 1 ||  !isSelfAdmin;

        // The channel name and the computed leave permission go into the same state as the
        // participant list.
        postState(new GroupChatDetailsViewState(participants, canLeaveChannel, ownedChannel.getName(), false, null, 24, null), null);
    }

}
