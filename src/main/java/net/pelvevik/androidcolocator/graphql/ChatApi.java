/*
 * Wraps one Apollo GraphQL client so the rest of the app can run chat queries, mutations and live
 * subscriptions as RxJava streams. The constructor builds that client once from the environment's
 * HTTP and WebSocket addresses and the shared OkHttp client. Each public method then builds one
 * generated operation, hands it to the client and converts the call through GraphQlExtensionsKt.
 * Queries return Observables, mutations return Single or Completable, and subscriptions return
 * Flowables that do nothing until subscribed. Only subscriptions fetch an access token, through
 * withToken and AccessRepository at subscribe time, and they pass it as an operation variable;
 * private static helpers unwrap response data into fragments or counts.
 */
package net.pelvevik.androidcolocator.graphql;

import com.dravono.apps.android.chatapi.AddReactionMutation;
import com.dravono.apps.android.chatapi.ChannelUserActivitySubscription;
import com.dravono.apps.android.chatapi.ChannelsWithUnreadMessageCountQuery;
import com.dravono.apps.android.chatapi.ChannelsWithUnreadMessageCountSubscription;
import com.dravono.apps.android.chatapi.CreateChannelMutation;
import com.dravono.apps.android.chatapi.CreateVideoCallRoomMutation;
import com.dravono.apps.android.chatapi.DeclareLatestMessageSeenMutation;
import com.dravono.apps.android.chatapi.DeleteMessagesMutation;
import com.dravono.apps.android.chatapi.JoinChannelMutation;
import com.dravono.apps.android.chatapi.JoinVideoCallRoomMutation;
import com.dravono.apps.android.chatapi.LeaveChannelMutation;
import com.dravono.apps.android.chatapi.LeaveVideoCallRoomMutation;
import com.dravono.apps.android.chatapi.MessageDeletedSubscription;
import com.dravono.apps.android.chatapi.MessageUpdatedSubscribtionSubscription;
import com.dravono.apps.android.chatapi.MyChannelQuery;
import com.dravono.apps.android.chatapi.NewMessageSubscription;
import com.dravono.apps.android.chatapi.OwnedChannelDetailsQuery;
import com.dravono.apps.android.chatapi.OwnedChannelMessagesQuery;
import com.dravono.apps.android.chatapi.OwnedUsersQuery;
import com.dravono.apps.android.chatapi.PublicChannelDetailsQuery;
import com.dravono.apps.android.chatapi.PublicChannelMessagesQuery;
import com.dravono.apps.android.chatapi.PublicChannelsQuery;
import com.dravono.apps.android.chatapi.QuestionsQuery;
import com.dravono.apps.android.chatapi.RemoveReactionMutation;
import com.dravono.apps.android.chatapi.RequestFileUploadMutation;
import com.dravono.apps.android.chatapi.SendMessageMutation;
import com.dravono.apps.android.chatapi.VideoCallRoomCreatedSubscribtionSubscription;
import com.dravono.apps.android.chatapi.VoteOnMessageMutation;
import com.dravono.apps.android.chatapi.fragment.MessageFragment;
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom;
import com.dravono.apps.android.chatapi.type.CreateMessageInput;
import com.dravono.apps.android.chatapi.type.CursorPaginationInput;
import com.dravono.apps.android.chatapi.type.CustomType;
import com.dravono.apps.android.chatapi.type.ExternalLinkInput;
import com.dravono.apps.android.chatapi.type.ExternalLinkType;
import com.dravono.apps.android.chatapi.type.PublicChannelFilterInput;
import com.dravono.apps.android.chatapi.type.VideoCallProviderEnum;
import com.dravono.apps.android.chatapi.type.VoteState;

import java.util.ArrayList;
import java.util.List;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import org.reactivestreams.Publisher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import net.pelvevik.androidcolocator.graphql2.DateTimeAdapter;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import net.pelvevik.androidcolocator.logging.Logger;
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.ApolloSubscriptionCall;

/**
 * All fields are assigned once in the constructor and never reassigned, so every call on an
 * instance goes through the same Apollo client.
 */
