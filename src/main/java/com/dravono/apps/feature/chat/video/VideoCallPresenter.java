/*
 * Drives the video call screen. It listens to the VideoSessionClient, turns its subscribers, its
 * own publisher and connections without a stream into one sorted tile list, and posts
 * VonageViewState copies for the view. Most session callbacks only push a tick into
 * updateLayoutRelay. A throttled subscription started by connectCall turns those ticks into
 * renderLayout calls. Each renderLayout also switches video on for shown tiles and off for hidden
 * ones, then publishes a name-sorted participant list to the ParticipantsStore. attach must run
 * before the first render, because it supplies that store and the call config; the class is also
 * its own Comparator for tile order.
 */
package com.dravono.apps.feature.chat.video;

import com.opentok.android.Connection;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.SessionMode;
import com.dravono.apps.feature.chat.video.client.ChannelUser;
import com.dravono.apps.feature.chat.video.client.ConnectionData;
import com.dravono.apps.feature.chat.video.client.VideoCallMode;
import com.dravono.apps.feature.chat.video.client.VideoSessionClient;
import com.dravono.apps.feature.chat.video.client.VideoSessionClient.VideoSessionListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.jakewharton.rxrelay3.PublishRelay;
import net.pelvevik.androidcolocator.participants.ConnectionItem;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.ParticipantItem;
import net.pelvevik.androidcolocator.participants.ParticipantsCount;
import net.pelvevik.androidcolocator.participants.ParticipantsStore;
import net.pelvevik.androidcolocator.participants.PublisherVideo;
import net.pelvevik.androidcolocator.participants.SubscriberVideo;
import net.pelvevik.androidcolocator.participants.VonageSimpleParticipant;
import net.pelvevik.androidcolocator.participants.VonageUnknownParticipant;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;
import net.pelvevik.androidcolocator.participants.VonageViewState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

