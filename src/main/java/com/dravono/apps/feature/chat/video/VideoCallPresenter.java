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

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.participants.d;
import net.pelvevik.androidcolocator.participants.e;
import net.pelvevik.androidcolocator.participants.f;
import net.pelvevik.androidcolocator.participants.g;
import net.pelvevik.androidcolocator.participants.i;
import net.pelvevik.androidcolocator.participants.m;
import net.pelvevik.androidcolocator.participants.t;
import net.pelvevik.androidcolocator.participants.v;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;

/**
 * Drives the call screen state. It orders tiles through compare, and listener callbacks only ask
 * for a throttled re-render rather than rendering directly.
 */
public final class VideoCallPresenter extends BaseEventViewModel<v>
        implements VideoSessionListener, Comparator<f> {
    static {
        new Companion(null);
    }

    private boolean compactLayout;
    private boolean videoEnabled;
    private i communicator;
    private CallStatus callStatus;
    private String sessionName;

    private final com.jakewharton.rxrelay3.a<Integer> updateLayoutRelay;
    private final VideoSessionClient callClient;

    public VideoCallPresenter(VideoSessionClient vonageCallClient) {
        super();
        j.h(vonageCallClient, "vonageCallClient");
        this.callClient = vonageCallClient;
        // An empty state is posted before the listener is registered, so the first render always
        // finds a state to copy.
        BaseEventViewModel.postState$default(this, new v(null, null, null, false, false, false, null, null, 255, null),
                null, 2, null);
        vonageCallClient.setListener(this);
        updateLayoutRelay = com.jakewharton.rxrelay3.a.u0();
        // Starts as IDLE until the call client reports a state change.
        callStatus = CallStatus.IDLE;
    }

    /**
     * Fetches the live stream on the IO scheduler. The subscription is tracked so it ends with the
     * view model.
     */
    private final void loadLiveDiscussion(String programId) {
        o<Discussion> observeOn = getEventsRepository().getProgramLiveStream(programId)
                .m0(getSchedulerProvider().getIoScheduler());
        j.g(observeOn, "eventsRepository.getProgramLiveStream(programId)\n            .subscribeOn(schedulerProvider.ioScheduler)");

        trackDisposable(net.pelvevik.androidcolocator.kj.c.l(observeOn,
                new LiveDiscussionErrorHandler(this),
                null,
                new LiveDiscussionHandler(this),
                2,
                null));
    }

    private static final class LiveDiscussionErrorHandler extends net.pelvevik.androidcolocator.ok.i implements l {
        LiveDiscussionErrorHandler(VideoCallPresenter presenter) {
            super(1, presenter, VideoCallPresenter.class, "onLiveDiscussionError", "onLiveDiscussionError(Ljava/lang/Throwable;)V", 0);
        }

        public final void handleError(Throwable error) {
            j.h(error, "p0");
            VideoCallPresenter.showLiveDiscussionError((VideoCallPresenter) receiver, error);
        }

        @Override
        public Object invoke(Object p1) {
            handleError((Throwable) p1);
            return x.a;
        }
    }

    private static final class LiveDiscussionHandler extends net.pelvevik.androidcolocator.ok.i implements l {
        LiveDiscussionHandler(VideoCallPresenter presenter) {
            super(1, presenter, VideoCallPresenter.class, "onLiveDiscussion", "onLiveDiscussion(Lcom/dravono/apps/core/data/model/general/Discussion;)V", 0);
        }

        public final void handleDiscussion(Discussion discussion) {
            j.h(discussion, "p0");
            VideoCallPresenter.showLiveDiscussion((VideoCallPresenter) receiver, discussion);
        }

        @Override
        public Object invoke(Object p1) {
            handleDiscussion((Discussion) p1);
            return x.a;
        }
    }

    /**
     * Tiles are the publisher, one per subscriber, and one per connection that has no subscribed
     * stream. This presenter is passed as the Comparator, so compare decides their order.
     */
    private final List<f> buildParticipantList() {
        g activeSessionInfo = callClient.getActiveSessionInfo();
        PublisherKit publisherKit;
        // The local publisher tile exists only while the client reports active session info.
        d publisherVideo = activeSessionInfo == null ? null
                : new d(callClient.getPublisher(), activeSessionInfo, callClient.isStreamTracked(((publisherKit = callClient.getPublisher()) == null ? null : publisherKit.getStream())));

        Iterable<? extends Subscriber> subscribers = callClient.getSubscribers();
        Iterable<Connection> connections = k.p0(callClient.getConnections());
        // Connections that have no subscribed stream yet
        ArrayList<Connection> arrayList = new ArrayList<>();
        // A connection counts as covered when any subscriber's stream belongs to it. Subscribers
        // without a stream never cover one.
        for (Connection connection : connections) {
            boolean z = false;
            Iterator<? extends Subscriber> it = subscribers.iterator();
            while (true) {
                if (it.hasNext()) {
                    Stream stream = it.next().getStream();
                    if (j.d(stream == null ? null : stream.getConnection(), connection)) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!z) {
                arrayList.add(connection);
            }
        }
        ArrayList arrayList2 = new ArrayList(k.q(arrayList, 10));
        for (Connection connection2 : arrayList) {
            arrayList2.add(new net.pelvevik.androidcolocator.fe.b(connection2, connectionToParticipant(connection2)));
        }

        return kotlin.sequences.d.D(kotlin.sequences.d.A(kotlin.sequences.d.p(kotlin.sequences.d.w(
                kotlin.sequences.d.x(
                        kotlin.sequences.d.u(
                                k.H(subscribers),
                                new SubscriberVideoMapper()),
                        publisherVideo),
                arrayList2)),
                this));
    }

    private final class SubscriberVideoMapper extends net.pelvevik.androidcolocator.ok.k<e> implements l<Subscriber, e> {
        SubscriberVideoMapper() {
            super(1);
        }

        @Override
        public final e invoke(Subscriber it) {
            j.h(it, "it");
            return new e(it,
                    mapSubscriber(VideoCallPresenter.this, it),
                    getCallClient(VideoCallPresenter.this).isStreamTracked(it.getStream()));
        }
    }

    private final void showDiscussion(Discussion discussion) {
        BaseEventViewModel.postState$default(this,
                v.i(getState(), null, null, null, false, false, false, null, discussion, 127, null), null, 2, null);
    }

    /**
     * Logs the error and posts its message, leaving the discussion field of the state as it was.
     */
    private final void showError(Throwable error) {
        net.pelvevik.androidcolocator.xm.a.c(error);
        String message = getExceptionHandler().toMessage(error);
        BaseEventViewModel.postState$default(this,
                v.i(getState(), null, null, null, false, false, false, message, null, 191, null), null, 2, null);
    }

    private final void requestLayoutUpdate() {
        updateLayoutRelay.d(0);
    }

    /**
     * Bursts of requests from speaking, stream and status callbacks collapse into at most one
     * render per 750 ms. Rendering runs on the computation scheduler.
     */
    private final void observeLayoutUpdates() {
        o<Integer> observeOn = updateLayoutRelay
                .a0(getSchedulerProvider().getComputationScheduler())
                .p0(750L, TimeUnit.MILLISECONDS);

        j.g(observeOn, "updateLayoutThrottle\n                .observeOn(schedulerProvider.computationScheduler)\n                .throttleLatest(750, TimeUnit.MILLISECONDS)");

        trackDisposable(net.pelvevik.androidcolocator.kj.c.l(observeOn,
                new LayoutUpdateErrorHandler(),
                null,
                new LayoutUpdateHandler(),
                2,
                null));

    }

    private final class LayoutUpdateErrorHandler extends net.pelvevik.androidcolocator.ok.k implements l {
        LayoutUpdateErrorHandler() {
            super(1);
        }

        public final void handleError(Throwable it) {
            j.h(it, "it");
            // Resubscribing keeps layout updates alive after an error. Each call tracks one more
            // disposable.
            net.pelvevik.androidcolocator.xm.a.d(it, "Error while observing updateLayoutThrottle, resubscribing");
            VideoCallPresenter.resubscribeLayoutUpdates(VideoCallPresenter.this);
        }

        @Override
        public Object invoke(Object p1) {
            handleError((Throwable) p1);
            return x.a;
        }
    }

    private final class LayoutUpdateHandler extends net.pelvevik.androidcolocator.ok.k implements l {
        LayoutUpdateHandler() {
            super(1);
        }

        public final void handle(Integer integer) {
            // The error text is read and then cleared, so it is posted once and later renders pass
            // null.
            String sessionName = VideoCallPresenter.getSessionName(VideoCallPresenter.this);
            VideoCallPresenter.setSessionName(VideoCallPresenter.this, null);
            VideoCallPresenter.renderLayoutFor(VideoCallPresenter.this, VideoCallPresenter.getCallStatus(VideoCallPresenter.this), sessionName);
        }

        @Override
        public Object invoke(Object p1) {
            handle((Integer) p1);
            return x.a;
        }
    }

    /**
     * Requires attach to have run first, because the communicator must be set or this throws.
     */
    private final void renderLayout(CallStatus callStatus, String sessionName) {
        List<f> participantList = buildParticipantList();
        // Tile count is everyone in ROUNDTABLE_AUDIO mode, one in compact layout, and six
        // otherwise.
        List<f> take = k.l0(
                participantList,
                callClient.getConfig().f() == VideoCallMode.ROUNDTABLE_AUDIO
                        ? Integer.MAX_VALUE
                        : compactLayout ? 1 : 6);

        // Shown tiles get their video stream back
        for (f participant : take) {
            e subscriberVideo = participant instanceof e
                    ? (e) participant
                    : null;
            SubscriberKit subscriber = subscriberVideo == null ? null : subscriberVideo.y();

            // The setter is called only when video is currently off, so tiles that already have
            // video are not touched again.
            if (subscriber != null && !subscriber.getSubscribeToVideo()) {
                subscriber.setSubscribeToVideo(true);
            }
        }

        // Everyone past the first six loses video; at most 31 of them are listed
        List hidden = kotlin.sequences.d.E(
                kotlin.sequences.d.B(
                        kotlin.sequences.d.u(
                                kotlin.sequences.d.m(
                                        k.H(participantList), 6),
                                StopVideoMapper.INSTANCE),
                        31));

        // With 50 participants, six shown and 31 hidden, size is 37. An extra entry then carries
        // 50 and 37 so the overflow can be shown.
        int size = take.size() + hidden.size();
        if (size < participantList.size()) {
            hidden.add(new net.pelvevik.androidcolocator.fe.c(participantList.size(), size));
        }

        PublisherKit publisher = callClient.getPublisher();
        boolean cameraEnabled = publisher != null && publisher.getPublishVideo();
        PublisherKit publisher1 = callClient.getPublisher();
        boolean microEnabled = publisher1 != null && publisher1.getPublishAudio();
        boolean moderated = callClient.getConfig().i();

        // A null callStatus keeps the status already in the state, so onUiRefresh re-renders
        // without changing it.
        BaseEventViewModel.postState$default(this, v.i(getState(), callStatus == null ? getState().j() : callStatus,
                take, hidden, cameraEnabled, microEnabled, moderated, sessionName, null, 128, null), null, 2, null);

        // The communicator gets every participant ordered by name, not in tile order and not
        // limited to the visible tiles.
        List<f> sortedList = k.j0(participantList, new ParticipantNameComparator<>());
        ArrayList<g> publishing = new ArrayList<>(k.q(sortedList, 10));

        for (f sorted : sortedList) {
            publishing.add(sorted.j());
        }
        i communicator = this.communicator;
        if (communicator == null) {
            j.t("communicator");
            throw null;
        }
        communicator.b(publishing);
    }

    public static final g mapSubscriber(VideoCallPresenter presenter, Subscriber subscriber) {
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
     * An event person is preferred over a channel user. If neither yields a participant, a
     * placeholder built from "?" is used.
     */
    private final g connectionToParticipant(Connection connection) {
        final ConnectionData connectionData = callClient.getConnectionData(connection);
        final g participant;

        if (connectionData.getEventPerson() != null) {
            participant = new net.pelvevik.androidcolocator.fe.l(connectionData.getEventPerson());
        } else {
            final ChannelUser channelUser = connectionData.getChannelUser();
            participant = channelUser == null ? null : channelUser.toChatParticipant();
        }

        return participant == null ? new m("?") : participant;
    }

    private final g subscriberToParticipant(Subscriber subscriber) {
        // Assumes the subscriber already has a stream; the stream is read without a null check.
        return connectionToParticipant(subscriber.getStream().getConnection());
    }

    /**
     * Sets the config before loading the discussion, whose program id comes from that config.
     */
    public final void attach(i communicator, t config) {
        j.h(communicator, "communicator");
        j.h(config, "config");
        this.communicator = communicator;
        this.callClient.setConfig(config);
        loadLiveDiscussion(config.c());
    }

    public final boolean isCallConnected() {
        // Connected means only that the client currently holds a session.
        return callClient.getSession() != null;
    }

    public final void setCompactLayout(boolean compact) {
        // A render is requested only on a real change, so repeated calls with the same value cost
        // nothing.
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

    @Override
    public void onSessionModeChanged(SessionMode previous, SessionMode current) {
        j.h(previous, "previous");
        j.h(current, "current");
        super.onSessionModeChanged(previous, current);
        // Any session mode change ends the call, whatever the previous and new modes are.
        disconnectCall();
    }

    @Override
    public void onSpeakingChanged(String streamId, boolean isTalking, boolean isTrackerId) {
        j.h(streamId, "streamId");
        requestLayoutUpdate();
    }

    @Override
    public void onUiRefresh() {
        // Renders immediately, without the throttle.
        renderLayout(null, null);
    }

    @Override
    public void onStreamsUpdated(Publisher publisher, Set<Connection> connections, Set<? extends Subscriber> subscribers) {
        j.h(connections, "connections");
        j.h(subscribers, "subscribers");
        requestLayoutUpdate();
    }

    @Override
    public void onErrorMessage(String reason) {
        // The reason travels in the session name slot of the next render and is cleared after it.
        sessionName = reason;
        requestLayoutUpdate();
    }

    @Override
    public void onStateChanged(CallStatus status) {
        j.h(status, "status");
        callStatus = status;
        requestLayoutUpdate();
    }

    @Override
    protected boolean shouldThrottleState() {
        return videoEnabled;
    }

    // Tracked stream first, then video, screen share and subscribed streams
    @Override
    public int compare(f first, f second) {
        j.h(first, "first");
        j.h(second, "second");

        if (j.d(first.getId(), callClient.getTrackerId())) {
            return -1;
        }
        if (j.d(second.getId(), callClient.getTrackerId())) {
            return 1;
        }
        // Ties at every step return 0, so equal tiles keep whatever order the sort leaves them in.
        if (first.d() && !second.d()) {
            return -1;
        }
        if (!first.d() && second.d()) {
            return 1;
        }
        if (first.u()) {
            return -1;
        }
        if (second.u()) {
            return 1;
        }
        if (first instanceof e && !(second instanceof e)) {
            return -1;
        }
        if (!(first instanceof e) && second instanceof e) {
            return 1;
        }
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(net.pelvevik.androidcolocator.ok.f marker) {
            this();
        }
    }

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

}
