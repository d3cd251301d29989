/*
 * Drives a chat channel screen: it pages messages in through the chat facade, merges them into a
 * day-keyed map, and posts ChatRoomViewState snapshots built from that map. Fetched pages, live
 * updates, optimistic sends and deletes, reactions and votes all go through the messages map, and
 * the list is flattened back out of it. The presenter subscribes once to the channel's live update
 * stream after a page completes. Call-room, leave and error actions copy the current state and
 * change only their own flags.
 */
package com.dravono.apps.feature.chat.chatroom.channel

import android.content.Context
import android.net.Uri
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.core.data.ChatRepository
import com.dravono.apps.core.ui.base.list.PagingViewModel
import java.net.UnknownHostException
import java.util.TreeMap
import java.util.UUID
import net.pelvevik.androidcolocator.channel.ChatRoomViewState
import net.pelvevik.androidcolocator.channel.MessagePositionCalculator
import net.pelvevik.androidcolocator.chatroom.ChatMapper
import net.pelvevik.androidcolocator.chatroom.ChatRoom
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel
import net.pelvevik.androidcolocator.date.DateFormatter
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.helpers.AppStateManager
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.messages.AbstractMessage
import net.pelvevik.androidcolocator.messages.CallRoom
import net.pelvevik.androidcolocator.messages.ChangeType
import net.pelvevik.androidcolocator.messages.Message
import net.pelvevik.androidcolocator.messages.ChatItem
import net.pelvevik.androidcolocator.messages.Exhibitor
import net.pelvevik.androidcolocator.messages.FileMessage
import net.pelvevik.androidcolocator.messages.Header
import net.pelvevik.androidcolocator.messages.ImageMessage
import net.pelvevik.androidcolocator.messages.LoadingSection
import net.pelvevik.androidcolocator.messages.Mention
import net.pelvevik.androidcolocator.messages.MessageInfo
import net.pelvevik.androidcolocator.messages.MessagePosition
import net.pelvevik.androidcolocator.messages.MessageStatus
import net.pelvevik.androidcolocator.messages.Profile
import net.pelvevik.androidcolocator.messages.QuestionMessage
import net.pelvevik.androidcolocator.messages.TextMessage
import net.pelvevik.androidcolocator.messages.VideoCallMessage
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import com.dravono.apps.android.confex.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.threeten.bp.LocalDate
import net.pelvevik.androidcolocator.util.DateProvider

/**
 * context is used only to read the two day labels below. messagePositionChangeUpdater recomputes a
 * message's position from its neighbours whenever a day section is rebuilt.
 */