public final class VideoCallPresenter extends BaseEventViewModel<VonageViewState>
        implements VideoSessionListener, Comparator<ParticipantItem> {
    static {
        new Companion(null);
    }

    /**
     * When true, only one tile is shown instead of six. Roundtable audio calls ignore it and show
     * every tile.
     */
    private boolean compactLayout;
    private boolean videoEnabled;
    /**
     * Set by attach; renderLayout throws UninitializedPropertyAccessException if it runs before
     * attach.
     */
    private ParticipantsStore communicator;
    /**
     * Last status from onStateChanged, starting at IDLE. Each throttled render passes it as the
     * connection status.
     */
    private CallStatus callStatus;
    /**
     * Holds the latest onErrorMessage reason until the next throttled render reads it, clears it
     * and posts it in the state's message slot.
     */
    private String sessionName;

    /**
     * Carries layout-refresh ticks; only the fact that a tick arrived matters, not its value.
     */
    private final PublishRelay<Integer> updateLayoutRelay;
    private final VideoSessionClient callClient;

    public VideoCallPresenter(VideoSessionClient vonageCallClient) {
        super();
        Intrinsics.checkNotNullParameter(vonageCallClient, "vonageCallClient");
        this.callClient = vonageCallClient;
        postState(new VonageViewState(null, null, null, false, false, false, null, null, 255, null),
                null);
        vonageCallClient.setListener(this);
        updateLayoutRelay = PublishRelay.create();
        callStatus = CallStatus.IDLE;
    }

    private final void loadLiveDiscussion(String programId) {
        Observable<Discussion> observeOn = getEventsRepository().getProgramDiscussion(programId)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(observeOn, "eventsRepository.getProgramDiscussion(programId)\n            .subscribeOn(schedulerProvider.ioScheduler)");

        // With only subscribeOn and no observeOn, both handlers run on the io scheduler thread, so
        // showDiscussion and showError post state from there.
        trackDisposable(observeOn.subscribe(
                new LiveDiscussionHandler(this)::invoke,
                new LiveDiscussionErrorHandler(this)::invoke));
    }

    /**
     * Function reference bound to this presenter that routes stream errors to showError through
     * the static accessor.
     */
    private static final class LiveDiscussionErrorHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
        LiveDiscussionErrorHandler(VideoCallPresenter presenter) {
            super(1, presenter, VideoCallPresenter.class, "onLiveDiscussionError", "onLiveDiscussionError(Ljava/lang/Throwable;)V", 0);
        }

        public final void handleError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            VideoCallPresenter.showLiveDiscussionError((VideoCallPresenter) receiver, error);
        }

        @Override
        public Object invoke(Object p1) {
            handleError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Function reference bound to this presenter that routes each loaded Discussion to
     * showDiscussion.
     */
    private static final class LiveDiscussionHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
        LiveDiscussionHandler(VideoCallPresenter presenter) {
            super(1, presenter, VideoCallPresenter.class, "onLiveDiscussion", "onLiveDiscussion(Lcom/dravono/apps/core/data/model/general/Discussion;)V", 0);
        }

        public final void handleDiscussion(Discussion discussion) {
            Intrinsics.checkNotNullParameter(discussion, "p0");
            VideoCallPresenter.showLiveDiscussion((VideoCallPresenter) receiver, discussion);
        }

        @Override
        public Object invoke(Object p1) {
            handleDiscussion((Discussion) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds every tile in display order: one SubscriberVideo per subscriber, the local
     * PublisherVideo if there is an active session, and one ConnectionItem per connection that no
     * subscriber's stream belongs to. For example, 3 connections and 2 subscribers on two of them
     * give 2 + 1 + 1 = 4 tiles.
     */
    private final List<ParticipantItem> buildParticipantList() {
        Participant activeSessionInfo = callClient.getActiveSessionInfo();
        PublisherKit publisherKit;
        // The publisher tile exists only while getActiveSessionInfo is non-null; otherwise it
        // stays null and filterNotNull drops it later.
        PublisherVideo publisherVideo = activeSessionInfo == null ? null
                : new PublisherVideo(callClient.getPublisher(), activeSessionInfo, callClient.isStreamTracked(((publisherKit = callClient.getPublisher()) == null ? null : publisherKit.getStream())));

        Iterable<? extends Subscriber> subscribers = callClient.getSubscribers();
        // toList takes a snapshot of the connections, so the loop below works on a fixed set.
        Iterable<Connection> connections = CollectionsKt.toList(callClient.getConnections());
        // Connections that have no subscribed stream yet
        ArrayList<Connection> unsubscribedConnections = new ArrayList<>();
        // A connection counts as covered when any subscriber's stream has that connection. A
        // subscriber without a stream covers nothing, so the connection still gets a
        // ConnectionItem.
        for (Connection connection : connections) {
            boolean covered = false;
            Iterator<? extends Subscriber> it = subscribers.iterator();
            while (true) {
                if (it.hasNext()) {
                    Stream stream = it.next().getStream();
                    if (Intrinsics.areEqual(stream == null ? null : stream.getConnection(), connection)) {
                        covered = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!covered) {
                unsubscribedConnections.add(connection);
            }
        }
        // Each uncovered connection becomes a ConnectionItem whose participant comes from
        // connectionToParticipant, so it can still appear without a stream.
        ArrayList connectionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(unsubscribedConnections, 10));
        for (Connection connection2 : unsubscribedConnections) {
            connectionItems.add(new ConnectionItem(connection2, connectionToParticipant(connection2)));
        }

        // Subscribers come first, then the publisher, then the connections. sortedWith is stable,
        // so tiles that compare equal keep that order.
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(kotlin.sequences.SequencesKt.filterNotNull(kotlin.sequences.SequencesKt.plus(
                kotlin.sequences.SequencesKt.plus(
                        kotlin.sequences.SequencesKt.map(
                                CollectionsKt.asSequence(subscribers),
                                new SubscriberVideoMapper()),
                        publisherVideo),
                connectionItems)),
                this));
    }

    /**
     * Builds a SubscriberVideo with the participant resolved from the subscriber's stream
     * connection and whether that stream is tracked.
     */
    private final class SubscriberVideoMapper extends kotlin.jvm.internal.Lambda<SubscriberVideo> implements Function1<Subscriber, SubscriberVideo> {
        SubscriberVideoMapper() {
            super(1);
        }

        @Override
        public final SubscriberVideo invoke(Subscriber it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return new SubscriberVideo(it,
                    mapSubscriber(VideoCallPresenter.this, it),
                    getCallClient(VideoCallPresenter.this).isStreamTracked(it.getStream()));
        }
    }

    /**
     * Posts a copy of the current state that carries the loaded discussion.
     */
    private final void showDiscussion(Discussion discussion) {
        postState(
                VonageViewState.copy$default(getState(), null, null, null, false, false, false, null, discussion, 127, null), null);
    }

    /**
     * Logs the error, turns it into a user message through the exception handler, and posts that
     * message in the state.
     */
    private final void showError(Throwable error) {
        timber.log.Timber.e(error);
        String message = getExceptionHandler().messageFor(error);
        postState(
                VonageViewState.copy$default(getState(), null, null, null, false, false, false, message, null, 191, null), null);
    }

    /**
     * PublishRelay keeps no values, so ticks sent before connectCall starts the subscription are
     * lost.
     */
    private final void requestLayoutUpdate() {
        updateLayoutRelay.accept(0);
    }

    /**
     * throttleLatest lets the first tick through at once. After that it emits at most one tick per
     * 750 ms window, the latest one, so bursts of speaking or stream events cause few renders.
     */
    private final void observeLayoutUpdates() {
        Observable<Integer> observeOn = updateLayoutRelay
                .observeOn(getSchedulerProvider().getComputationScheduler())
                .throttleLatest(750L, TimeUnit.MILLISECONDS);

        Intrinsics.checkNotNullExpressionValue(observeOn, "updateLayoutThrottle\n                .observeOn(schedulerProvider.computationScheduler)\n                .throttleLatest(750, TimeUnit.MILLISECONDS)");

        trackDisposable(observeOn.subscribe(
                new LayoutUpdateHandler()::invoke,
                new LayoutUpdateErrorHandler()::invoke));

    }

    /**
     * Logs the failure and calls observeLayoutUpdates again, so layout updates keep flowing after
     * an error.
     */
    private final class LayoutUpdateErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
        LayoutUpdateErrorHandler() {
            super(1);
        }

        public final void handleError(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            timber.log.Timber.e(it, "Error while observing updateLayoutThrottle, resubscribing");
            VideoCallPresenter.resubscribeLayoutUpdates(VideoCallPresenter.this);
        }

        @Override
        public Object invoke(Object p1) {
            handleError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    private final class LayoutUpdateHandler extends kotlin.jvm.internal.Lambda implements Function1 {
        LayoutUpdateHandler() {
            super(1);
        }

        /**
         * Reads sessionName and clears it before rendering, so each error reason is shown by one
         * render only.
         */
        public final void handle(Integer integer) {
            String sessionName = VideoCallPresenter.getSessionName(VideoCallPresenter.this);
            VideoCallPresenter.setSessionName(VideoCallPresenter.this, null);
            VideoCallPresenter.renderLayoutFor(VideoCallPresenter.this, VideoCallPresenter.getCallStatus(VideoCallPresenter.this), sessionName);
        }

        @Override
        public Object invoke(Object p1) {
            handle((Integer) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns the current participant list into visible tiles, a hidden list and an overflow count,
     * then posts that state and publishes all participants by name. It runs on whatever thread
     * calls it: the computation scheduler for throttled ticks, the caller's thread for
     * onUiRefresh.
     */
    private final void renderLayout(CallStatus callStatus, String sessionName) {
        List<ParticipantItem> participantList = buildParticipantList();
        // Number of visible tiles: every participant in ROUNDTABLE_AUDIO mode, else 1 when
        // compact, else 6. With 10 participants and a normal layout, the first 6 are shown.
        List<ParticipantItem> take = CollectionsKt.take(
                participantList,
                callClient.getConfig().getType() == VideoCallMode.ROUNDTABLE_AUDIO
                        ? Integer.MAX_VALUE
                        : compactLayout ? 1 : 6);

        // Shown tiles get their video stream back
        for (ParticipantItem participant : take) {
            SubscriberVideo subscriberVideo = participant instanceof SubscriberVideo
                    ? (SubscriberVideo) participant
                    : null;
            SubscriberKit subscriber = subscriberVideo == null ? null : subscriberVideo.getSubscriber();

            // Video is re-enabled only where it was off, so already-streaming subscribers aren't
            // touched.
            if (subscriber != null && !subscriber.getSubscribeToVideo()) {
                subscriber.setSubscribeToVideo(true);
            }
        }

        // Everyone past the shown tiles loses video; at most 31 of them are listed
        List hidden = kotlin.sequences.SequencesKt.toMutableList(
                kotlin.sequences.SequencesKt.take(
                        kotlin.sequences.SequencesKt.map(
                                kotlin.sequences.SequencesKt.drop(
                                        CollectionsKt.asSequence(participantList), take.size()),
                                StopVideoMapper.INSTANCE),
                        31));

        // The hidden sequence is lazy and its take stops at 31, so StopVideoMapper runs only for
        // those 31 participants; any beyond them are left as they are. With 40 participants and 6
        // shown, 37 are accounted for and ParticipantsCount(40, 37) is added.
        int size = take.size() + hidden.size();
        if (size < participantList.size()) {
            hidden.add(new ParticipantsCount(participantList.size(), size));
        }

        // Camera and microphone read as off while there is no publisher.
        PublisherKit publisher = callClient.getPublisher();
        boolean cameraEnabled = publisher != null && publisher.getPublishVideo();
        PublisherKit publisher1 = callClient.getPublisher();
        boolean microEnabled = publisher1 != null && publisher1.getPublishAudio();
        boolean moderated = callClient.getConfig().isModeratedStage();

        // A null callStatus, as from onUiRefresh, keeps the connection status already in the
        // state.
        postState(VonageViewState.copy$default(getState(), callStatus == null ? getState().getConnectionStatus() : callStatus,
                take, hidden, cameraEnabled, microEnabled, moderated, sessionName, null, 128, null), null);

        // The store gets every participant, shown or hidden, ordered by name through
        // ParticipantNameComparator, not in tile order.
        List<ParticipantItem> sortedList = CollectionsKt.sortedWith(participantList, new ParticipantNameComparator<>());
        ArrayList<Participant> publishing = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedList, 10));

        for (ParticipantItem sorted : sortedList) {
            publishing.add(sorted.getParticipant());
        }
        ParticipantsStore communicator = this.communicator;
        // communicator is null until attach has run; in that case this throws instead of
        // publishing.
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("communicator");
            throw null;
        }
        communicator.publishParticipants(publishing);
    }

    /**
     * Static accessors that let the inner handler and mapper classes reach this presenter's
     * private fields and methods.
     */
    public static final Participant mapSubscriber(VideoCallPresenter presenter, Subscriber subscriber) {
        return presenter.subscriberToParticipant(subscriber);
    }

    public static final String getSessionName(VideoCallPresenter presenter) {
        return presenter.sessionName;
    }

    public static final CallStatus getCallStatus(VideoCallPresenter presenter) {
        return presenter.callStatus;
    }

    public static final VideoSessionClient getCallClient(VideoCallPresenter presenter) {
        return presenter.callClient;
    }

    public static final void showLiveDiscussion(VideoCallPresenter presenter, Discussion discussion) {
        presenter.showDiscussion(discussion);
    }

    public static final void showLiveDiscussionError(VideoCallPresenter presenter, Throwable error) {
        presenter.showError(error);
    }

    public static final void setSessionName(VideoCallPresenter presenter, String sessionName) {
        presenter.sessionName = sessionName;
    }

    public static final void resubscribeLayoutUpdates(VideoCallPresenter presenter) {
        presenter.observeLayoutUpdates();
    }

    public static final void renderLayoutFor(VideoCallPresenter presenter, CallStatus callStatus, String sessionName) {
        presenter.renderLayout(callStatus, sessionName);
    }

    /**
     * Resolves a connection's person in order: the event person if present, else the channel
     * user's chat participant. If neither exists, a VonageUnknownParticipant named "?" is used, so
     * the result is never null.
     */
    private final Participant connectionToParticipant(Connection connection) {
        final ConnectionData connectionData = callClient.getConnectionData(connection);
        final Participant participant;

        if (connectionData.getEventPerson() != null) {
            participant = new VonageSimpleParticipant(connectionData.getEventPerson());
        } else {
            final ChannelUser channelUser = connectionData.getChannelUser();
            participant = channelUser == null ? null : channelUser.toChatParticipant();
        }

        return participant == null ? new VonageUnknownParticipant("?") : participant;
    }

    /**
     * Requires the subscriber to have a stream, since it reads the connection from it without a
     * check.
     */
    private final Participant subscriberToParticipant(Subscriber subscriber) {
        return connectionToParticipant(subscriber.getStream().getConnection());
    }

    /**
     * Stores the participant store and the call config, then starts loading the discussion for the
     * config's call room id.
     */
    public final void attach(ParticipantsStore communicator, VonageVideoConfig config) {
        Intrinsics.checkNotNullParameter(communicator, "communicator");
        Intrinsics.checkNotNullParameter(config, "config");
        this.communicator = communicator;
        this.callClient.setConfig(config);
        loadLiveDiscussion(config.getCallRoomId());
    }

    /**
     * Connected means the client currently holds a session.
     */
    public final boolean isCallConnected() {
        return callClient.getSession() != null;
    }

    /**
     * Requests a new layout only when the mode actually changes, so repeated calls with the same
     * value do nothing.
     */
    public final void setCompactLayout(boolean compact) {
        if (compactLayout != compact) {
            compactLayout = compact;
            requestLayoutUpdate();
        }
    }

    public final void pauseCall() {
        callClient.publishVideoOnly();
    }

    public final void resumeCall() {
        callClient.publishAudioOnly();
    }

    /**
     * Any session mode change, whatever the previous and current modes, ends the call.
     */
    @Override
    public void onSessionModeChanged(SessionMode previous, SessionMode current) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        super.onSessionModeChanged(previous, current);
        disconnectCall();
    }

    /**
     * The stream and talking flags are not used; any speaking change just requests a throttled
     * layout refresh.
     */
    @Override
    public void onSpeakingChanged(String streamId, boolean isTalking, boolean isTrackerId) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        requestLayoutUpdate();
    }

    /**
     * Renders at once, bypassing the throttle, with no status change and no message.
     */
    @Override
    public void onUiRefresh() {
        renderLayout(null, null);
    }

    @Override
    public void onStreamsUpdated(Publisher publisher, Set<Connection> connections, Set<? extends Subscriber> subscribers) {
        Intrinsics.checkNotNullParameter(connections, "connections");
        Intrinsics.checkNotNullParameter(subscribers, "subscribers");
        requestLayoutUpdate();
    }

    /**
     * The reason reaches the view through sessionName on the next throttled render.
     */
    @Override
    public void onErrorMessage(String reason) {
        sessionName = reason;
        requestLayoutUpdate();
    }

    /**
     * Stores the status for the next throttled render rather than posting it directly.
     */
    @Override
    public void onStateChanged(CallStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        callStatus = status;
        requestLayoutUpdate();
    }

    @Override
    protected boolean shouldThrottleState() {
        return videoEnabled;
    }

    // Tracked stream first, then video, screen share and subscribed streams
    @Override
    public int compare(ParticipantItem first, ParticipantItem second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");

        // The tracker check on first comes before the one on second, so if both items have the
        // tracker id the result is -1.
        if (Intrinsics.areEqual(first.getId(), callClient.getTrackerId())) {
            return -1;
        }
        if (Intrinsics.areEqual(second.getId(), callClient.getTrackerId())) {
            return 1;
        }
        // When neither item is the tracker, video beats no video, then screen share beats none,
        // then a SubscriberVideo beats a publisher or connection tile. For example, a
        // SubscriberVideo without video sorts after a PublisherVideo with video.
        if (first.hasVideo() && !second.hasVideo()) {
            return -1;
        }
        if (!first.hasVideo() && second.hasVideo()) {
            return 1;
        }
        if (first.isScreenShare() && !second.isScreenShare()) {
            return -1;
        }
        if (!first.isScreenShare() && second.isScreenShare()) {
            return 1;
        }
        if (first instanceof SubscriberVideo && !(second instanceof SubscriberVideo)) {
            return -1;
        }
        if (!(first instanceof SubscriberVideo) && second instanceof SubscriberVideo) {
            return 1;
        }
        // Equal items keep their order because the sort is stable.
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Layout ticks are rendered only after this has run, because observeLayoutUpdates subscribes
     * to the relay here.
     */
    public final void connectCall() {
        callClient.connect();
        observeLayoutUpdates();
    }

    public final void disconnectCall() {
        callClient.disconnect();
    }

    public final void pausePublishing() {
        callClient.disconnectImmediate2();
    }

    public final void resumePublishing() {
        callClient.cycleCamera();
    }

    /** The call screen is left for good: the call room is left too. */
    @Override
    protected void onCleared() {
        super.onCleared();
        callClient.disconnectImmediate();
    }

}
