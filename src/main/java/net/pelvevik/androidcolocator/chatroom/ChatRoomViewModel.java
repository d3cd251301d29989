/*
 * Backs a chat room screen by resolving or creating its channel, loading paged messages and
 * questions, and sending messages, reactions and question votes through the chat repository as
 * RxJava streams. Each loaded message page overwrites the room state (membership, admin flag, own
 * channel user id, participants, admins, title and privacy) and publishes a new ChatRoom to the
 * relay. initialize must run before a page loads, since publishing uses the relay it stores. Sends
 * and reactions first join the channel when the user is not a member.
 */
package net.pelvevik.androidcolocator.chatroom;

import android.net.Uri;

import com.dravono.apps.android.chatapi.QuestionsQuery;
import com.dravono.apps.android.chatapi.SendMessageMutation;
import com.dravono.apps.android.chatapi.fragment.ChannelMessagesFragment;
import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.type.CursorPaginationInput;
import com.dravono.apps.android.chatapi.type.ExternalLinkType;
import com.dravono.apps.android.chatapi.type.MessageMentionInput;
import com.dravono.apps.android.chatapi.type.MessageMetaPositionInput;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.ChatRoomKind;
import com.dravono.apps.feature.chat.chatroom.VoteUseCase;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.chat.AccountManager;
import net.pelvevik.androidcolocator.chat.EmojiLookup;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.messages.ChangeType;
import net.pelvevik.androidcolocator.messages.Message;
import net.pelvevik.androidcolocator.messages.FileMessage;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.Mention;
import net.pelvevik.androidcolocator.messages.AbstractMessage;
import net.pelvevik.androidcolocator.messages.MessageUpdate;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.QuestionMessage;
import net.pelvevik.androidcolocator.messages.Reaction;
import net.pelvevik.androidcolocator.messages.TextContent;
import net.pelvevik.androidcolocator.messages.TextMessage;

public final class ChatRoomViewModel {

    static {
        new Companion(null);
    }

    private final ChatMapper messageMapper;
    private final AppStateManager appStateManager;
    private final ChatRepository chatsRepository;
    private final VoteUseCase questionVoteUseCase;
    private final AccountManager chatAccountCommunicator;
    /**
     * Set by initialize; requestMessages publishes each built ChatRoom to it, so it must be set
     * before a message page loads.
     */
    private ChatRoomRelay communicator;
    /**
     * Given by initialize, then replaced by the privacy flag of each loaded message page; it
     * chooses between the public and the owned query in requestMessages.
     */
    private boolean isPublic;
    /**
     * Starts true. initialize sets it, public message and question pages overwrite it with the
     * joined flag, and a send whose join completes sets it true. joinIfNeeded skips joining while
     * it is true.
     */
    private boolean isMember;
    private boolean isAdmin;
    /**
     * Id of the current account's entry among the channel users of the last page, or null when the
     * account is not among them.
     */
    private String channelUserId;
    /**
     * Given by initialize or cached after resolveChannelId creates a channel with userId; a null
     * passed to initialize keeps the previous value.
     */
    private String channelId;
    private String title;
    private List participants;
    private List admins;
    /**
     * Total message count reported with the last message page, copied into the paginated response.
     */
    private int totalCount;
    /**
     * Number of messages the server returned in the last page before unmappable ones were dropped;
     * compared with the page size of 50 to decide whether another page exists.
     */
    private int rawPageSize;
    private String userId;
    private String eventId;
    private ChatRoom chatRoom;
    /**
     * Cached by getMessageUpdates so that every caller gets the same shared stream and one
     * upstream subscription.
     */
    private Flowable<MessageUpdate> messageUpdates;

    public ChatRoomViewModel(ChatMapper messageMapper, AppStateManager appStateManager, ChatRepository chatsRepository, VoteUseCase questionVoteUseCase, AccountManager chatAccountCommunicator) {
        Intrinsics.checkNotNullParameter(messageMapper, "messageMapper");
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
        Intrinsics.checkNotNullParameter(chatsRepository, "chatsRepository");
        Intrinsics.checkNotNullParameter(questionVoteUseCase, "questionVoteUseCase");
        Intrinsics.checkNotNullParameter(chatAccountCommunicator, "chatAccountCommunicator");
        this.messageMapper = messageMapper;
        this.appStateManager = appStateManager;
        this.chatsRepository = chatsRepository;
        this.questionVoteUseCase = questionVoteUseCase;
        this.chatAccountCommunicator = chatAccountCommunicator;
        // Membership is assumed until a page says otherwise; participants and admins stay empty
        // until a message page is loaded.
        isMember = true;
        participants = CollectionsKt.emptyList();
        admins = CollectionsKt.emptyList();
    }

