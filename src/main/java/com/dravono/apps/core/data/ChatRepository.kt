/*
 * Wraps ChatApi for chat: channel lists, messages, reactions, questions, files and video call
 * rooms. It acts as the chat user set with setAsUserId or, failing that, the signed-in user. Most
 * calls wrap the API call in defer, so the user id is read when subscribed and a missing user
 * arrives as the stream's error instead of a throw from the method. File messages chain an upload
 * slot request, a multipart upload and a message carrying the file id. observeNewVideoCallRooms
 * maps session state to a user id, or an empty string when not logged in, and switches to a fresh
 * room subscription on each change, emitting nothing while the id is empty.
 */
package com.dravono.apps.core.data

import android.net.Uri
import com.dravono.apps.android.chatapi.AddReactionMutation
import com.dravono.apps.android.chatapi.CreateChannelMutation
import com.dravono.apps.android.chatapi.JoinVideoCallRoomMutation
import com.dravono.apps.android.chatapi.OwnedChannelDetailsQuery
import com.dravono.apps.android.chatapi.OwnedChannelMessagesQuery
import com.dravono.apps.android.chatapi.OwnedUsersQuery
import com.dravono.apps.android.chatapi.PublicChannelMessagesQuery
import com.dravono.apps.android.chatapi.PublicChannelsQuery
import com.dravono.apps.android.chatapi.QuestionsQuery
import com.dravono.apps.android.chatapi.RemoveReactionMutation
import com.dravono.apps.android.chatapi.SendMessageMutation
import com.dravono.apps.android.chatapi.fragment.ChannelUserFragment
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom
import com.dravono.apps.android.chatapi.type.CreateMessageInput
import com.dravono.apps.android.chatapi.type.CursorPaginationInput
import com.dravono.apps.android.chatapi.type.ExternalLinkInput
import com.dravono.apps.android.chatapi.type.ExternalLinkType
import com.dravono.apps.android.chatapi.type.MessageMentionInput
import com.dravono.apps.android.chatapi.type.MessageType
import com.dravono.apps.android.chatapi.type.VideoCallProviderEnum
import com.dravono.apps.android.chatapi.type.VoteState
import com.apollographql.apollo.api.Input
import com.dravono.apps.data.SessionMode
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import net.pelvevik.androidcolocator.auth.AccessRepository
import net.pelvevik.androidcolocator.graphql.ChatApi
import net.pelvevik.androidcolocator.graphql.CoreApiClient
import net.pelvevik.androidcolocator.graphql.MultipartUploader
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.model.ChatDetailsQueryData
import net.pelvevik.androidcolocator.paging.PaginatedListResponse
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider

/**
 * Chat channels, messages and video call rooms, acting as the chat user chosen with setAsUserId
 * (the signed-in user or one of the exhibitors they manage). Exhibitor event ids are cached once
 * fetched.
 */
