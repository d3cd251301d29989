/*
 * Drives a paginated chat list for the signed-in user and lets them switch between the accounts
 * they own. A page load first makes sure the owned accounts are loaded, then fetches one page of
 * channels, turns each channel user into a Chat and merges the result with the chats already in
 * state. A live stream of channel updates is merged the same way. Both paths end in emitChats,
 * which removes duplicate ids, sorts the chats newest first and posts the state. The paging fields
 * and the account list are shared mutable state, and onAction resets them before loading again.
 */
package com.dravono.apps.feature.chat.list

import android.content.res.Resources
import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.type.ChannelType
import com.dravono.apps.core.data.ChatRepository
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.core.ui.model.ConnectionStatus
import com.dravono.apps.data.SessionMode
import net.pelvevik.androidcolocator.accounts.Account
import net.pelvevik.androidcolocator.base.ActionCallback
import net.pelvevik.androidcolocator.chat.AccountManager
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.chatlist.Chat
import net.pelvevik.androidcolocator.chatlist.ChatListState
import net.pelvevik.androidcolocator.chatlist.LoadingItem
import net.pelvevik.androidcolocator.chatroom.ChatMapper
import net.pelvevik.androidcolocator.forms.model.SimpleUser
import net.pelvevik.androidcolocator.messages.Exhibitor
import net.pelvevik.androidcolocator.messages.UserParticipant
import net.pelvevik.androidcolocator.messages.VideoCallMessage
import net.pelvevik.androidcolocator.paging.PaginatedListResponse
import net.pelvevik.androidcolocator.rx.RxExtensionsKt
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