    public final String getChannelUserId() {
        return channelUserId;
    }

    public final ChatRoom getChatRoom() {
        return chatRoom;
    }

    /**
     * Read from the account manager on each call, so it may be null; comparisons below treat a
     * null account as having a null id.
     */
    public final Profile getCurrentAccount() {
        return chatAccountCommunicator.getAccount();
    }

    public final String getChannelId() {
        return channelId;
    }

    /**
     * Emits the known channel id, or creates a channel with userId and eventId and caches the
     * returned id so later calls skip creation. Fails with IllegalStateException when neither id
     * is known.
     */
    private final Single<String> resolveChannelId() {
        if (channelId != null) return RxExtensionsKt.asSingleOrDefault$default(channelId, null, 1, null);
        if (userId == null)
            return Single.error(new IllegalStateException("Both userId and channelId are null!"));
        // The id is cached only in doOnSuccess, so a failed creation leaves channelId null and the
        // next subscription tries to create the channel again.
        return chatsRepository.createChannelWithUser(userId, eventId)
                .map(data -> data.getCreateChannel().getFragments().getChannelUserFragment().getChannelId())
                .doOnSuccess(channelId -> this.channelId = channelId);
    }

    public final Observable<CursorPaginatedResponse<Message>> getMessages(String nextCursor) {
        // Resolving the channel may create it; the page request starts only after an id is known,
        // with nextCursor passed through unchanged.
        return resolveChannelId().flatMapObservable(channelId -> requestMessages(channelId, nextCursor));
    }

    public final List<Profile> getParticipants() {
        return participants;
    }

