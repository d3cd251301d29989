/*
 * Drives the question list of a chat channel. Pages of questions come in through the
 * PagingViewModel hooks and are kept sorted by score, a pending question is shown while it is
 * being sent, and live updates are applied as they arrive. startChat must run first: it sets the
 * lateinit channelId and communicator and subscribes once to message updates, which
 * onQuestionUpdate routes to replaceQuestion or removeFailedQuestion. Each change builds a new
 * QuestionsViewState from the current state and posts it. Sends and votes run on the io scheduler
 * and are observed on the main scheduler, as are updates.
 */
package com.dravono.apps.feature.chat.chatroom.question

import android.content.Context
import java.util.UUID
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel
import io.reactivex.rxjava3.disposables.Disposable
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.messages.ChangeType
import net.pelvevik.androidcolocator.messages.Mention
import net.pelvevik.androidcolocator.messages.MessageInfo
import net.pelvevik.androidcolocator.messages.AbstractMessage
import net.pelvevik.androidcolocator.messages.MessagePosition
import net.pelvevik.androidcolocator.messages.MessageStatus
import net.pelvevik.androidcolocator.messages.MessageUpdate
import net.pelvevik.androidcolocator.messages.QuestionMessage
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import net.pelvevik.androidcolocator.questions.LoadingItem
import net.pelvevik.androidcolocator.questions.QuestionItem
import net.pelvevik.androidcolocator.questions.ChatListItem
import net.pelvevik.androidcolocator.questions.QuestionsViewState
import com.dravono.apps.android.confex.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.util.DateProvider
import com.dravono.apps.core.ui.base.list.PagingViewModel

