package net.pelvevik.androidcolocator.chatlist

import net.pelvevik.androidcolocator.accounts.Account
import net.pelvevik.androidcolocator.base.ViewState
import org.threeten.bp.ZonedDateTime

/** A row of the conversations list: a chat or a loading placeholder. */
sealed class ChatListItem

/** Placeholder row shown while a page of chats loads. */
object LoadingItem : ChatListItem()

/** One of the chat user's conversations. */
data class Chat(
    val id: String,
    val channelUserId: String,
    val title: String?,
    val messagePreview: String?,
    val latestActivityAt: ZonedDateTime,
    val unreadCount: Int,
    val isLiveStream: Boolean,
    val subtitlePictureUrlsList: List<String?>,
    val channelPictureUrl: String?,
    val participants: Int,
    val isVideoCallHappening: Boolean,
    val picture: String?
) : ChatListItem() {
    val name: String? get() = title
}

data class ChatListState(
    val chats: List<ChatListItem> = emptyList(),
    val accounts: List<Account> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null
) : ViewState {
    override fun getErrorMessage(): String? = error
}