class ChannelPresenter(context: Context,
                       private val dateProvider: DateProvider,
                       private val dateFormatter: DateFormatter,
                       private val apiFacade: ChatRoomViewModel,
                       private val messageMapper: ChatMapper,
                       private val chatsRepository: ChatRepository,
                       private val appStateManager: AppStateManager,
                       private val contentResolver: ContentResolverHelper,
                       private val messagePositionChangeUpdater: MessagePositionCalculator
) : PagingViewModel<ChatItem, ChatRoomViewState>() {

    private val emptyState = ChatRoomViewState()

    /**
     * Both labels are read once here, so createDateHeader can use them without holding the
     * context.
     */
    private val todayLabel = context.getString(R.string.common_today)
    private val yesterdayLabel = context.getString(R.string.common_yesterday)

    /**
     * Day sections keyed by local date. TreeMap keeps its keys ascending, so flattening it yields
     * the oldest day first. Each value is either empty or a Header followed by that day's messages
     * sorted by date.
     */
    private val messages = TreeMap<LocalDate, List<ChatItem>>()

    private var hasMoreMessages = false
    /**
     * Set once the live update stream is subscribed; while it is true, later page completions skip
     * subscribing.
     */
    private var subscribed = false

    override fun getInitialState() = emptyState

    /**
     * Fetches the page after nextPageKey and copies its cursors and counts into a
     * CursorPaginatedResponse, casting each item to ChatItem; an item that isn't one fails the
     * stream with a cast error. The live update subscription is attempted only after the page
     * completes.
     */
    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<ChatItem>> {
        return apiFacade.getMessages(nextPageKey)
                .map { response -> with(response) { CursorPaginatedResponse(hasNextPage, hasPreviousPage, startCursor, endCursor, totalCount, unseenCount, items.map { item -> item as ChatItem }) } }
                .doOnComplete { subscribeToChannelIfNeeded() }
    }

    override fun onNextPageStart() {
        super.onNextPageStart()

        val newItems = state.items - LoadingSection.INSTANCE

        postState(state.copyWith(
                items = newItems,
                scrollToBottom = false,
                errorMessage = null), null
        )
    }

    override fun onItemsInserted(position: Int, count: Int) {
    }

    /**
     * After the base post, this collects the Exhibitor profiles mentioned in every TextMessage,
     * plus all channel users, and requests an event id for each one. Nothing is de-duplicated: an
     * exhibitor who is mentioned in three messages and is also a channel user leads to four
     * requests. The scan repeats on every post.
     */
    override fun postState(state: ChatRoomViewState, throwable: Throwable?): Boolean {
        val postState = super.postState(state, throwable)

        state.items
                .filterIsInstance<TextMessage>()
                .flatMap { it.mentions.map { mention -> mention.profile } }
                .plus(channelUsers)
                .filterIsInstance<Exhibitor>()
                .forEach { exhibitor -> cacheExhibitorId(exhibitor.id) }

        return postState
    }

    private fun cacheExhibitorId(exhibitorId: String) {
        chatsRepository.getExhibitorEventId(exhibitorId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                        onError = { Logger.warning("Failed to cache exhibitorId: $exhibitorId") },
                        onSuccess = { Logger.debug("Cached exhibitorId: $exhibitorId") }
                )
    }

    private fun onChannelLeft() {
        postState(state.copyWith(
                isLoading = false,
                hasLeft = true,
                errorMessage = null
        ))
    }

    /**
     * Shared error path for leaving, reacting, voting and offline deletes. The raw error is
     * logged, while the state receives exceptionHandler's message for it.
     */
    private fun showError(error: Throwable, message: String) {
        Logger.error(error, message)

        val handledMessage = exceptionHandler.messageFor(error)

        postState(state.copyWith(
                isLoading = false,
                errorMessage = handledMessage
        ))
    }

    private fun onErrorCreatingVideoCallRoom(error: Throwable) {
        Logger.error(error, "Error creating video call room")

        val message = exceptionHandler.messageFor(error)

        postState(state.copyWith(
                isLoading = false,
                errorMessage = message
        ))
    }

    /**
     * Unlike the create-room error path, this also clears callRoom, matching the null that
     * joinVideoCallRoom posted before its request.
     */
    private fun onJoinCallRoomError(error: Throwable) {
        Logger.error(error, "Error joining video call room!")

        val message = exceptionHandler.messageFor(error)

        postState(state.copyWith(
                isLoading = false,
                callRoom = null,
                scrollToBottom = false,
                errorMessage = message
        ))
    }

    /**
     * The replacement is made on state.items, not in the messages map.
     */
    private fun onCallRoomJoined(callRoom: CallRoom) {

        val newItems = state.items
                .map {
                    // The mask 5 marks the first and third arguments as defaults, so those fields
                    // keep their values and only callRoom is replaced; the false passed third is
                    // ignored.
                    if (it is VideoCallMessage && it.callRoom.id == callRoom.id) VideoCallMessage.`copy$default`(it, null, callRoom, false, 5, null)
                    else it
                }

        postState(state.copyWith(
                items = newItems,
                isLoading = false,
                callRoom = callRoom,
                scrollToBottom = false,
                errorMessage = null
        ))
    }

    /**
     * The map is cleared so the next merge starts from an empty store. A fresh state is posted
     * instead of a copy, so isMember, isJoined, title, callRoom and the error fall back to the
     * helper's defaults while only the loading placeholder is shown.
     */
    override fun onRefreshStart() {
        super.onRefreshStart()

        messages.clear()

        postState(chatRoomViewState(
                items = listOf(LoadingSection.INSTANCE),
                chatRoom = apiFacade.chatRoom,
                isRefreshing = true
        ), null)
    }

    /**
     * Replaces the whole state rather than copying it, which clears loading, error and call-room
     * fields. Only the last Message in the list, the newest, is declared seen.
     */
    override fun submitItems(items: List<ChatItem>) {
        // The helper's isMember receives the facade's isPublic, and its isJoined receives the
        // facade's isMember. title is set only here; refreshMessages posts its states without one.
        postState(chatRoomViewState(
                items = items,
                isMember = apiFacade.isPublic,
                isJoined = apiFacade.isMember,
                title = apiFacade.title,
                chatRoom = apiFacade.chatRoom
        ), null)

        items
                .lastOrNull { it is Message }
                ?.let { it as Message }
                ?.apply { declareMessageSeen(id) }
    }

    /**
     * Unlike onNextPageStart, this removes every LoadingSection, keeps the messages already shown
     * and ends refreshing.
     */
    override fun onPageError(throwable: Throwable) {
        Logger.error(throwable, "Error fetching messages!")

        val message = exceptionHandler.messageFor(throwable)
        val hasMessages = state.items
                .filter { it !is LoadingSection }

        postState(state.copyWith(
                items = hasMessages,
                scrollToBottom = false,
                isRefreshing = false,
                errorMessage = message
        ))
    }

    /**
     * deleteMessage removes the message before its request, so on failure it is put back. Because
     * original is null, nothing is removed first and the message is merged back into its day.
     */
    private fun onDeleteMessageError(error: Throwable, message: AbstractMessage) {
        Logger.error(error, "Error deleting message")

        val errorMessage = exceptionHandler.messageFor(error)

        refreshMessages(original = null, updated = message, scrollToBottom = false, errorMessage = errorMessage)
    }

    /**
     * updated is null, so the day is only rebuilt after the removal. If this was the day's only
     * message, setMessagesForDate stores an empty list and the day header goes with it.
     */
    private fun removeMessageFromList(removedMessage: Message) {
        refreshMessages(original = removedMessage, updated = null)
    }

    /**
     * A null message stops here after logging, so no state is posted and the error text is not
     * shown.
     */
    private fun onSendError(error: Throwable, message: AbstractMessage?) {
        Logger.error(error, "Error sending a message: $message")

        val errorMessage = exceptionHandler.messageFor(error)

        val originalMessage = message ?: return
        // refreshMessages removes the original by id and merges this copy into its day.
        val newError = originalMessage.copyWith(status = MessageStatus.SENDING_ERROR)

        refreshMessages(original = originalMessage, newError, errorMessage = errorMessage)
    }

    /**
     * Removes the pending copy by id from the day of sent and merges the version returned by
     * sendMessage.
     */
    private fun onMessageSent(original: AbstractMessage, sent: AbstractMessage) {
        refreshMessages(original = original, updated = sent)
    }

    /**
     * Passing the same message as original and updated first drops any stored entry with its id,
     * then merges the new one. The removal matters: setMessagesForDate keeps the stored copy when
     * ids clash, so without it an edited or reacted message would not replace the old version.
     */
    private fun updateMessage(updated: Message, shouldScrollToBottom: Boolean = false) {
        refreshMessages(original = updated, updated = updated, scrollToBottom = shouldScrollToBottom)
    }

    private fun onVideoCallRoomCreated(room: VideoCallRoom) {
        val callRoom = messageMapper.mapVideoCallRoom(room)

        postState(state.copyWith(
                isLoading = false,
                callRoom = callRoom,
                errorMessage = null)
        )
    }

    /**
     * The result is rebuilt from the accumulated map, not from current. Items without a
     * Message date fall into the null group, which setMessagesForDate ignores, so placeholders
     * such as LoadingSection never reach the result.
     */
    override fun mergeItems(current: List<ChatItem>, new: List<ChatItem>): List<ChatItem> {
        // For example, a page with two messages from one day and one from the next gives two
        // groups, and each group is merged into its own section.
        val messagesByDate = new
                .groupBy { itemOrNull -> (itemOrNull as? Message)?.date?.toLocalDate() }

        messagesByDate
                .forEach { (date, datedItems) ->
                    val messages = datedItems
                            .filterIsInstance<Message>()

                    setMessagesForDate(message = date, items = messages)
                }

        // Because the whole map is flattened, days loaded on earlier pages stay in the result, in
        // date order, whichever page they came from.
        return getAllMessages()
    }

    // Rebuilds one day's section: merged, de-duplicated by id, sorted by date, positions updated, header first.
    private fun setMessagesForDate(message: LocalDate?, items: List<Message>) {
        (message ?: return)
                .also { date ->
                    val previousItems = messages[date] ?: emptyList()

                    // Stored items come first and distinctBy keeps the first copy of an id, so a
                    // stored message wins over an incoming one with the same id. Only Message
                    // entries survive; the header is added again below.
                    val nextItems = (previousItems + items)
                            .filterIsInstance<Message>()
                            .distinctBy { it.id }
                            .sortedBy { it.date }
                            .toMutableList()

                    // An emptied day is kept as an empty list with no header, so flattening skips
                    // it.
                    if (nextItems.isEmpty()) {
                        messages[date] = emptyList()
                        return@also
                    }

                    // Positions are computed within one day only: the first item gets a null prev
                    // and the last a null next. Results are written back while the loop runs, so
                    // the prev passed for an item is already its updated copy, while next is still
                    // the old one. A null result leaves the item unchanged.
                    for (index in 0 until nextItems.count()) {
                        val item = nextItems[index]
                        val prev = nextItems.getOrNull(index - 1)
                        val next = nextItems.getOrNull(index + 1)

                        messagePositionChangeUpdater
                                .updatePosition(item, prev, next)
                                ?.also { updated -> nextItems[index] = updated }
                    }

                    // The header is created on each rebuild, so its title follows the current day:
                    // a section labelled today is relabelled yesterday when it is rebuilt the next
                    // day.
                    messages[date] = listOf(createDateHeader(date)) + nextItems
                }
    }

    /**
     * Central update path for sends, deletes, reactions, votes and live updates. It drops original
     * by id from one day, merges updated into that day, and posts a state built from the whole
     * map.
     */
    private fun refreshMessages(
            original: Message?,
            updated: Message?,
            scrollToBottom: Boolean = false,
            errorMessage: String? = null
    ) {
        // The day comes from updated when there is one, otherwise from original; with neither,
        // nothing happens. The removal below looks only in that day's list.
        val messageDate = updated?.date?.toLocalDate()
                ?: original?.date?.toLocalDate()
                ?: return

        if (original != null) {
            messages[messageDate] = (messages[messageDate] ?: emptyList())
                    .filterNot { it is AbstractMessage && it.id == original.id }
        }

        // When updated is null the list is empty, but the day is still rebuilt, which recomputes
        // positions and drops the header if no messages remain.
        setMessagesForDate(messageDate, listOfNotNull(updated))

        val allMessages = getAllMessages()

        // This is a new state, not a copy, so isLoading, callRoom, hasLeft, title and isRefreshing
        // take the helper's defaults and are cleared.
        postState(chatRoomViewState(
                items = allMessages,
                isMember = apiFacade.isPublic,
                isJoined = apiFacade.isMember,
                chatRoom = apiFacade.chatRoom,
                scrollToBottom = scrollToBottom,
                errorMessage = errorMessage
        ), null)
    }

    private fun createDateHeader(date: LocalDate): Header {
        // now is read on every call. The current day gets todayLabel, the day before it gets
        // yesterdayLabel, and every other day is formatted with DATE_SHORT.
        val now = dateProvider.now().toLocalDate()

        val title = when (date) {
            now -> todayLabel
            now.minusDays(1) -> yesterdayLabel
            else -> dateFormatter.format(date, DatePattern.DATE_SHORT)
        }

        return Header(title)
    }

    fun startChat(accountId: String?, userId: String?, chatUser: String?, isMember: Boolean, communicator: ChatRoomRelay) {
        // isMember is passed unchanged and also negated as the next argument. clearDisposables
        // runs afterwards; the subscribed flag is not reset here.
        apiFacade.initialize(accountId, userId, chatUser, isMember, !isMember, communicator)

        clearDisposables()
    }

    fun leaveChannel() {
        // Without a channel user id, the call is ignored and no loading state is shown.
        val channelUserId = apiFacade.channelUserId ?: return

        postState(state.copyWith(
                isLoading = true,
                scrollToBottom = false,
                errorMessage = null)
        )

        chatsRepository.leaveChannel(channelUserId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                        onError = { showError(it, "Error leaving channel!") },
                        onComplete = ::onChannelLeft
                )
    }

    /**
     * Blank uris are ignored. With no current account, buildPendingMessage returns null and
     * nothing is sent.
     */
    fun sendAttachment(uri: String) {
        if (uri.isBlank()) {
            return
        }

        val sender = buildPendingMessage() ?: return
        val message = ImageMessage(
                sender,
                uri
        )

        sendMessage(message)
    }

    fun sendImageMessage(uri: String) {
        if (uri.isBlank()) {
            return
        }

        // A null name becomes an empty string, but a null MIME type stops the send before any
        // pending message is built.
        val fileName = contentResolver.queryNameAndSize(Uri.parse(uri)).first
        val mimeType = contentResolver.getMimeType(Uri.parse(uri)) ?: return

        val sender = buildPendingMessage() ?: return
        val fileMessage = FileMessage(
                sender,
                fileName ?: "",
                uri,
                mimeType
        )

        sendMessage(fileMessage)
    }

    fun sendTextMessage(message: String, mentions: List<Mention>) {
        if (message.isBlank()) {
            return
        }

        val sender = buildPendingMessage() ?: return
        val textMessage = TextMessage(
                sender,
                message,
                mentions
        )

        sendMessage(textMessage)
    }

    /**
     * Every send shows the message first. Offline, it is inserted already marked SENDING_ERROR and
     * no request is made. Online, it is inserted as SENDING, and the result then either replaces
     * it through onMessageSent or marks it failed through onSendError; both handlers run on the
     * main scheduler.
     */
    private fun sendMessage(message: AbstractMessage) {
        if (!appStateManager.isOnline()) {
            updateMessage(message.copyWith(status = MessageStatus.SENDING_ERROR), shouldScrollToBottom = true)
            return
        }

        updateMessage(message, shouldScrollToBottom = true)

        apiFacade.sendMessage(message)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                        onError = { error -> onSendError(error, message) },
                        onSuccess = { sent -> onMessageSent(message, sent) }
                )
    }

    private fun declareMessageSeen(id: String) {
        val channelUserId = apiFacade.channelUserId ?: return

        chatsRepository.declareMessagesSeenInBackground(channelUserId, id)
    }

    /**
     * Called each time a page completes. If channelId is still null, the flag stays false and the
     * next completed page tries again.
     */
    private fun subscribeToChannelIfNeeded() {
        val channelId = apiFacade.channelId

        if (subscribed || channelId == null) {
            return
        }

        subscribed = true

        // Every update, deletions included, is declared seen before it is handled. The
        // subscription is tracked, and any change type other than the three below is ignored.
        apiFacade.messageUpdates
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnNext { declareMessageSeen(it.message.id) }
                .subscribeBy(
                        onNext = { update ->
                            when (update.type) {
                                // NEW scrolls to the bottom and UPDATED does not; both replace the
                                // message by id through updateMessage.
                                ChangeType.NEW -> updateMessage(update.message, shouldScrollToBottom = true)
                                ChangeType.UPDATED -> updateMessage(update.message, shouldScrollToBottom = false)
                                ChangeType.DELETED -> removeMessageFromList(update.message)
                                else -> {}
                            }
                        }
                )
                .also(::trackDisposable)
    }

    // Placeholder shown while a message is being sent; the "local/" id marks it as not yet stored.
    private fun buildPendingMessage(): MessageInfo? {
        // With no current account, no message can be built, and each send method then returns
        // without doing anything. The SINGLE position is provisional; setMessagesForDate
        // recomputes it once the message is merged.
        val currentAccount = apiFacade.currentAccount ?: return null

        return MessageInfo(
                "local/${UUID.randomUUID()}",
                currentAccount,
                dateProvider.now(),
                MessageStatus.SENDING,
                MessagePosition.SINGLE,
                emptyList(),
                null
        )
    }

    private fun getAllMessages() = messages
            .flatMap { it.value }

    val channelUsers: List<Profile> get() {
        return apiFacade.participants
    }

    fun getParticipants(): List<Profile> = apiFacade.admins

    fun getExhibitorEventId(exhibitorId: String) = chatsRepository.getCachedEventId(exhibitorId)

    /**
     * addReaction returns an Observable, so each emitted message replaces the stored one by id,
     * without scrolling.
     */
    fun reactToMessage(message: AbstractMessage, reaction: String?) {
        message
                .let { apiFacade.addReaction(it, reaction) }
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                        onError = { error -> showError(error, "Error reacting to the message") },
                        onNext = { updated -> updateMessage(updated) }
                )
    }

    fun toggleVote(message: QuestionMessage) {
        message
                .let { apiFacade.voteQuestion(it) }
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                        onError = { error -> showError(error, "Error voting to the message") },
                        onNext = { updated -> updateMessage(updated) }
                )
    }

    fun deleteMessage(message: AbstractMessage) {
        // Offline, an UnknownHostException is handed to showError, so the text shown is
        // exceptionHandler's message for that exception and nothing is removed.
        if (!appStateManager.isOnline()) {
            showError(UnknownHostException(), "Can't delete message")
            return
        }

        // The message is removed before the request. If deletion fails, onDeleteMessageError
        // merges it back; success is only logged.
        removeMessageFromList(message)

        chatsRepository.deleteMessages(message.id)
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribeBy(
                        onSuccess = { Logger.debug("Message deleted: $message") },
                        onError = { error -> onDeleteMessageError(error, message) }
                )
    }

    fun canSendMessages(): Boolean {
        return apiFacade.isAdmin
    }

    /**
     * Public channels return false here and in isOneOnOneChat. With zero channel users, both
     * checks return false as well.
     */
    fun hasMultipleParticipants(): Boolean {
        return !apiFacade.isPublic && channelUsers.count() > 1
    }

    fun isOneOnOneChat(): Boolean {
        return !apiFacade.isPublic && channelUsers.count() == 1
    }

    /**
     * Returns false, without posting anything, only when the channel id is missing. A true result
     * means the request was started, not that a room exists.
     */
    fun createVideoCallRoom(): Boolean {
        val channelId = apiFacade.channelId ?: return false

        postState(state.copyWith(
                isLoading = true,
                errorMessage = null
        ))

        chatsRepository.createVideoCallRoom(channelId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribeBy(
                        onError = ::onErrorCreatingVideoCallRoom,
                        onSuccess = ::onVideoCallRoomCreated
                )

        return true
    }

    fun joinVideoCallRoom(callRoomId: String) {
        // callRoom is cleared before the request, so a previously joined room is not kept while
        // the join runs.
        postState(state.copyWith(
                isLoading = true,
                callRoom = null,
                scrollToBottom = false,
                errorMessage = null)
        )

        // The nested fragment of the response is mapped to a CallRoom before onCallRoomJoined
        // receives it.
        chatsRepository.joinVideoCallRoom(callRoomId)
                .subscribeOn(schedulerProvider.ioScheduler)
                .map { messageMapper.mapVideoCallRoom(it.videoCallRoom.fragments.videoCallRoom) }
                .subscribeBy(
                        onError = ::onJoinCallRoomError,
                        onSuccess = { onCallRoomJoined(it) }
                )
    }

    override fun shouldThrottleState(): Boolean {
        return hasMoreMessages
    }

    /**
     * This goes through the overridden two-argument postState, so every post made here also
     * triggers the exhibitor caching.
     */
    private fun postState(state: ChatRoomViewState) = postState(state, null)

    companion object
}