public final class ChatApi {
    /**
     * Read only by fetchTokenSingle, so only the subscription methods depend on the access
     * repository; queries and mutations never touch it.
     */
    private final AccessRepository accessRepository;
    private final String serverUrl;
    private final String webSocketUrl;
    /**
     * The single client shared by every query, mutation and subscription in this class.
     */
    private final ApolloClient client;

    /**
     * The three null checks run before any field is assigned, so a null argument stops
     * construction before a partly built instance exists.
     */
    public ChatApi(OkHttpClient okHttpClient, AccessRepository accessRepository, EnvironmentConfig config) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        Intrinsics.checkNotNullParameter(config, "config");
        this.accessRepository = accessRepository;
        this.serverUrl = config.getChatApiUrl();
        this.webSocketUrl = config.getChatSubscriptionsUrl();
        // Subscriptions go over a WebSocket to their own URL, but the transport reuses the same
        // OkHttp client, so both transports share that client's configuration.
        WebSocketSubscriptionTransport.Factory transportFactory = new WebSocketSubscriptionTransport.Factory(webSocketUrl, okHttpClient);
        // DATETIME scalars are converted by DateTimeAdapter. CACHE_AND_NETWORK is set as the
        // default fetcher and no method here overrides it, so a query's Observable can emit a
        // cached result and then a network result. Callers should expect more than one item per
        // query.
        ApolloClient apolloClient = ApolloClient.builder()
                .serverUrl(serverUrl)
                .addCustomTypeAdapter(CustomType.DATETIME, new DateTimeAdapter())
                .okHttpClient(okHttpClient)
                .subscriptionTransportFactory(transportFactory)
                .defaultResponseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)
                .build();
        // Fails at once if build returned null. The long string is only the message text for that
        // failure and has no effect on the client.
        Intrinsics.checkNotNullExpressionValue(apolloClient, "builder()\n                .serverUrl(serverUrl)\n                .addCustomTypeAdapter(CustomType.DATETIME, DateTypeAdapter())\n//                .normalizedCache(cacheFactory, CacheResolver())\n                .okHttpClient(okHttpClient)\n                .subscriptionTransportFactory(factory)\n                .defaultResponseFetcher(ApolloResponseFetchers.CACHE_AND_NETWORK)\n                .build()");
        this.client = apolloClient;
    }

    // Fetches the access token lazily, each time the result is subscribed to.
    private final Single<String> withToken() {
        ChatApi chatApi = this;
        // Because of the defer, each subscription, retry or resubscribe fetches the token again
        // instead of reusing one captured when the stream was assembled.
        return Single.defer(() -> fetchTokenSingle(chatApi));
    }

    /**
     * Sends no acting-user id; the channel user id alone identifies whose read position moves. The
     * response payload is dropped, so the caller sees only completion or an error.
     */
    public final Completable declareLatestMessageSeen(String channelUserId, String lastSeenMessageId) {
        Intrinsics.checkNotNullParameter(channelUserId, "channelUserId");
        Intrinsics.checkNotNullParameter(lastSeenMessageId, "lastSeenMessageId");
        DeclareLatestMessageSeenMutation mutation = new DeclareLatestMessageSeenMutation(channelUserId, lastSeenMessageId);
        ApolloMutationCall<DeclareLatestMessageSeenMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        // ignoreElements discards every emitted response and keeps only the terminal signal, so an
        // error from the call still fails the returned Completable.
        Completable completable = GraphQlExtensionsKt.toDataSingle(mutationCall).ignoreElements();
        Intrinsics.checkNotNullExpressionValue(completable, "client.mutate(mutation).toObservable().ignoreElements()");
        return completable;
    }

    /**
     * Returns the fragments of the deleted messages in the order the response lists them. Example:
     * ids {"a", "b"} become the list [a, b] in the mutation, and a response with two deleted
     * entries maps to a two-element list.
     */
    public final Single<List<MessageFragment>> deleteMessages(String[] ids, String asUserId) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        // The generated mutation takes the acting user first and then the id list, the reverse of
        // this method's parameters.
        DeleteMessagesMutation mutation = new DeleteMessagesMutation(asUserId, ArraysKt.toList(ids));
        ApolloMutationCall<DeleteMessagesMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        // firstOrError takes the first response and errors if the stream completes without one;
        // extractDeletedMessageFragments then unwraps the message fragments.
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).firstOrError().map(data -> extractDeletedMessageFragments(data));
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().firstOrError()\n                .map { it.deleteMessages.map { it.fragments.messageFragment } }");
        return single;
    }

    /**
     * channelIds and input may be null and are not checked; both are wrapped with
     * Input.fromNullable. Only asUserId is required.
     */
    public final Observable<PublicChannelsQuery.Data> queryPublicChannels(List<String> channelIds, ExternalLinkInput input, String asUserId) {
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        Input.Companion builder = Input.Companion;
        Input channelIdsInput = builder.fromNullable(channelIds);
        Input linkInput = builder.fromNullable(input);
        // The list is built even when both inputs are null, so the query always carries exactly
        // one filter entry holding both optional values.
        Input filterInput = builder.fromNullable(CollectionsKt.listOf(new PublicChannelFilterInput(channelIdsInput, linkInput)));
        PublicChannelsQuery query = new PublicChannelsQuery(asUserId, filterInput);
        ApolloQueryCall<PublicChannelsQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * Emits only the first owned user of each response. Responses with an empty owned-user list
     * are dropped by hasOwnedUsers rather than turned into errors, so the Observable may complete
     * without emitting. Example: owned users [u1, u2] emit u1; an empty list emits nothing.
     */
    public final Observable<MyChannelQuery.OwnedUser> queryOwnedUser(int first, int offset, List<String> userIds) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        // The generated query takes the user ids before the paging numbers, the reverse of this
        // method's parameter order.
        MyChannelQuery query = new MyChannelQuery(userIds, first, offset);
        ApolloQueryCall<MyChannelQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        Observable observable = GraphQlExtensionsKt.toDataObservable(queryCall).filter(data -> hasOwnedUsers(data)).map(data -> firstOwnedUser(data));
        Intrinsics.checkNotNullExpressionValue(observable, "client.query(query).toObservable()\n                .filter { it.viewer.ownedUsers.isNotEmpty() }\n                .map { it.viewer.ownedUsers.first() }");
        return observable;
    }

    /**
     * A pass-through query: the response Data is emitted unchanged, and under CACHE_AND_NETWORK it
     * may arrive twice.
     */
    public final Observable<OwnedChannelDetailsQuery.Data> queryOwnedChannelDetails(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        OwnedChannelDetailsQuery query = new OwnedChannelDetailsQuery(channelId);
        ApolloQueryCall<OwnedChannelDetailsQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * pagination is passed unchanged. Each page is a separate query call and a separate
     * Observable, so the caller has to request the next page with a new cursor.
     */
    public final Observable<OwnedChannelMessagesQuery.Data> queryOwnedChannelMessages(String channelId, CursorPaginationInput pagination) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(pagination, "pagination");
        OwnedChannelMessagesQuery query = new OwnedChannelMessagesQuery(channelId, pagination);
        ApolloQueryCall<OwnedChannelMessagesQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * Takes no arguments, so every call builds the same operation. Under CACHE_AND_NETWORK,
     * repeated calls can be answered from cache before the network reply.
     */
    public final Observable<OwnedUsersQuery.Data> queryOwnedUsers() {
        OwnedUsersQuery query = new OwnedUsersQuery();
        ApolloQueryCall<OwnedUsersQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * Both ids are required. The generated query receives them in the same order as this method.
     */
    public final Observable<PublicChannelDetailsQuery.Data> queryPublicChannelDetails(String userId, String channelId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        PublicChannelDetailsQuery query = new PublicChannelDetailsQuery(userId, channelId);
        ApolloQueryCall<PublicChannelDetailsQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * The generated query takes channel, then user, then pagination, which differs from this
     * method's parameter order; keep that in mind when editing the call.
     */
    public final Observable<PublicChannelMessagesQuery.Data> queryPublicChannelMessages(String channelId, CursorPaginationInput pagination, String asUserId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(pagination, "pagination");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        PublicChannelMessagesQuery query = new PublicChannelMessagesQuery(channelId, asUserId, pagination);
        ApolloQueryCall<PublicChannelMessagesQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * text is the only optional argument and is wrapped in Input.fromNullable. The generated query
     * takes the acting user first and the channel second.
     */
    public final Observable<QuestionsQuery.Data> queryQuestions(String channelId, String text, String asUserId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        QuestionsQuery query = new QuestionsQuery(asUserId, channelId, Input.Companion.fromNullable(text));
        ApolloQueryCall<QuestionsQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        return GraphQlExtensionsKt.toDataObservable(queryCall);
    }

    /**
     * Maps each response to a plain count through unreadChannelCount. A response with no owned
     * users is logged and yields 0 instead of an error, so the stream keeps emitting numbers.
     * Example: owned users [count 3, count 5] give 3.
     */
    public final Observable<Integer> queryUnreadChannelCount(String asUserId) {
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        ChannelsWithUnreadMessageCountQuery query = new ChannelsWithUnreadMessageCountQuery(asUserId);
        ApolloQueryCall<ChannelsWithUnreadMessageCountQuery.Data> queryCall = client.query(query);
        Intrinsics.checkNotNullExpressionValue(queryCall, "client.query(query)");
        Observable observable = GraphQlExtensionsKt.toDataObservable(queryCall).map(data -> unreadChannelCount(data));
        Intrinsics.checkNotNullExpressionValue(observable, "client.query(query).toObservable().map {\n            val first = it.viewer.ownedUsers.firstOrNull()\n            if (first == null) {\n                Timber.e(\"Error fetching unread chats count, returning 0\")\n            }\n            return@map first?.count ?: 0\n        }");
        return observable;
    }

    /**
     * Completes once the join call finishes; the mutation's response data is never exposed to the
     * caller.
     */
    public final Completable joinChannel(String channelId, String asUserId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        JoinChannelMutation mutation = new JoinChannelMutation(asUserId, channelId);
        ApolloMutationCall<JoinChannelMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        // ignoreElements keeps only completion or error, so a caller cannot tell from this
        // Completable what the server returned.
        Completable completable = GraphQlExtensionsKt.toDataSingle(mutationCall).ignoreElements();
        Intrinsics.checkNotNullExpressionValue(completable, "client.mutate(mutation).toObservable().ignoreElements()");
        return completable;
    }

    /**
     * lastOrError waits for the call's stream to complete and emits its final response, erroring
     * if the stream ends without one.
     */
    public final Single<JoinVideoCallRoomMutation.Data> joinVideoCallRoom(String videoCallRoomId, String asUserId) {
        Intrinsics.checkNotNullParameter(videoCallRoomId, "videoCallRoomId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        JoinVideoCallRoomMutation mutation = new JoinVideoCallRoomMutation(asUserId, videoCallRoomId);
        ApolloMutationCall<JoinVideoCallRoomMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()");
        return single;
    }

    /**
     * Identifies the membership by channelUserId rather than a channel id, the same kind of key
     * declareLatestMessageSeen uses.
     */
    public final Completable leaveChannel(String channelUserId, String asUserId) {
        Intrinsics.checkNotNullParameter(channelUserId, "channelUserId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        LeaveChannelMutation mutation = new LeaveChannelMutation(asUserId, channelUserId);
        ApolloMutationCall<LeaveChannelMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Completable completable = GraphQlExtensionsKt.toDataSingle(mutationCall).ignoreElements();
        Intrinsics.checkNotNullExpressionValue(completable, "client.mutate(mutation).toObservable().ignoreElements()");
        return completable;
    }

    /**
     * Mirrors joinVideoCallRoom. The final response is returned whole rather than unwrapped into a
     * fragment.
     */
    public final Single<LeaveVideoCallRoomMutation.Data> leaveVideoCallRoom(String videoCallRoomId, String asUserId) {
        Intrinsics.checkNotNullParameter(videoCallRoomId, "videoCallRoomId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        LeaveVideoCallRoomMutation mutation = new LeaveVideoCallRoomMutation(asUserId, videoCallRoomId);
        ApolloMutationCall<LeaveVideoCallRoomMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()");
        return single;
    }

    /**
     * Nothing runs until subscription. defer postpones the token fetch, so each subscriber gets
     * its own token and its own Apollo subscription. Each event is unwrapped by
     * extractMessageDeleted to the deleted message's fragment.
     */
    public final Flowable<MessageFragment> messageDeletedSubscription(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChatApi chatApi = this;
        // chatApi is captured in place of this so the static helper can reach the private client
        // and token source.
        Flowable flowable = Flowable.defer(() -> messageDeletedPublisher(chatApi, channelId));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = MessageDeletedSubscription(channelId, token)\n            client.subscribe(subscription).toFlowable()\n                    .map { it.messageDeleted.fragments.messageFragment }\n        }\n    }");
        return flowable;
    }

    /**
     * Emits raw ChannelUserActivitySubscription.Data with no unwrapping. The token is fetched when
     * the Flowable is subscribed, as in the other subscriptions.
     */
    public final Flowable<ChannelUserActivitySubscription.Data> channelUserActivitySubscription() {
        ChatApi chatApi = this;
        Flowable flowable = Flowable.defer(() -> channelUserActivityPublisher(chatApi));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = ChannelUserActivitySubscription(token)\n            client.subscribe(subscription).toFlowable()\n        }\n    }");
        return flowable;
    }

    /**
     * Each event is reduced to its VideoCallRoom fragment by extractVideoCallRoom; subscription
     * details match the other deferred streams.
     */
    public final Flowable<VideoCallRoom> videoCallRoomCreatedSubscription() {
        ChatApi chatApi = this;
        Flowable flowable = Flowable.defer(() -> videoCallRoomCreatedPublisher(chatApi));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = VideoCallRoomCreatedSubscribtionSubscription(token)\n            client.subscribe(subscription).toFlowable()\n                    .map { it.videoCallRoomCreated.fragments.videoCallRoom }\n        }\n    }");
        return flowable;
    }

    /**
     * Live counterpart of queryUnreadChannelCount, but its mapping in extractUnreadCount reads the
     * count directly and has no zero fallback.
     */
    public final Flowable<Integer> unreadCountSubscription() {
        ChatApi chatApi = this;
        Flowable flowable = Flowable.defer(() -> unreadCountPublisher(chatApi));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = ChannelsWithUnreadMessageCountSubscription(token)\n            client.subscribe(subscription).toFlowable()\n                    .map { it.userActivity.count }\n        }\n    }");
        return flowable;
    }

    /**
     * firstOrError returns the first response and errors if none arrives; the whole Data object is
     * handed back.
     */
    public final Single<RemoveReactionMutation.Data> removeReaction(String messageId, String reaction, String asUserId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        RemoveReactionMutation mutation = new RemoveReactionMutation(asUserId, messageId, reaction);
        ApolloMutationCall<RemoveReactionMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().firstOrError()");
        return single;
    }

    /**
     * size is an int, so the declared file size is limited to Integer.MAX_VALUE. The final
     * response is returned whole, and what the caller does with it is outside this class.
     */
    public final Single<RequestFileUploadMutation.Data> requestFileUpload(String name, String contentType, int size, String asUserId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        // The generated mutation expects acting user, size, content type, then name, which is not
        // this method's parameter order; swapping the two strings would still compile.
        RequestFileUploadMutation mutation = new RequestFileUploadMutation(asUserId, size, contentType, name);
        ApolloMutationCall<RequestFileUploadMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()");
        return single;
    }

    /**
     * Sends the prepared CreateMessageInput unchanged and returns the last response of the call,
     * or an error if the call completes without one.
     */
    public final Single<SendMessageMutation.Data> sendMessage(CreateMessageInput message, String asUserId) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        SendMessageMutation mutation = new SendMessageMutation(asUserId, message);
        ApolloMutationCall<SendMessageMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()");
        return single;
    }

    /**
     * Same deferred token flow as newMessageSubscription; each event is unwrapped by
     * extractMessageUpdated to the edited message's fragment.
     */
    public final Flowable<MessageFragment> messageUpdatedSubscription(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChatApi chatApi = this;
        Flowable flowable = Flowable.defer(() -> messageUpdatedPublisher(chatApi, channelId));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = MessageUpdatedSubscribtionSubscription(channelId, token)\n            client.subscribe(subscription).toFlowable()\n                    .map { it.messageUpdated.fragments.messageFragment }\n        }\n    }");
        return flowable;
    }

    /**
     * Each subscriber triggers its own token fetch and its own Apollo subscription for the given
     * channel; events are unwrapped to MessageFragment by extractNewMessage.
     */
    public final Flowable<MessageFragment> newMessageSubscription(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChatApi chatApi = this;
        Flowable flowable = Flowable.defer(() -> newMessagePublisher(chatApi, channelId));
        Intrinsics.checkNotNullExpressionValue(flowable, "defer {\n        withToken().flatMapPublisher { token ->\n            val subscription = NewMessageSubscription(channelId, token)\n            client.subscribe(subscription).toFlowable()\n                    .map { it.newMessage.fragments.messageFragment }\n        }\n    }");
        return flowable;
    }

    /**
     * Returns the message after the vote as a MessageFragment, taken from the last response by
     * extractVotedMessage.
     */
    public final Single<MessageFragment> voteOnMessage(String messageId, VoteState vote, String asUserId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(vote, "vote");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        VoteOnMessageMutation mutation = new VoteOnMessageMutation(asUserId, messageId, vote);
        ApolloMutationCall<VoteOnMessageMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError().map(data -> extractVotedMessage(data));
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()\n                .map { it.message.fragments.messageFragment }");
        return single;
    }

    /**
     * Mirror of removeReaction with the same argument order and the same firstOrError handling.
     */
    public final Single<AddReactionMutation.Data> addReaction(String messageId, String reaction, String asUserId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        AddReactionMutation mutation = new AddReactionMutation(asUserId, messageId, reaction);
        ApolloMutationCall<AddReactionMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().firstOrError()");
        return single;
    }

    /**
     * provider is already checked as non-null, but the generated mutation takes an Input, so it is
     * still wrapped with Input.fromNullable.
     */
    public final Single<CreateVideoCallRoomMutation.Data> createVideoCallRoom(String channelId, String asUserId, VideoCallProviderEnum provider) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        Intrinsics.checkNotNullParameter(provider, "provider");
        CreateVideoCallRoomMutation mutation = new CreateVideoCallRoomMutation(asUserId, channelId, Input.Companion.fromNullable(provider));
        ApolloMutationCall<CreateVideoCallRoomMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).lastOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().lastOrError()");
        return single;
    }

    /**
     * link is optional and is the only unchecked parameter. The first response is returned whole.
     */
    public final Single<CreateChannelMutation.Data> createChannel(String userId, String asUserId, String link) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(asUserId, "asUserId");
        // Example: link "x" becomes a one-element list [ExternalLinkInput("x", EVENT)]; a null
        // link gives a null list, which is then wrapped as the mutation's link input.
        List list = link == null ? null : CollectionsKt.listOf(new ExternalLinkInput(link, ExternalLinkType.EVENT));
        CreateChannelMutation mutation = new CreateChannelMutation(asUserId, userId, Input.Companion.fromNullable(list));
        ApolloMutationCall<CreateChannelMutation.Data> mutationCall = client.mutate(mutation);
        Intrinsics.checkNotNullExpressionValue(mutationCall, "client.mutate(mutation)");
        Single single = GraphQlExtensionsKt.toDataSingle(mutationCall).firstOrError();
        Intrinsics.checkNotNullExpressionValue(single, "client.mutate(mutation).toObservable().firstOrError()");
        return single;
    }

    /**
     * Has no fields or methods of its own; its only instance is created in the static initializer.
     */
    private static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only selects this overload, which delegates to the private
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Unwraps each deleted entry to its message fragment and keeps the response order. An empty
     * response list yields an empty list.
     */
    private static final List extractDeletedMessageFragments(DeleteMessagesMutation.Data data) {
        Iterable deleteMessages = data.getDeleteMessages();
        // collectionSizeOrDefault uses the real size when deleteMessages is a Collection and 10
        // otherwise, so the list is sized up front in the common case.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deleteMessages, 10));
        for (DeleteMessagesMutation.DeleteMessage message : (Iterable<DeleteMessagesMutation.DeleteMessage>)deleteMessages) {
            list.add(message.getFragments().getMessageFragment());
        }
        return list;
    }

    /**
     * Guard for firstOwnedUser, which would throw on an empty list; used as the filter step in
     * queryOwnedUser.
     */
    private static final boolean hasOwnedUsers(MyChannelQuery.Data data) {
        return !data.getViewer().getOwnedUsers().isEmpty();
    }

    /**
     * CollectionsKt.first throws on an empty list, so this is safe to call only after
     * hasOwnedUsers has passed.
     */
    private static final MyChannelQuery.OwnedUser firstOwnedUser(MyChannelQuery.Data data) {
        return CollectionsKt.first(data.getViewer().getOwnedUsers());
    }

    /**
     * Falls back to 0 rather than failing when the viewer has no owned users. Example: owned users
     * [] logs an error and returns 0; owned users [count 7, count 2] return 7, because only the
     * first entry counts.
     */
    private static final Integer unreadChannelCount(ChannelsWithUnreadMessageCountQuery.Data data) {
        ChannelsWithUnreadMessageCountQuery.OwnedUser user = CollectionsKt.firstOrNull(data.getViewer().getOwnedUsers());
        int defaultCount = 0;
        if (user == null) {
            Logger.error("Error fetching unread chats count, returning 0");
        }
        return user != null ? user.getCount() : defaultCount;
    }

    /**
     * Runs inside Flowable.defer, so withToken is evaluated only at subscribe time.
     * flatMapPublisher moves from the one-value token Single to the open-ended stream of events.
     * If the token fetch fails, the Flowable errors before any WebSocket subscription starts.
     */
    private static final Publisher messageDeletedPublisher(final ChatApi chatApi, final String channelId) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        return chatApi.withToken().flatMapPublisher(token -> subscribeMessageDeleted(channelId, chatApi, token));
    }

    /**
     * The token travels as a variable of the operation itself, next to the channel id, rather than
     * being set on the client.
     */
    private static final Publisher subscribeMessageDeleted(String channelId, ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = MessageDeletedSubscription.Companion;
        // Checks that the token delivered by withToken is not null before it goes into the
        // operation.
        Intrinsics.checkNotNullExpressionValue(token, "token");
        MessageDeletedSubscription subscription = new MessageDeletedSubscription(channelId, token);
        ApolloSubscriptionCall<MessageDeletedSubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        // Each event is reduced to the deleted message's fragment, so subscribers never see the
        // wrapper Data.
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall).map(data -> extractMessageDeleted(data));
    }

    private static final MessageFragment extractMessageDeleted(MessageDeletedSubscription.Data data) {
        return data.getMessageDeleted().getFragments().getMessageFragment();
    }

    /**
     * Same deferred token flow as messageDeletedPublisher, but with no channel argument.
     */
    private static final Publisher channelUserActivityPublisher(final ChatApi chatApi) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        return chatApi.withToken().flatMapPublisher(token -> subscribeChannelUserActivity(chatApi, token));
    }

    /**
     * Returns the subscription events unmapped, which is why channelUserActivitySubscription
     * exposes the full Data type.
     */
    private static final Publisher subscribeChannelUserActivity(ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = ChannelUserActivitySubscription.Companion;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        ChannelUserActivitySubscription subscription = new ChannelUserActivitySubscription(token);
        ApolloSubscriptionCall<ChannelUserActivitySubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall);
    }

    /**
     * Fetches the token lazily and then switches to the video-room event stream through
     * subscribeVideoCallRoomCreated.
     */
    private static final Publisher videoCallRoomCreatedPublisher(final ChatApi chatApi) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        return chatApi.withToken().flatMapPublisher(token -> subscribeVideoCallRoomCreated(chatApi, token));
    }

    /**
     * Builds the subscription with only the token as a variable; rooms are not filtered by channel
     * here.
     */
    private static final Publisher subscribeVideoCallRoomCreated(ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = VideoCallRoomCreatedSubscribtionSubscription.Companion;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        VideoCallRoomCreatedSubscribtionSubscription subscription = new VideoCallRoomCreatedSubscribtionSubscription(token);
        ApolloSubscriptionCall<VideoCallRoomCreatedSubscribtionSubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall).map(data -> extractVideoCallRoom(data));
    }

    /**
     * Unwraps one event to its VideoCallRoom fragment. Each emitted event produces exactly one
     * room.
     */
    private static final VideoCallRoom extractVideoCallRoom(VideoCallRoomCreatedSubscribtionSubscription.Data data) {
        return data.getVideoCallRoomCreated().getFragments().getVideoCallRoom();
    }

    /**
     * Deferred token step for unreadCountSubscription; a token failure ends the Flowable with that
     * error.
     */
    private static final Publisher unreadCountPublisher(final ChatApi chatApi) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        return chatApi.withToken().flatMapPublisher(token -> subscribeUnreadCount(chatApi, token));
    }

    /**
     * Passes the token as the only variable and maps every event to an integer count.
     */
    private static final Publisher subscribeUnreadCount(ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = ChannelsWithUnreadMessageCountSubscription.Companion;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        ChannelsWithUnreadMessageCountSubscription subscription = new ChannelsWithUnreadMessageCountSubscription(token);
        ApolloSubscriptionCall<ChannelsWithUnreadMessageCountSubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall).map(data -> extractUnreadCount(data));
    }

    /**
     * Reads the count directly from userActivity. Unlike unreadChannelCount, there is no fallback
     * and nothing is logged.
     */
    private static final Integer extractUnreadCount(ChannelsWithUnreadMessageCountSubscription.Data data) {
        return data.getUserActivity().getCount();
    }

    /**
     * Deferred token step for messageUpdatedSubscription; channelId is captured so the
     * subscription is tied to one channel.
     */
    private static final Publisher messageUpdatedPublisher(final ChatApi chatApi, final String channelId) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        return chatApi.withToken().flatMapPublisher(token -> subscribeMessageUpdated(channelId, chatApi, token));
    }

    /**
     * Builds the per-channel update subscription from the captured channel id and the fresh token.
     */
    private static final Publisher subscribeMessageUpdated(String channelId, ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = MessageUpdatedSubscribtionSubscription.Companion;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        MessageUpdatedSubscribtionSubscription subscription = new MessageUpdatedSubscribtionSubscription(channelId, token);
        ApolloSubscriptionCall<MessageUpdatedSubscribtionSubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall).map(data -> extractMessageUpdated(data));
    }

    /**
     * Unwraps an update event to the edited message's fragment, the same shape
     * newMessageSubscription emits.
     */
    private static final MessageFragment extractMessageUpdated(MessageUpdatedSubscribtionSubscription.Data data) {
        return data.getMessageUpdated().getFragments().getMessageFragment();
    }

    /**
     * Deferred token step for newMessageSubscription; each subscribe call runs it again with its
     * own token.
     */
    private static final Publisher newMessagePublisher(final ChatApi chatApi, final String channelId) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        return chatApi.withToken().flatMapPublisher(token -> subscribeNewMessage(channelId, chatApi, token));
    }

    /**
     * Builds the per-channel new-message subscription; the channel id comes first and the token
     * second.
     */
    private static final Publisher subscribeNewMessage(String channelId, ChatApi chatApi, String token) {
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        Object companion = NewMessageSubscription.Companion;
        Intrinsics.checkNotNullExpressionValue(token, "token");
        NewMessageSubscription subscription = new NewMessageSubscription(channelId, token);
        ApolloSubscriptionCall<NewMessageSubscription.Data> subscriptionCall = chatApi.client.subscribe(subscription);
        Intrinsics.checkNotNullExpressionValue(subscriptionCall, "client.subscribe(subscription)");
        return GraphQlExtensionsKt.toResultObservable(subscriptionCall).map(data -> extractNewMessage(data));
    }

    /**
     * Unwraps one new-message event to its MessageFragment.
     */
    private static final MessageFragment extractNewMessage(NewMessageSubscription.Data data) {
        return data.getNewMessage().getFragments().getMessageFragment();
    }

    /**
     * Used by voteOnMessage to hand back the voted message as a fragment rather than the whole
     * mutation Data.
     */
    private static final MessageFragment extractVotedMessage(VoteOnMessageMutation.Data data) {
        return data.getMessage().getFragments().getMessageFragment();
    }

    /**
     * Called from withToken's defer on every subscription. It converts the repository's
     * access-token source to a Single through RxExtensionsKt, and the trailing arguments select
     * that helper's default value.
     */
    private static final SingleSource fetchTokenSingle(ChatApi chatApi) {
        Intrinsics.checkNotNullParameter(chatApi, "this$0");
        return RxExtensionsKt.asSingleOrDefault$default(chatApi.accessRepository.getAccessToken(), null, 1, null);
    }

    static {
        // Runs once when the class is loaded and creates the Companion instance.
        new Companion(null);
    }
}