class ChatQuestionViewModel(
    context: Context,
    private val apiFacade: ChatRoomViewModel,
    private val dateProvider: DateProvider
) : PagingViewModel<ChatListItem, QuestionsViewState>() {

    private val initialState: QuestionsViewState = QuestionsViewState()

    /**
     * Resolved once at construction, so the Context is not held afterwards; it is posted as
     * errorMessage after a successful send.
     */
    private val questionSentText = context.getString(R.string.question_is_sent)

    /**
     * Null means not yet observing; observeQuestionUpdates relies on this to subscribe only once,
     * and onCleared disposes it.
     */
    private var updatesSubscription: Disposable? = null
    /**
     * Reading this or communicator before startChat throws UninitializedPropertyAccessException,
     * and observeQuestionUpdates reads both.
     */
    private lateinit var channelId: String
    private lateinit var communicator: ChatRoomRelay

    override fun onItemsInserted(position: Int, count: Int) {
        /* Not used. */
    }

    override fun getInitialState(): QuestionsViewState = initialState

    /**
     * A second call replaces channelId and communicator, but because updatesSubscription is
     * already set it neither re-initializes nor re-subscribes.
     */
    fun startChat(channelId: String, communicator: ChatRoomRelay) {
        this.channelId = channelId
        this.communicator = communicator
        observeQuestionUpdates()
    }

    fun sendQuestion(text: String, mentions: List<Mention>) {
        // Blank text such as "   " sends nothing and leaves the state untouched.
        if (text.isBlank()) {
            return
        }

        // Without a current account no question is built and the call ends silently.
        val question = createPendingQuestion(text, mentions) ?: return
        // The pending question appears before the network call, and clearing errorMessage drops
        // any earlier sent or error text.
        postState(
            state.copyWith(
                sending = question,
                errorMessage = null
            ), null
        )
        apiFacade
            .sendMessage(question)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(
                onError = ::onQuestionAskError,
                onSuccess = ::onQuestionAsked
            )
    }

    override fun onCleared() {
        super.onCleared()

        updatesSubscription?.dispose()
        updatesSubscription = null
    }

    fun toggleVote(question: QuestionMessage) {
        apiFacade
            .voteQuestion(question)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .map { QuestionItem(it) }
            .subscribeBy(
                onError = { showListError(it, "Error voting for question") },
                onNext = { replaceQuestion(it) }
            )
    }

    /**
     * The id is a fresh random UUID under a "local/" prefix; status is SENDING, position is SINGLE
     * and reactions are empty.
     */
    private fun createPendingQuestion(text: String, mentions: List<Mention>): QuestionMessage? {
        val account = apiFacade.getCurrentAccount() ?: return null
        val id = "local/${UUID.randomUUID()}"
        val now = dateProvider.now()
        val position = MessagePosition.SINGLE
        val info = MessageInfo(id, account, now, MessageStatus.SENDING, position, emptyList(), null)
        return QuestionMessage(info, text, false, 0, mentions)
    }

    /**
     * distinctBy keeps the first copy in the merged order. The descending sort is stable, so
     * questions with equal scores keep that order.
     */
    override fun mergeItems(current: List<ChatListItem>, new: List<ChatListItem>): List<QuestionItem> {
        // remove loading and duplicated items
        return super.mergeItems(current, new)
            .mapNotNull { it as? QuestionItem }
            .distinctBy { it.id }
            .sortedByDescending { it.question.score }
    }

    /**
     * Loading placeholders are dropped; sending is reset to null and isRefreshing to false, so a
     * pending question is cleared too.
     */
    private fun showListError(err: Throwable, logMessage: String) {
        Logger.d(err, logMessage)
        val errorMessage = exceptionHandler.messageFor(err)
        val previousItems = this.state.items.mapNotNull { it as? QuestionItem }
        postState(QuestionsViewState(previousItems, null, false, errorMessage), null)
    }

    private fun onQuestionAskError(err: Throwable) {
        Logger.d(err, "Error asking question")
        val errorMessage = exceptionHandler.messageFor(err)
        // The pending question stays visible with SENDING_ERROR; if copy returns anything other
        // than a QuestionMessage, the safe cast makes sending null.
        val sending = state.sending?.copyWith(status = MessageStatus.SENDING_ERROR)
        postState(state.copyWith(sending = sending as? QuestionMessage?, errorMessage = errorMessage), null)
    }

    private fun onQuestionAsked(question: AbstractMessage) {
        // Results that are not questions are ignored.
        val item = (question as? QuestionMessage)?.let { QuestionItem(it) } ?: return
        // The subscription may have brought the sent question already: that copy gives way.
        val currentItems = this.state.items.filterNot { it is QuestionItem && it.id == item.id }
        // Appended without re-sorting; the list is ordered by score again on the next
        // replaceQuestion or merge.
        val updatedItems = currentItems + item

        postState(state.copyWith(items = updatedItems, sending = item.question, errorMessage = questionSentText), null)
    }

    /**
     * Removes only matching question items; other items, including loading placeholders, stay.
     */
    private fun removeFailedQuestion(question: QuestionItem) {
        val currentItems = state.items.filterNot {
            it is QuestionItem && it.id == question.id
        }
        postState(state.copyWith(items = currentItems, errorMessage = null), null)
    }

    private fun onQuestionUpdate(update: MessageUpdate) {
        val item = (update.message as? QuestionMessage)?.let { QuestionItem(it) } ?: return
        // Any ChangeType other than NEW or UPDATED is treated as a deletion.
        val isDeleted = arrayOf(ChangeType.NEW, ChangeType.UPDATED).contains(update.type).not()
        if (isDeleted) {
            removeFailedQuestion(item)
        } else {
            replaceQuestion(item)
        }
    }

    /**
     * Non-question entries such as loading placeholders are dropped. plus appends the question, so
     * an unknown one gets added, and distinctBy discards that extra copy when a match was already
     * replaced. Example: [a(5), b(3)] updated with b(7) becomes [a, b7, b7], then [a, b7], then
     * [b7, a].
     */
    private fun replaceQuestion(question: QuestionItem) {
        val currentItems = state.items
            .asSequence()
            .mapNotNull { it as? QuestionItem }
            .map { if (it.id == question.id) question else it }
            .plus(question)
            .distinctBy { it.id }
            .sortedByDescending { it.question.score }
            .toList()
        postState(state.copyWith(items = currentItems, errorMessage = null), null)
    }

    private fun observeQuestionUpdates() {
        if (updatesSubscription != null) return
        // The facade is initialized with this channel and communicator before its messageUpdates
        // stream is subscribed.
        apiFacade.initialize(channelId, null, null, true, false, communicator)

        updatesSubscription = apiFacade
            .messageUpdates
            .filter { it.message is QuestionMessage }
            .observeOn(schedulerProvider.mainScheduler)
            .subscribeBy(onNext = ::onQuestionUpdate)
    }

    // region - PagingViewModel overrides -
    override fun getNextPageObservable(): Observable<CursorPaginatedResponse<ChatListItem>> {
        // Each page's messages are wrapped as QuestionItems, and the cursor and count fields are
        // copied across unchanged.
        return apiFacade
            .getQuestions(nextPageKey)
            .map { with(it) { CursorPaginatedResponse(hasNextPage, hasPreviousPage, startCursor, endCursor, totalCount, unseenCount, items.map { QuestionItem(it) as ChatListItem }) } }
    }

    override fun onNextPageStart() {
        val currentItems = this.state.items
        // One loading placeholder goes at the end of the list; sending and errorMessage are reset
        // to null in the new state.
        val updatedItems = currentItems + LoadingItem.instance
        postState(QuestionsViewState(updatedItems, null, isRefreshing, null), null)
    }

    override fun onPageError(throwable: Throwable) {
        showListError(throwable, "Error fetching next page")
    }

    override fun submitItems(items: List<ChatListItem>) {
        // The whole list is replaced and refreshing ends.
        postState(state.copyWith(items = items, isRefreshing = false, errorMessage = null), null)
    }

    // endregion - PagingViewModel overrides -

    override fun onRefreshStart() {
        // Base handling runs first; isRefreshing is read only after it returns.
        super.onRefreshStart()

        val loadingItem = LoadingItem.instance
        // Three placeholders replace the current items for the duration of the refresh.
        val loadingItemList = listOf(loadingItem, loadingItem, loadingItem)
        postState(QuestionsViewState(loadingItemList, null, isRefreshing, null), null)
    }
}

// Named-argument forms of the Java QuestionsViewState and AbstractMessage copies.
private fun QuestionsViewState.copyWith(
    items: List<ChatListItem> = this.items,
    sending: QuestionMessage? = this.sending,
    isRefreshing: Boolean = this.isRefreshing,
    errorMessage: String? = this.errorMessage
) = copy(items, sending, isRefreshing, errorMessage)

/**
 * Only status changes; position, reactions and myReaction are passed through as they are.
 */
private fun AbstractMessage.copyWith(status: MessageStatus): AbstractMessage = copy(status, position, reactions, myReaction)