class ChatRepository(
    private val accessRepository: AccessRepository,
    private val chatApi: ChatApi,
    coreClient: CoreApiClient,
    private val multipartUploader: MultipartUploader,
    private val contentResolverHelper: ContentResolverHelper,
    private val schedulerProvider: SchedulerProvider,
    private val coreClientProvider: Provider<CoreApiClient>
) {
    /**
     * Volatile, so a value set on one thread is read by deferred calls subscribed on another.
     */
    @Volatile
    private var asUserId: String? = null

    /**
     * Maps exhibitor id to event id. Only getExhibitorEventId adds entries, and a later fetch
     * overwrites the earlier one.
     */
    private val exhibitorEventIds = ConcurrentHashMap<String, String>()

    /** The chat user to act as; until one is set, the signed-in user. */
    fun setAsUserId(userId: String) {
        asUserId = userId
    }

    /**
     * Prefers the id set with setAsUserId, then the signed-in user's id. With neither it throws,
     * and the defer wrappers turn that into an error signal.
     */
    private fun userId(): String =
        asUserId ?: accessRepository.getSelfUser()?.userId
        ?: throw IllegalStateException("No chat user to act as")

    fun getConversations(channelIds: List<String>?, link: ExternalLinkInput?): Observable<PublicChannelsQuery.Data> =
        Observable.defer { chatApi.queryPublicChannels(channelIds, link, userId()) }

    /**
     * Takes no user id, unlike most calls here.
     */
    fun getOwnedUsers(): Observable<OwnedUsersQuery.Data> = chatApi.queryOwnedUsers()

    /** One page of the chat user's channels; pages count from 0. */
    fun getMyChannels(page: Int): Observable<PaginatedListResponse<ChannelUserFragment>> =
        Observable.defer { chatApi.queryOwnedUser(PAGE_SIZE, page * PAGE_SIZE, listOf(userId())) }
            .map { owned ->
                PaginatedListResponse(
                    page,
                    (page + 1) * PAGE_SIZE < owned.channelUserCount,
                    owned.channelsUsers.map { it.fragments.channelUserFragment }
                )
            }

    /** The channels of the chat user each time one of them changes. */
    fun observeMyChannels(): Flowable<List<ChannelUserFragment>> =
        chatApi.channelUserActivitySubscription()
            .map { data -> data.userActivity.channelsUsers.map { it.fragments.channelUserFragment } }

    /**
     * first() throws NoSuchElementException inside map when no owned channel comes back, so the
     * stream fails.
     */
    fun getOwnedChannelDetails(channelId: String): Observable<OwnedChannelDetailsQuery.OwnedChannel> =
        chatApi.queryOwnedChannelDetails(channelId).map { it.ownedChannels.first() }

    /** The channel's details with the sessions it links to (its PLANNING links, fetched from the core API). */
    fun getPublicChannelDetails(userId: String, channelId: String): Observable<ChatDetailsQueryData> =
        chatApi.queryPublicChannelDetails(userId, channelId).flatMap { details ->
            val planningIds = details.publicChannels.firstOrNull()?.channel?.fragments?.channelFragment?.externalLinks.orEmpty()
                .filter { it.type == ExternalLinkType.PLANNING }.map { it.id }
            // With no channel or no PLANNING links, the core API is not called and the plannings
            // part is null.
            if (planningIds.isEmpty()) Observable.just(ChatDetailsQueryData(details, null, null))
            else coreClientProvider.get().queryPlanningsByIds(planningIds, null).map { ChatDetailsQueryData(details, it, null) }
        }

    /**
     * Not deferred, and no acting user is passed; the message and room subscriptions below work
     * the same way.
     */
    fun getOwnedChannelMessages(channelId: String, pagination: CursorPaginationInput): Observable<OwnedChannelMessagesQuery.Data> =
        chatApi.queryOwnedChannelMessages(channelId, pagination)

    /**
     * Deferred like getConversations, so a changed acting user takes effect on the next
     * subscription.
     */
    fun getPublicChannelMessages(channelId: String, pagination: CursorPaginationInput): Observable<PublicChannelMessagesQuery.Data> =
        Observable.defer { chatApi.queryPublicChannelMessages(channelId, pagination, userId()) }

    fun getQuestions(channelId: String, text: String?): Observable<QuestionsQuery.Data> =
        Observable.defer { chatApi.queryQuestions(channelId, text, userId()) }

    /**
     * Inside the lambda, userId is the other user (the parameter), while userId() is the acting
     * user.
     */
    fun createChannelWithUser(userId: String, eventId: String?): Single<CreateChannelMutation.Data> =
        Single.defer { chatApi.createChannel(userId, userId(), eventId) }

    fun joinChannel(channelId: String): Completable = Completable.defer { chatApi.joinChannel(channelId, userId()) }

    /**
     * Takes the channel-user id, not the channel id, as declareMessagesSeenInBackground does.
     */
    fun leaveChannel(channelUserId: String): Completable =
        Completable.defer { chatApi.leaveChannel(channelUserId, userId()) }

    /**
     * Text messages and questions take the same path and differ only in message type.
     */
    fun sendTextMessage(channelId: String, text: String, mentions: List<MessageMentionInput>): Single<SendMessageMutation.Data> =
        sendMessage(channelId, text, MessageType.REGULAR, mentions, emptyList())

    fun sendQuestion(channelId: String, text: String, mentions: List<MessageMentionInput>): Single<SendMessageMutation.Data> =
        sendMessage(channelId, text, MessageType.QUESTION, mentions, emptyList())

    /**
     * Asks for an upload slot, posts the file to it, then sends a message carrying the file.
     */
    fun sendFileMessage(channelId: String, uri: Uri): Single<SendMessageMutation.Data> = Single.defer {
        // Runs when the Single is subscribed, so the content is read on the subscribing thread.
        val (name, size) = contentResolverHelper.queryNameAndSize(uri)
        val mimeType = contentResolverHelper.getMimeType(uri) ?: "application/octet-stream"
        // The whole file is read into memory; a null stream fails the Single through !!.
        val bytes = contentResolverHelper.openInputStream(uri).use { it!!.readBytes() }
        // The name falls back to the URI's last path segment, then "file"; the size falls back to
        // the number of bytes read.
        chatApi.requestFileUpload(name ?: uri.lastPathSegment ?: "file", mimeType, (size ?: bytes.size.toLong()).toInt(), userId())
            .flatMap { data ->
                val file = data.requestFileUpload.first()
                // Form fields from the upload slot as name-to-value pairs; with a repeated name,
                // the last value wins.
                val fields = HashMap(file.postUploadUrl.fields.associate { it.name to it.value })
                // The message is sent only after the upload completes; a failed upload fails the
                // Single without sending.
                multipartUploader.uploadBytes(fields, mimeType, bytes, file.postUploadUrl.url)
                    .andThen(sendMessage(channelId, null, MessageType.REGULAR, emptyList(), listOf(file.id)))
            }
    }

    /**
     * Deferred, so the input is built and the user id read only at subscription.
     */
    private fun sendMessage(
        channelId: String,
        text: String?,
        type: MessageType,
        mentions: List<MessageMentionInput>,
        fileIds: List<String>
    ): Single<SendMessageMutation.Data> = Single.defer {
        // Empty fileIds leave the file field absent instead of sending an empty list.
        val input = CreateMessageInput(
            channelId,
            Input.fromNullable(text),
            Input.optional(type),
            Input.optional(mentions),
            if (fileIds.isEmpty()) Input.absent() else Input.optional(fileIds)
        )
        chatApi.sendMessage(input, userId())
    }

    /**
     * Wraps the single id in an array for the batch call.
     */
    fun deleteMessages(messageId: String): Single<List<MessageFragment>> =
        Single.defer { chatApi.deleteMessages(arrayOf(messageId), userId()) }

    fun voteOnMessage(messageId: String, vote: VoteState): Single<MessageFragment> =
        Single.defer { chatApi.voteOnMessage(messageId, vote, userId()) }

    fun addReaction(messageId: String, reaction: String): Single<AddReactionMutation.Data> =
        Single.defer { chatApi.addReaction(messageId, reaction, userId()) }

    fun removeReaction(messageId: String, reaction: String): Single<RemoveReactionMutation.Data> =
        Single.defer { chatApi.removeReaction(messageId, reaction, userId()) }

    fun observeNewMessages(channelId: String): Flowable<MessageFragment> = chatApi.newMessageSubscription(channelId)

    fun observeUpdatedMessages(channelId: String): Flowable<MessageFragment> = chatApi.messageUpdatedSubscription(channelId)

    fun observeDeletedMessages(channelId: String): Flowable<MessageFragment> = chatApi.messageDeletedSubscription(channelId)

    /** Marks the channel read up to the message, without waiting; failures are only logged. */
    fun declareMessagesSeenInBackground(channelUserId: String, lastSeenMessageId: String) {
        // The returned Disposable is dropped, so the call cannot be cancelled from here.
        chatApi.declareLatestMessageSeen(channelUserId, lastSeenMessageId)
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({}, { Logger.error(it, "Error declaring messages seen") })
    }

    /**
     * The room provider is fixed here, and the map keeps only the room fragment.
     */
    fun createVideoCallRoom(channelId: String): Single<VideoCallRoom> =
        Single.defer { chatApi.createVideoCallRoom(channelId, userId(), VideoCallProviderEnum.VONAGE) }
            .map { it.createVideoCallRoom.fragments.videoCallRoom }

    fun joinVideoCallRoom(videoCallRoomId: String): Single<JoinVideoCallRoomMutation.Data> =
        Single.defer { chatApi.joinVideoCallRoom(videoCallRoomId, userId()) }

    /** Leaves the room without waiting; failures are only logged. */
    fun leaveVideoCallRoomInBackground(videoCallRoomId: String) {
        // Deferred, so the user id is read on the io scheduler, and a missing user is logged like
        // any other failure.
        Single.defer { chatApi.leaveVideoCallRoom(videoCallRoomId, userId()) }
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe({}, { Logger.error(it, "Error leaving video call room") })
    }

    /**
     * Rooms created from now on in the chat user's channels (the incoming-call alert); or only those the user takes part in.
     * Subscribed again with each signed-in user's token, as another user signs in; ended as the user logs out.
     */
    @JvmOverloads
    fun observeNewVideoCallRooms(onlyParticipating: Boolean = false): Flowable<VideoCallRoom> =
        Observables.combineLatest(accessRepository.observeSelfUser(), accessRepository.observeSessionMode()) { user, mode ->
            if (mode == SessionMode.LOGGED_IN) user.userId else ""
        }.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)
            .switchMap { if (it.isEmpty()) Flowable.never() else chatApi.videoCallRoomCreatedSubscription() }
            .filter { !onlyParticipating || it.isParticipant }

    /** Fetches the event of the exhibitor and keeps its id for getCachedEventId. */
    fun getExhibitorEventId(exhibitorId: String): Single<String> =
        coreClientProvider.get().queryBasicExhibitor(exhibitorId)
            .firstOrError()
            .map { data ->
                val eventId = data.exhibitor!!.fragments.basicExhibitorInfo.event.fragments.eventBasicInfo.id
                // Cached only on success; a missing exhibitor fails at data.exhibitor!! before
                // this line.
                exhibitorEventIds[exhibitorId] = eventId
                eventId
            }

    /**
     * Null until getExhibitorEventId has succeeded for that exhibitor.
     */
    fun getCachedEventId(exhibitorId: String): String? = exhibitorEventIds[exhibitorId]

    private companion object {
        /**
         * Example for getMyChannels: page 1 passes 20 and 1*20 = 20 to the query. It reports more
         * pages when 40 is below channelUserCount, which is true for 45 and false for 40.
         */
        const val PAGE_SIZE = 20
    }
}