class ChatListViewModel(
    private val resources: Resources,
    private val chatsRepository: ChatRepository,
    private val chatAccountCommunicator: AccountManager,
    private val messageMapper: ChatMapper
) : BaseEventViewModel<ChatListState>(), ActionCallback {

    /**
     * Index of the last page received; -1 means no page yet, so the next request asks for page 0.
     */
    private var lastFetchedPage = -1
    private var hasNextPage = true
    /**
     * Blocks overlapping page requests; it is set when the fetch chain is subscribed and cleared
     * in doFinally on completion, error or disposal.
     */
    private var isFetchingNextPage = false
    /**
     * Handle of the page request in progress, kept so onAction can cancel it.
     */
    private var pageFetch: Disposable? = null

    private var accounts = listOf<Account>()
    /**
     * Person accounts are always offered; exhibitor accounts only when they own at least one
     * channel.
     */
    val visibleAccounts get() = accounts.filter { it.hasChannels || it.participant is UserParticipant }
    /**
     * Null when no account is marked current, for example before accounts load; toChat then
     * excludes no member from subtitle pictures.
     */
    val currentAccount get() = accounts.firstOrNull { it.isCurrent }


    override fun subscribeToUpdates() {
        super.subscribeToUpdates()

        // Reset current state
        setStateImmediately(ChatListState(chats = listOf()))

        // Set source
        fetchNextPage()

        // Observe channel updates
        trackDisposable(
            chatsRepository.observeMyChannels()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .let { RxExtensionsKt.retryWithDelay(it, 1000L, "Error observing chat list changes") }
                .subscribeBy(onNext = this::onChatUpdated)
        )
    }

    /**
     * Synchronized with onNextPage because both rebuild the list from state.chats, and they arrive
     * on different schedulers. The cast drops LoadingItem placeholders. Updated chats replace
     * older copies with the same id.
     */
    @Synchronized
    private fun onChatUpdated(channelUserList: List<ChannelUserFragment>) {
        // Try mapping the channels to our current list of chats
        val mappedChats = channelUserList.mapNotNull { it.toChat() }

        // Create a new sequence with:
        // - first, our previous chats that have no updated value
        // - second, the updated and new chats
        val chatList = state.chats.asSequence()
            .mapNotNull { it as? Chat }
            .filterNot { prevChat -> mappedChats.any { it.id == prevChat.id } } +
                mappedChats

        // Example: with state [A(old), B] and an update [A(new), C], the sequence is B, A(new), C,
        // which is then sorted by activity.
        emitChats(chatList)
    }

    private fun emitChats(sequenceOfChats: Sequence<Chat>) {
        // distinctBy keeps the first chat for each id, so callers put the data that should win
        // first in the sequence.
        val sortedList = sequenceOfChats
            .distinctBy { it.id }
            .sortedWith(LatestActivityComparator())
            .toList()
        postState(
            ChatListState(
                chats = sortedList,
                accounts = visibleAccounts,
                isLoading = false
            ), null
        )
    }

    /**
     * Disposing pageFetch runs its doFinally and clears isFetchingNextPage, so the final
     * fetchNextPage is not rejected as a duplicate. Accounts are not fetched again because the
     * list is already filled.
     */
    override fun onAction() {
        hasNextPage = true
        lastFetchedPage = -1
        pageFetch?.dispose()
        postState(ChatListState(chats = listOf(), accounts = visibleAccounts, isLoading = true), null)
        fetchNextPage()
    }

    /**
     * Marks only the chosen account as current, saves its participant and reloads the list from
     * page 0 for it.
     */
    fun selectAccount(account: Account) {
        accounts = accounts.map {
            if (it.id == account.id) account.copyWith(isCurrent = true)
            else it.copyWith(isCurrent = false)
        }
        chatAccountCommunicator.saveAccount(account.participant)
        onAction()
    }

    private fun fetchAccountsIfNeeded(): Completable {
        // Accounts load once; while the list is filled, the cached accounts are reused and the
        // completable finishes at once.
        if (accounts.isNotEmpty()) return Completable.complete()

        return chatsRepository.getOwnedUsers()
            .map { body ->
                body.viewer.ownedUsers.mapNotNull { ownedUser ->
                    val hasChannels = ownedUser.channelUserCount > 0
                    val exhibitor = ownedUser.externalRessource?.fragments?.externalExhibitorFragment
                    // An exhibitor resource takes precedence; an owned user with neither an
                    // exhibitor nor a user resource maps to null and is dropped.
                    when {
                        exhibitor != null -> {
                            // Exhibitor account.
                            Account(
                                Exhibitor(
                                    exhibitor.id,
                                    exhibitor.displayName,
                                    exhibitor.pictureUrl
                                ),
                                "",
                                ownedUser.unreadMessageCount,
                                hasChannels,
                                false
                            )
                        }

                        else -> ownedUser.externalRessource?.fragments?.externalUser?.let { user ->
                            // User account.
                            Account(
                                UserParticipant(
                                    SimpleUser(
                                        user.id,
                                        user.firstName ?: "",
                                        user.lastName ?: "",
                                        user.jobTitle,
                                        user.organization,
                                        user.pictureUrl,
                                        ConnectionStatus.SELF,
                                        true,
                                        null
                                    )
                                ),
                                resources.getString(R.string.chat_self_account_description),
                                ownedUser.unreadMessageCount,
                                hasChannels,
                                false
                            )
                        }
                    }
                }
            }
            .doOnNext { accountList ->
                // Mark the current account, or the first one when none is set
                val mutableAccounts = accountList.toMutableList()
                // Falls back to the first account when none is saved; if the saved id matches no
                // loaded account, indexOfFirst gives -1 and no account is marked current.
                val current = chatAccountCommunicator.account?.id
                    ?: mutableAccounts.firstOrNull()?.id

                val accountIndex = mutableAccounts.indexOfFirst { acc -> acc.id == current }
                if (accountIndex > -1) {
                    val updatedAccount = mutableAccounts[accountIndex].copyWith(isCurrent = true)
                    mutableAccounts[accountIndex] = updatedAccount

                    // Set it again so that all subscribers learn which account is current
                    chatAccountCommunicator.saveAccount(updatedAccount.participant)
                }

                // Assigned after marking, so visibleAccounts and currentAccount see the current
                // flag.
                accounts = mutableAccounts
            }
            .ignoreElements()
    }

    fun fetchNextPage() {
        // When not logged in, an empty list is posted and no request is made.
        if (sessionMode != SessionMode.LOGGED_IN) {
            postState(
                ChatListState(
                    chats = listOf<Chat>(),
                    isRefreshing = false
                ), null
            )
            return
        }

        if (hasNextPage && !isFetchingNextPage) {

            val nextPage = lastFetchedPage + 1

            // Example: with lastFetchedPage -1, nextPage is 0, so nine placeholders are shown and
            // isLoading is true; after page 0, page 1 appends a single placeholder under the
            // existing chats.
            val items = if (nextPage == 0) LoadingItem.repeat(9) else listOf(LoadingItem)
            val newChats = state.chats + items
            postState(
                ChatListState(
                    chats = newChats,
                    accounts = visibleAccounts,
                    isLoading = nextPage == 0
                ), null
            )

            // defer calls getMyChannels only after fetchAccountsIfNeeded completes, so an error
            // while loading accounts also skips the page request.
            trackDisposable(
                fetchAccountsIfNeeded()
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .andThen(Observable.defer { chatsRepository.getMyChannels(nextPage) })  // Chain the page fetch
                    .doOnSubscribe { isFetchingNextPage = true }
                    .doFinally { isFetchingNextPage = false }
                    .subscribeBy(onError = this::onNextPageError, onNext = this::onNextPage)
                    .also { pageFetch = it }
            )
        } else {
            Timber.w("There is nothing to fetch, or new page is now being fetched.\nlastFetchedPage: $lastFetchedPage, hasNextPage: $hasNextPage, isFetchingNextPage: $isFetchingNextPage")
        }
    }

    @Synchronized
    private fun onNextPage(response: PaginatedListResponse<ChannelUserFragment>) {
        // A hasNextPage of false makes every later fetchNextPage call only log a warning.
        lastFetchedPage = response.page
        hasNextPage = response.hasNextPage
        // Page items come first so that emitChats keeps their data over any older copy of the same
        // chat in state; filterIsInstance removes the placeholders.
        val chatList = response.items
            .mapNotNull { it.toChat() }
            .asSequence()
            .plus(state.chats.filterIsInstance<Chat>())

        emitChats(chatList)
    }

    /**
     * Leaves lastFetchedPage and hasNextPage unchanged, so the next fetchNextPage asks for the
     * same page again; only the placeholders are removed and an error message is set.
     */
    private fun onNextPageError(err: Throwable) {
        Timber.e(err, "Error fetching next page")

        postState(
            state.copy(
                error = exceptionHandler.messageFor(err),
                chats = state.chats.filterNot { it is LoadingItem }
            ), null
        )
    }

    /**
     * Returns null when latestActivityAt is missing, and the callers' mapNotNull then drops that
     * channel.
     */
    private fun ChannelUserFragment.toChat(): Chat? {
        val channelFragment = channel.fragments.channelFragment
        val lastMessageFragment = channelFragment.lastMessage.firstOrNull()?.fragments?.messageFragment
        val messagePreview = lastMessageFragment?.getMessagePreview()
        val lastMessage = lastMessageFragment?.let { messageMapper.mapMessage(it) }
        // A call counts as ongoing when the mapped last message is a VideoCallMessage that has not
        // ended.
        val hasOngoingVideoCall = lastMessage is VideoCallMessage && !lastMessage.hasEnded

        // Only channels with exactly two members get a single picture.
        val singlePictureUrl = if (channelFragment.channelUserCount == 2) {
            // This call can return more than one value, but we are only interested in the first one.
            // It might return no values, in which case we will not show a picture.
            channelFragment.users.mapNotNull {
                it.fragments.userFragment.externalRessource?.fragments?.externalExhibitorFragment
            }.firstOrNull()?.pictureUrl
        } else {
            null
        }

        // Leaves out the current account and moves missing or empty picture URLs to the end.
        val subtitlePictureUrls = channelFragment.users
            .asSequence() // To avoid allocating an intermediate list
            .filter { it.fragments.userFragment.id != currentAccount?.id }
            .map { it.fragments.userFragment.externalRessource?.fragments?.externalRessourceInterfaceFragment?.pictureUrl }
            .sortedWith(BlankLastComparator())
            .toList()

        // Copied into a local so the null check smart-casts it for the Chat constructor.
        val latestActivityAt = latestActivityAt
        if (latestActivityAt == null) {
            Timber.e("Error! ChannelUser with id=$id doesn't have a latestActivityAt()!")
            return null
        }

        return Chat(
            id = channelFragment.id,
            channelUserId = id,
            title = channelDisplayName,
            messagePreview = messagePreview,
            latestActivityAt = latestActivityAt,
            unreadCount = notSeenMessageCount,
            isLiveStream = channelFragment.type == ChannelType.LIVESTREAM,
            subtitlePictureUrlsList = subtitlePictureUrls,
            channelPictureUrl = channelFragment.imageUrl,
            participants = channelFragment.channelUserCount,
            isVideoCallHappening = hasOngoingVideoCall,
            picture = singlePictureUrl
        )
    }

    /**
     * An active call gives the launch text with the creator's name, or "?" when the name is
     * missing. No call room gives the content on one line, or "" when the content is null. An
     * ended call gives the ended text.
     */
    private fun MessageFragment.getMessagePreview(): String {
        val videoCallRoom = videoCallRoom?.fragments?.videoCallRoom
        return when {
            videoCallRoom != null && !videoCallRoom.hasEnded -> resources.getString(
                R.string.video_call_launched,
                videoCallRoom.createdBy?.user?.fragments?.userFragment?.externalRessource?.fragments?.externalRessourceInterfaceFragment?.displayName
                    ?: "?"
            )

            videoCallRoom == null -> content?.replace("\n", " ") ?: ""

            else -> resources.getString(R.string.video_call_ended)
        }
    }

    /**
     * The arguments are reversed, so the sort is descending: a chat active at 12:00 comes before
     * one active at 10:00. It casts each element to Chat, so it only suits Chat sequences.
     */
    class LatestActivityComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int =
            compareValues((o1 as Chat).latestActivityAt, (o as Chat).latestActivityAt)
    }

    /**
     * false sorts before true, so non-blank URLs come first, and the stable sortedWith keeps their
     * order: [null, "a", "", "b"] becomes ["a", "b", null, ""].
     */
    class BlankLastComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int =
            compareValues((o as String?).isNullOrEmpty(), (o1 as String?).isNullOrEmpty())
    }
}

/**
 * Repeats the same instance; LoadingItem.repeat(9) gives nine references to one object.
 */
private fun <T> T.repeat(times: Int): List<T> = List(times) { this }

/**
 * Copies every field unchanged except isCurrent.
 */
private fun Account.copyWith(isCurrent: Boolean): Account = copy(participant, description, unreadCount, hasChannels, isCurrent)