    public final Observable<CursorPaginatedResponse<QuestionMessage>> getQuestions(String nextCursor) {
        // Uses the same channel resolution as getMessages before loading a question page.
        return resolveChannelId()
                .flatMapObservable(channelId -> requestQuestions(channelId, nextCursor));
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Must be called before loading message pages, because requestMessages publishes through the
     * relay stored here. userId and eventId are used only when no channel id is known, to create a
     * channel on first resolution.
     */
    public final void initialize(String channelId, String userId, String eventId, boolean isPublic, boolean isMember, ChatRoomRelay chatRoomRelay) {
        Intrinsics.checkNotNullParameter(chatRoomRelay, "communicator");
        if (channelId != null)
            this.channelId = channelId;
        this.communicator = chatRoomRelay;
        this.isPublic = isPublic;
        this.isMember = isMember;
        this.userId = userId;
        this.eventId = eventId;
    }

    public final boolean isAdmin() {
        return isAdmin;
    }

    public final boolean isMember() {
        return isMember;
    }

    public final boolean isPublic() {
        return isPublic;
    }

    /**
     * Needs channelId to be known already and never creates the channel. The first call builds and
     * caches the stream; later calls return the cached one.
     */
    public final Flowable<MessageUpdate> getMessageUpdates() {
        String current = this.channelId;
        if (current == null)
            return Flowable.error(new IllegalStateException("ChannelId is not initialized"));
        Flowable flowable = this.messageUpdates;
        if (flowable != null) {
            return flowable;
        }
        // Each of the three streams maps a fragment twice, once in filter and once in map, so
        // messages the mapper returns null for are dropped before a MessageUpdate is built.
        Flowable newMessages =
                chatsRepository.observeNewMessages(current)
                        .filter(it -> toDateChatRoomMessage(it) != null)
                        .map(it -> new MessageUpdate(toDateChatRoomMessage(it), ChangeType.NEW));
        Flowable updates = chatsRepository.observeUpdatedMessages(current)
                .filter(it -> toDateChatRoomMessage(it) != null)
                .map(it -> new MessageUpdate(toDateChatRoomMessage(it), ChangeType.UPDATED));
        Flowable deletion = chatsRepository.observeDeletedMessages(current)
                .filter(it -> toDateChatRoomMessage(it) != null)
                .map(it -> new MessageUpdate(toDateChatRoomMessage(it), ChangeType.DELETED));
        // New, updated and deleted events are merged into one stream, each tagged with its
        // ChangeType.
        Flowable merge =
                Flowable.merge(
                        newMessages,
                        updates,
                        deletion
                );
        // On error the merged stream is subscribed again after a 1000 ms delay by the retry
        // helper, which receives the given log text.
        Flowable retryWithDelay = RxExtensionsKt.retryWithDelay(merge, 1_000L, "Failed to connect to message updates");
        // share keeps one upstream subscription for all subscribers and cancels it when the last
        // one leaves, which triggers the log below.
        Flowable share = retryWithDelay.share();
        Flowable doOnCancel = share.doOnCancel(() -> Logger.log("Finished observing messages updates on channel: " + current));
        messageUpdates = doOnCancel;
        return doOnCancel;
    }

    /**
     * Emits an optimistic AbstractMessage first, then the server's result. Example: with reactions
     * like 3 (own) and heart 1, choosing heart gives like 2 and heart 2. A null reactionName only
     * withdraws the own reaction.
     */
    public final Observable<AbstractMessage> addReaction(AbstractMessage message, String reactionName) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Fails before any optimistic item is emitted: with UnknownHostException while offline,
        // and with IllegalStateException while the channel id is unknown.
        if(!appStateManager.isOnline()) return Observable.error(new UnknownHostException());
        if(channelId == null) return Observable.error(new IllegalStateException("State not ready to react to messages!"));
        Reaction myReaction = message.getMyReaction();
        List<Reaction> reactions = message.getReactions();
        // The previous own reaction loses one vote, the chosen one gains one
        List<Reaction> updatedReactions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
        boolean counted = false;
        // The own reaction drops by one unless it is chosen again; for example with like 3 (own),
        // choosing like again leaves like 3 and marks it counted, so no new entry is appended.
        for (Reaction reaction : reactions) {
            if (Intrinsics.areEqual(reaction.getName(), myReaction == null ? null : myReaction.getName())) {
                boolean same = Intrinsics.areEqual(reaction.getName(), reactionName);
                reaction = Reaction.copy$default(reaction, null, null, reaction.getCount() - (same ? 0 : 1), 3, null);
                counted |= same;
            } else if (Intrinsics.areEqual(reaction.getName(), reactionName)) {
                reaction = Reaction.copy$default(reaction, null, null, reaction.getCount() + 1, 3, null);
                counted = true;
            }
            updatedReactions.add(reaction);
        }
        // A reaction not yet on the message is appended with count 1, but only when EmojiLookup
        // knows its emoji; otherwise the optimistic message only loses the old own reaction.
        if (!counted && reactionName != null) {
            String emoji = EmojiLookup.INSTANCE.getEmoji(reactionName);
            if(emoji != null) updatedReactions = CollectionsKt.plus(updatedReactions, new Reaction(reactionName, emoji, 1));
        }
        // Reactions that fell to zero are dropped; for example withdrawing the only like (count 1)
        // removes it from the list.
        List<Reaction> remainingReactions = new ArrayList<>();
        for (Reaction reaction : updatedReactions) {
            if (reaction.getCount() > 0) {
                remainingReactions.add(reaction);
            }
        }
        // Becomes the new own reaction, or stays null when reactionName is null or no reaction
        // with that name survived.
        Reaction selectedReaction = null;
        for (Reaction reaction : remainingReactions) {
            if (Intrinsics.areEqual(reaction.getName(), reactionName)) {
                selectedReaction = reaction;
                break;
            }
        }
        AbstractMessage expected = AbstractMessage.copy$default(
                message, null, null, CollectionsKt.toList(remainingReactions),
                selectedReaction,
                3, null
        );

        // The server calls mirror the optimistic change: the previous own reaction is removed if
        // there is one, otherwise the original message is passed on, and then the chosen reaction
        // is added.
        Single<AbstractMessage> remove = null;
        if(myReaction != null)
            remove =
                    chatsRepository.removeReaction(message.getId(), myReaction.getName())
                            .map(data -> {
                                AbstractMessage item = toMessageItem(data.getRemoveReactionOnMessage().getFragments().getMessageFragment());
                                // toMessageItem may return null, and this check turns that into an
                                // exception that fails the stream.
                                Intrinsics.checkNotNull(item);
                                return item;
                            });
        if (remove == null) remove = Single.just(message);
        // Join, removal and addition run in that order; with a null reactionName the removal
        // result is the final item. The optimistic message is emitted first, before the join
        // starts.
        return joinIfNeeded(channelId)
                .andThen(remove)
                .flatMap(it -> {
                    if (reactionName == null) return Single.just(it);
                    return chatsRepository.addReaction(message.getId(), reactionName)
                            .map(data -> {
                                AbstractMessage item = toMessageItem(data.getAddReactionOnMessage().getFragments().getMessageFragment());
                                Intrinsics.checkNotNull(item);
                                return item;
                            });
                }).toObservable()
                .startWithItem(expected);
    }