// Named-argument forms of the Java ChatRoomViewState and AbstractMessage copies. isMember is the
// state's first flag and isJoined its second.
private fun chatRoomViewState(
        items: List<ChatItem> = emptyList(),
        isMember: Boolean = false,
        isJoined: Boolean = true,
        isLoading: Boolean = false,
        callRoom: CallRoom? = null,
        hasLeft: Boolean = false,
        chatRoom: ChatRoom? = null,
        scrollToBottom: Boolean = false,
        title: String? = null,
        isRefreshing: Boolean = false,
        errorMessage: String? = null
) = ChatRoomViewState(items, isMember, isJoined, isLoading, callRoom, hasLeft, chatRoom, scrollToBottom, title, isRefreshing, errorMessage)

/**
 * The mask 2 or 4 or 64 or 256 marks the second, third, seventh and ninth arguments as defaults.
 * As a result, isMember, isJoined, chatRoom and title keep their current values, and the false and
 * null passed for them are ignored.
 */
private fun ChatRoomViewState.copyWith(
        items: List<ChatItem> = this.items,
        isLoading: Boolean = this.isLoading,
        callRoom: CallRoom? = this.callRoom,
        hasLeft: Boolean = this.hasLeft,
        scrollToBottom: Boolean = this.scrollToBottom,
        isRefreshing: Boolean = this.isRefreshing,
        errorMessage: String? = this.errorMessage
) = ChatRoomViewState.`copy$default`(this, items, false, false, isLoading, callRoom, hasLeft, null, scrollToBottom, null, isRefreshing, errorMessage, 2 or 4 or 64 or 256, null)

/**
 * Copies the message with a new status while keeping its position, reactions and myReaction.
 */
private fun AbstractMessage.copyWith(status: MessageStatus): AbstractMessage = copy(status, position, reactions, myReaction)