    /**
     * Uses only the channel id already known, so it fails while the channel has not yet been
     * resolved; the server's reply is mapped back through the mapper.
     */
    public final Single<AbstractMessage> sendMessage(AbstractMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if(channelId == null) return Single.error(new IllegalStateException("Not ready to send messages"));
        List<Mention> mentions = null;

        // Mentions come only from messages implementing TextContent; every other message sends an
        // empty mention list.
        TextContent textMessage = message instanceof TextContent ? (TextContent) message : null;
        if (textMessage != null) mentions = textMessage.getMentions();

        List<MessageMentionInput> inputMentions = null;
        if (mentions != null) {
            inputMentions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mentions, 10));
            for (Mention it : mentions)
                inputMentions.add(
                        new MessageMentionInput(
                                new MessageMetaPositionInput(it.getEndIndex(), it.getStartIndex()),
                                it.getProfile().getId()
                        )
                );
        }

        List pp = inputMentions == null ? CollectionsKt.emptyList() : inputMentions;

        Single observable;
        // ImageMessage and FileMessage both go through sendFileMessage with their URL parsed as a
        // Uri; any type outside these four fails with IllegalArgumentException.
        if (message instanceof TextMessage)
            observable = chatsRepository.sendTextMessage(channelId, ((TextMessage) message).getText(), pp);
        else if (message instanceof ImageMessage)
            observable = chatsRepository.sendFileMessage(channelId, Uri.parse(((ImageMessage) message).getImageUrl()));
        else if (message instanceof FileMessage)
            observable = chatsRepository.sendFileMessage(channelId, Uri.parse(((FileMessage) message).getUrl()));
        else if (message instanceof QuestionMessage)
            observable = chatsRepository.sendQuestion(channelId, ((QuestionMessage) message).getText(), pp);
        else
            return Single.error(new IllegalArgumentException("Not supported type of message to send: " + message));

        // The send starts only after the join completes, and isMember is then set true so later
        // sends and reactions skip the join.
        return joinIfNeeded(channelId).doOnComplete(() -> isMember = true).andThen(observable)
                .map(data -> toMessageItem(((SendMessageMutation.Data) data).getPostMessage().getFragments().getMessageFragment()));

    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Observable<QuestionMessage> voteQuestion(QuestionMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Delegates to the vote use case; no join or membership check happens here.
        return questionVoteUseCase.toggleVote(message);
    }

    public final List<Profile> getAdmins() {
        return admins;
    }

    /**
     * Loads one page of up to 50 messages and, as a side effect, refreshes all room state from the
     * channel fragment before building the paginated response.
     */
    private final Observable<CursorPaginatedResponse<Message>> requestMessages(
            String channelId, String nextCursor) {
        // The 50 passed here is matched by the rawPageSize check below, so both must change
        // together.
        CursorPaginationInput input = new CursorPaginationInput(
                Input.absent(),
                Input.optional(nextCursor),
                50);
        // Public channels take membership from the joined flag of the first returned entry, while
        // owned channels always count as joined. first throws NoSuchElementException on an empty
        // list, which fails the stream.
        Observable<ChannelMessagesFragment> observable = isPublic ?
                chatsRepository.getPublicChannelMessages(channelId, input)
                        .doOnNext(data -> isMember = CollectionsKt.first(data.getPublicChannels()).getJoined())
                        .map(it -> CollectionsKt.first(it.getPublicChannels()).getChannel().getFragments().getChannelMessagesFragment())
                :
                chatsRepository.getOwnedChannelMessages(channelId, input)
                        .map(data -> {
                            isMember = true;
                            return CollectionsKt.first(data.getOwnedChannels()).getFragments().getChannelMessagesFragment();
                        });
        return observable.map(it -> {
            ChannelMessagesFragment.ChannelUser currentChannelUser = null;
            // The current account's channel user supplies channelUserId and isAdmin; with no match
            // they reset to null and false.
            for (ChannelMessagesFragment.ChannelUser user : it.getChannelUsers()) {
                Profile account = getCurrentAccount();
                if (Intrinsics.areEqual(user.getUserId(), account == null ? null : account.getId())) {
                    currentChannelUser = user;
                    break;
                }
            }
            channelUserId = currentChannelUser == null ? null : currentChannelUser.getId();
            isAdmin = currentChannelUser == null ? false : currentChannelUser.isChannelAdmin();
            // participants ends up holding every mappable channel user except the current account.
            List<Profile> senders = new ArrayList<>();
            for (ChannelMessagesFragment.ChannelUser channelUser : it.getChannelUsers()) {
                Profile sender = messageMapper.mapUser(channelUser.getUser().getFragments().getUserFragment());
                if (sender != null) {
                    senders.add(sender);
                }
            }
            List<Profile> otherParticipants = new ArrayList<>();
            for (Profile p : senders) {
                Profile account = getCurrentAccount();
                if (!Intrinsics.areEqual(p.getId(), account == null ? null : account.getId())) {
                    otherParticipants.add(p);
                }
            }
            participants = otherParticipants;
            List channelUsers = it.getChannelUsers();
            // Channel users flagged as admin are kept, including the current account if flagged,
            // and then mapped to profiles, dropping those the mapper cannot map.
            final Collection channelAdmins = new ArrayList();
            for (Object o : channelUsers) {
                if (((ChannelMessagesFragment.ChannelUser) o).isChannelAdmin()) {
                    channelAdmins.add(o);
                }
            }
            List<Profile> mappedAdmins = new ArrayList<>();
            for (Object o : channelAdmins) {
                Profile admin = messageMapper.mapUser(((ChannelMessagesFragment.ChannelUser) o).getUser().getFragments().getUserFragment());
                if (admin != null) {
                    mappedAdmins.add(admin);
                }
            }
            admins = mappedAdmins;
            // These fields feed the second map step below, which runs right after this one for the
            // same emission.
            totalCount = it.getMessageCount();
            rawPageSize = it.getMessages().size();
            isPublic = !it.isPrivate();

            // Without a channel name the title joins the other participants' names with commas;
            // for example two others named A and B give "A, B", and -1 means no length limit.
            if (it.getChannelName() == null) {
                List<Profile> others = new ArrayList<>();
                for (Profile p : getParticipants()) {
                    Profile account = getCurrentAccount();
                    if (!Intrinsics.areEqual(p.getId(), account == null ? null : account.getId())) {
                        others.add(p);
                    }
                }
                setTitle(CollectionsKt.joinToString(others, ", ", "", "", -1, "...", ParticipantNameSelector.instance));
            } else
                setTitle(it.getChannelName());

            // Takes the id of the first external link of type PLANNING, or null when there is
            // none.
            List externalLinks = it.getExternalLinks();
            Object linkObject = null;
            Iterator it2 = externalLinks.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (((ChannelMessagesFragment.ExternalLink) next).getType() == ExternalLinkType.PLANNING) {
                        linkObject = next;
                        break;
                    }

                } else
                    break;
            }
            ChannelMessagesFragment.ExternalLink link = (ChannelMessagesFragment.ExternalLink) linkObject;
            String planningId = link == null ? null : link.getId();
            // The room is stored and published to the relay on every page load, including later
            // pages.
            ChatRoom room = chatRoom =
                    new ChatRoom(channelId, ChatRoomKind.mapper.fromChannelType(it.getType()), isMember(), planningId,
                            getCurrentAccount(), getParticipants());
            communicator.publish(room);

            // Messages the mapper cannot map are dropped, so this list can be shorter than
            // rawPageSize.
            Iterable messages = it.getMessages();
            List<Message> collection = new ArrayList<>();
            for (Object message : messages) {
                Message messageItem = toDateChatRoomMessage(((ChannelMessagesFragment.Message) message).getFragments().getMessageFragment());
                if (messageItem != null)
                    collection.add(messageItem);
            }
            return collection;
        })
                .map(it -> {
                    // The size is counted on the raw page, before dropping unmappable messages.
                    boolean hasNextPage = rawPageSize == 50;
                    // The cursor is the id of the last mapped message; for example 50 raw messages
                    // whose last 2 are unmappable give hasNextPage true and the 48th message's id
                    // as cursor.
                    Message lastMessage = CollectionsKt.lastOrNull(it);
                    String endCursor = lastMessage == null ? null : lastMessage.getId();
                    int count = totalCount;

                    // Only hasNextPage, the end cursor, the total count and the items carry data;
                    // the other arguments are false or null.
                    return new CursorPaginatedResponse<>(
                            hasNextPage,
                            false,
                            null,
                            endCursor,
                            count,
                            null,
                            it
                    );
                });
    }

    /**
     * Loads a question page from the first public channel entry, keeps only mapped messages that
     * are QuestionMessage, and refreshes membership from the joined flag.
     */
    private final Observable<CursorPaginatedResponse<QuestionMessage>> requestQuestions(
            String channelId, String nextCursor) {
        return chatsRepository.getQuestions(channelId, nextCursor)
                .map(it -> {
                    QuestionsQuery.Channel channel = CollectionsKt.first(it.getPublicChannels()).getChannel();
                    Iterable messages = channel.getMessages();
                    List<QuestionMessage> collection = new ArrayList<>();
                    for (Object message : messages) {
                        QuestionMessage questionMessage;
                        Message converted = toDateChatRoomMessage(((QuestionsQuery.Message) message).getFragments().getMessageFragment());
                        questionMessage = converted instanceof QuestionMessage ? (QuestionMessage) converted : null;
                        if (questionMessage != null) {
                            collection.add(questionMessage);
                        }
                    }

                    isMember = CollectionsKt.first(it.getPublicChannels()).getJoined();

                    // A full raw page of 150 messages means another page may follow; the cursor is
                    // the last raw message's id, even when that message was not kept as a
                    // question.
                    boolean size = channel.getMessages().size() == 150;
                    QuestionsQuery.Message lastMessage = CollectionsKt.lastOrNull(channel.getMessages());
                    String id = null;
                    if(lastMessage != null){
                        QuestionsQuery.Message.Fragments fragments = lastMessage.getFragments();
                        if(fragments != null) {
                            MessageFragment messageFragment = fragments.getMessageFragment();
                            if (messageFragment != null) {
                                id = messageFragment.getId();
                            }

                        }
                    }
                    int messageCount = channel.getMessageCount();

                    return new CursorPaginatedResponse<>(
                            size,
                            false,
                          null,
                            id ,
                            messageCount,
                           null,
                            collection
                    );
                });
    }

    /**
     * Completes at once for members, otherwise joins through the repository; callers chain their
     * request with andThen so it waits for the join.
     */
    private final Completable joinIfNeeded(String channelId) {
        if (isMember) {
            return Completable.complete();
        }
        return chatsRepository.joinChannel(channelId);
    }

    /**
     * Returns null when the mapper cannot map the fragment, and every caller filters such results
     * out.
     */
    private final Message toDateChatRoomMessage(MessageFragment $this$toDateChatRoomMessage) {
        return messageMapper.mapMessage($this$toDateChatRoomMessage);
    }

    /**
     * Also returns null for mapped messages that are not AbstractMessage.
     */
    private final AbstractMessage toMessageItem(MessageFragment $this$toMessageItem) {
        Message converted = messageMapper.mapMessage($this$toMessageItem);
        return converted instanceof AbstractMessage ? (AbstractMessage) converted : null;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
