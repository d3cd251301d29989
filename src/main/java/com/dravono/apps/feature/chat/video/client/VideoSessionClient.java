/*
 * Runs one Vonage (OpenTok) session for a chat call. connect builds a Session from the config,
 * first joining the call room when the config has no session id, and the session, publisher and
 * subscriber callbacks come back to this same object. Those callbacks keep the publisher field and
 * the connections and subscribers sets current, and they move the CallStatus through setState,
 * which reports every change to the single VideoSessionListener. setConfig must come before
 * connect or any other method that reads getConfig. Outside VIDEO_CALL, the local publisher is
 * created on demand, checked against the mode's limit, and unpublished again once both its audio
 * and video are off.
 */
package com.dravono.apps.feature.chat.video.client;

import com.dravono.apps.android.confex.R;

import android.content.Context;

import com.google.gson.Gson;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.data.model.SelfUser;
import com.dravono.apps.feature.chat.video.CallStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.participants.ChatParticipant;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.VonageVideoConfig;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.videocall.AudioLevelMonitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.forms.model.Person;

public final class VideoSessionClient implements Session.SessionListener, Session.ConnectionListener, Session.ReconnectionListener, PublisherKit.PublisherListener, SubscriberKit.VideoListener, Session.SignalListener {
    private final Context context;
    private final ChatRepository chatsRepository;
    private final ErrorMessageResolver exceptionHandler;
    private final Gson gson;
    private final AccessRepository accessRepository;
    private final AudioLevelMonitor streamAudioTracker;
    private final SchedulerProvider schedulerProvider;
    /**
     * Local publisher; null until createPublisher runs, and set back to null by unpublishIfIdle
     * and resetSession.
     */
    private Publisher publisher;
    /**
     * Sole receiver of state, stream, error and refresh events; every notification is skipped
     * while it is null.
     */
    private VideoSessionListener listener;
    /**
     * Current session, set by connect and cleared by resetSession; onDisconnected compares against
     * it to ignore callbacks from an earlier session.
     */
    private Session session;
    /**
     * Unset until setConfig; getConfig throws while it is null, and isConfigured reports whether
     * it has been set.
     */
    private VonageVideoConfig config;
    /**
     * Parsed connection data keyed by connection id. Entries are only ever added here, so the
     * first parse of an id is reused for every later lookup.
     */
    private final HashMap<String, ConnectionData> connectionDataCache;
    /**
     * Starts IDLE and is changed only through setState.
     */
    private CallStatus state;
    /**
     * Remote connections in arrival order, kept by the connection callbacks. Unlike subscribers,
     * resetSession does not clear this set.
     */
    private LinkedHashSet<Connection> connections;
    private LinkedHashSet<Subscriber> subscribers;
    /**
     * Subscription of the room join started by joinAndConnect; disconnectImmediate disposes it.
     */
    private io.reactivex.rxjava3.disposables.Disposable joining;

    static {
        new ConstructorMarker(null);
    }

    public VideoSessionClient(Context context, ChatRepository chatsRepository, ErrorMessageResolver exceptionHandler, Gson gson, AccessRepository accessRepository, AudioLevelMonitor streamAudioTracker, SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chatsRepository, "chatsRepository");
        Intrinsics.checkNotNullParameter(exceptionHandler, "exceptionHandler");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(accessRepository, "accessRepository");
        Intrinsics.checkNotNullParameter(streamAudioTracker, "streamAudioTracker");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

        this.context = context;
        this.chatsRepository = chatsRepository;
        this.exceptionHandler = exceptionHandler;
        this.gson = gson;
        this.accessRepository = accessRepository;
        this.streamAudioTracker = streamAudioTracker;
        this.schedulerProvider = schedulerProvider;
        // The listener is looked up on each event rather than captured, so speaking changes reach
        // whichever listener is set when the monitor fires.
        this.streamAudioTracker.setListener(new AudioLevelMonitor.AudioStateListener() {
            @Override
            public void onSpeakingChanged(String streamId, boolean shouldHighlight, boolean alreadyPublisher) {
                Intrinsics.checkNotNullParameter(streamId, "streamId");
                AudioLevelMonitor.AudioStateListener listener = VideoSessionClient.this.getListener();
                if (listener != null) {
                    listener.onSpeakingChanged(streamId, shouldHighlight, alreadyPublisher);
                }
            }
        });
        this.connectionDataCache = new HashMap<>();
        this.state = CallStatus.IDLE;
        this.connections = new LinkedHashSet<>();
        this.subscribers = new LinkedHashSet<>();
    }

    /**
     * Hands over the fields themselves, not snapshots, so the listener sees the same sets that
     * later callbacks change.
     */
    private final void notifyListenerOfStreams() {
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            localListener.onStreamsUpdated(this.publisher, this.connections, this.subscribers);
        }

    }

    /**
     * Setting the current state again is a no-op, so the listener hears each transition once; for
     * example, several CONNECTED callbacks in a row notify only the first time.
     */
    private final void setState(CallStatus value) {
        if (value != this.state) {
            this.state = value;
            VideoSessionListener localListener = this.listener;
            if (localListener != null) {
                localListener.onStateChanged(this.state);
            }
        }
    }

    /**
     * Each true flag flips the matching current setting, and a false flag keeps it. With no
     * publisher yet, the flags instead become the start values of a new one. If the publisher
     * exists but has no stream yet, nothing changes.
     */
    private final void updatePublishing(boolean toggleAudio, boolean muteVideo) {
        Publisher publisher = this.publisher;
        if (publisher == null) {
            createPublisher(toggleAudio, muteVideo);
        } else {
            Stream stream = publisher.getStream();
            if (stream == null) {
                return;
            }
            // Example: with audio on, toggleAudio true gives false, and toggleAudio false leaves
            // it true.
            boolean publishAudio = toggleAudio ? !publisher.getPublishAudio() : publisher.getPublishAudio();
            // ROUNDTABLE_AUDIO forces video off whatever the flag says; in other modes muteVideo
            // flips the current video setting.
            boolean publishVideo = this.getConfig().getType() != VideoCallMode.ROUNDTABLE_AUDIO ? (muteVideo ? !publisher.getPublishVideo() : publisher.getPublishVideo()) : false;
            // Turning everything off is always allowed. Any result that keeps audio or video on
            // needs the limit not to be reached: in ROUNDTABLE with 9 media subscribers, turning
            // the mic on shows the error instead.
            if (!publishAudio && !publishVideo || !this.isParticipantLimitReached()) {
                publisher.setPublishAudio(publishAudio);
                publisher.setPublishVideo(publishVideo);
                // Applying the change can drop the publisher entirely when both are now off
                // outside VIDEO_CALL.
                this.unpublishIfIdle();
                VideoSessionListener localListener = this.listener;
                if (localListener != null) {
                    localListener.onUiRefresh();
                }
            } else {
                VideoSessionListener localListener = this.listener;
                if (localListener != null) {
                    localListener.onErrorMessage(this.context.getString(R.string.chat_m_T));
                }

            }
        }
    }

    /**
     * Outside VIDEO_CALL, a publisher with both audio and video off is unpublished and forgotten,
     * so it stops taking up a slot; the next updatePublishing builds a fresh one. In VIDEO_CALL a
     * muted publisher stays.
     */
    private final void unpublishIfIdle() {
        PublisherKit current = this.publisher;
        // The instanceof test also yields null when there is no publisher.
        Publisher publisher = current instanceof Publisher ? (Publisher)current : null;
        if (publisher != null) {
            if (this.getConfig().getType() != VideoCallMode.VIDEO_CALL && !publisher.getPublishAudio() && !publisher.getPublishVideo()) {
                Session currentSession = this.session;
                if (currentSession != null) {
                    currentSession.unpublish((PublisherKit)publisher);
                }

                // Cleared even when the session is already gone, so a stale publisher is never
                // reused.
                this.publisher = null;
            }

        }
    }

    /**
     * Static route to the private setState, used by the disconnect error handler.
     */
    public static final void updateState(VideoSessionClient client, CallStatus status) {
        client.setState(status);
    }

    /**
     * Only forgets local objects: it neither disconnects nor unpublishes, and it leaves
     * connections and state as they are, so callers do those steps themselves.
     */
    private final void resetSession() {
        this.session = (Session)null;
        this.publisher = (Publisher)null;
        this.subscribers.clear();
    }

    private final boolean isParticipantLimitReached() {
        // Strictly greater, and only remote subscribers count. Example: in ROUNDTABLE (limit 8), 8
        // media subscribers still allow publishing and 9 block it. VIDEO_CALL's Integer.MAX_VALUE
        // can never be exceeded.
        return this.countSubscribersWithMedia() > this.getConfig().getType().getMaxActivePublishers();
    }

    /**
     * Body of the Completable built in disconnect.
     */
    private static final void disconnectImmediateAction(VideoSessionClient client) {
        Intrinsics.checkNotNullParameter(client, "this$0");
        client.disconnectImmediate();
    }

    // Counts subscribers whose stream carries video or audio.
    private final int countSubscribersWithMedia() {
        LinkedHashSet<Subscriber> subscribers = this.subscribers;
        int count = 0;
        // An empty set skips the loop and counts 0.
        if (!(subscribers instanceof Collection) || !subscribers.isEmpty()) {
            Iterator<Subscriber> iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                Subscriber subscriber = iterator.next();
                Stream stream = subscriber.getStream();
                // A stream with video counts without checking audio; an audio-only stream counts
                // on the second check.
                boolean hasMedia = stream != null && stream.hasVideo();
                if (!hasMedia) {
                    Stream audioStream = subscriber.getStream();
                    hasMedia = audioStream != null && audioStream.hasAudio();
                }
                if (hasMedia) {
                    ++count;
                    // Guards against the count wrapping past Integer.MAX_VALUE by throwing instead
                    // of going negative.
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        return count;
    }

    private final ConnectionData parseConnectionData(Connection connection) {
        ConnectionData result;
        try {
            // Reads the connection's JSON data into ConnectionData with Gson.
            Object parsed = this.gson.fromJson(connection.getData(), ConnectionData.class);
            // A null result from Gson fails this check and throws, so it falls to the catch below
            // like malformed JSON does.
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            gson.fromJson(data, ConnectionData::class.java)\n        }");
            result = (ConnectionData)parsed;
        } catch (Exception exception) {
            // Any parse failure yields a ConnectionData with both values null instead of an
            // exception.
            result = new ConnectionData(null, null);
        }

        return result;
    }

    /**
     * Checks run in order: no session does nothing, a reached limit shows the error, and an
     * existing publisher does nothing. Otherwise it builds, configures and publishes one named
     * after the self user.
     */
    private final void createPublisher(boolean startWithMicrophone, boolean startWithCamera) {
        Session currentSession = this.session;
        if (currentSession == null) {
            return;
        }
        // This comes before the existing-publisher check, so the limit error shows even when a
        // publisher is already present.
        if (this.isParticipantLimitReached()) {
            VideoSessionListener localListener = this.listener;
            if (localListener != null) {
                localListener.onErrorMessage(this.context.getString(R.string.chat_m_T));
            }
            return;
        }
        if (this.publisher != null) {
            return;
        }

        Publisher.Builder builder = new Publisher.Builder(this.context);
        SelfUser user = getSelfUser();
        // Falls back to an empty name when there is no self user or the user has no name.
        String name = "";
        if (user != null) {
            String userName = user.getName();
            if (userName != null) {
                name = userName;
            }
        }
        Publisher newPublisher = builder.name(name).build();
        newPublisher.setPublisherListener(this);
        newPublisher.setAudioLevelListener(streamAudioTracker);
        // Camera only when asked for and the mode is not ROUNDTABLE_AUDIO.
        newPublisher.setPublishVideo(startWithCamera && this.getConfig().getType() != VideoCallMode.ROUNDTABLE_AUDIO);
        // VIDEO_CALL always publishes audio, even when startWithMicrophone is false.
        newPublisher.setPublishAudio(startWithMicrophone || this.getConfig().getType() == VideoCallMode.VIDEO_CALL);
        newPublisher.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
        // Stored before publishing, so later toggles and getPublisher find it.
        this.publisher = newPublisher;
        currentSession.publish(newPublisher);
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            localListener.onUiRefresh();
        }
    }

    // Each set bit of mask replaces the matching flag with false.
    static void createPublisher$default(VideoSessionClient client, boolean startWithMicrophone, boolean startWithCamera, int mask, Object unused) {
        // Example: onConnected passes mask 3 (bits 1 and 2), so both flags become false whatever
        // was given.
        client.createPublisher((mask & 1) != 0 ? false : startWithMicrophone, (mask & 2) != 0 ? false : startWithCamera);
    }

    public final VideoSessionListener getListener() {
        return this.listener;
    }

    public final void setListener(VideoSessionListener listener) {
        this.listener = listener;
    }

    /**
     * Flips only the camera; with no publisher, it creates one with the camera on and the mic off
     * (the mic is still on in VIDEO_CALL).
     */
    public final void publishVideoOnly() {
        this.updatePublishing(false, true);
    }

    /**
     * Flips only the mic; with no publisher, it creates one with the mic on and the camera off.
     */
    public final void publishAudioOnly() {
        this.updatePublishing(true, false);
    }

    public final void connect() {
        // A call accepted from its alert comes without a session: joining its room gives one.
        if (this.getConfig().getSessionId().isEmpty()) {
            this.joinAndConnect();
            return;
        }
        // Tears down any previous session first, staying in the room.
        this.disconnectImmediate2();
        // A new Session on every connect, built from the config's API key and session id.
        Session newSession = (new Session.Builder(this.context, this.getConfig().getApiKey(), this.getConfig().getSessionId()))
                .build();
        // All four listeners are attached before connect, so the first callbacks already reach
        // this client.
        newSession.setSessionListener((Session.SessionListener)this);
        newSession.setConnectionListener((Session.ConnectionListener)this);
        newSession.setReconnectionListener((Session.ReconnectionListener)this);
        newSession.setSignalListener((Session.SignalListener)this);
        newSession.connect(this.getConfig().getVonageToken());
        // Once the new session is stored, a late onDisconnected from the one torn down above is
        // ignored.
        this.session = newSession;
        // CONNECTED follows from onConnected or onStreamCreated.
        this.setState(CallStatus.CONNECTING);
    }

    /**
     * Joins the config's room, then connects to the Vonage session the room gives. A failed join, or
     * a room of another provider, ends the call (TERMINATED) as a session error does.
     */
    private final void joinAndConnect() {
        // The config is captured before the asynchronous join, so the rebuilt config starts from
        // the values in place when the join began.
        VonageVideoConfig toJoin = this.getConfig();
        // The join runs on the IO scheduler, and its result is handled on the main scheduler,
        // where the session callbacks also change state.
        this.joining = this.chatsRepository.joinVideoCallRoom(toJoin.getCallRoomId())
                .subscribeOn(this.schedulerProvider.getIoScheduler())
                .observeOn(this.schedulerProvider.getMainScheduler())
                .subscribe(joined -> {
                    VideoCallRoom.JoinVideoCall joinData = joined.getVideoCallRoom().getFragments().getVideoCallRoom().getJoinVideoCall();
                    // A room join without Vonage data (another provider, or no join data) gives
                    // null here.
                    VideoCallRoom.AsVideoCallJoinDataVonage vonage = joinData == null ? null : joinData.getAsVideoCallJoinDataVonage();
                    if (vonage == null) {
                        this.setState(CallStatus.TERMINATED);
                        return;
                    }
                    // Keeps the room id, type, title, background and moderation flag, and takes
                    // the session id, token and API key from the join.
                    this.setConfig(new VonageVideoConfig(toJoin.getCallRoomId(), vonage.getSessionId(), vonage.getToken(), vonage.getApiKey(),
                            toJoin.getType(), toJoin.getTitle(), toJoin.getBackgroundImage(), toJoin.isModeratedStage(), CollectionsKt.emptyList()));
                    // Re-enters connect with the joined session's id in the config.
                    this.connect();
                }, error -> {
                    // Shows the resolved error message first, then ends the call.
                    VideoSessionListener localListener = this.listener;
                    if (localListener != null) {
                        localListener.onErrorMessage(this.exceptionHandler.messageFor(error));
                    }
                    this.setState(CallStatus.TERMINATED);
                });
    }

    /**
     * Returns at once. The teardown runs as a Completable on the main scheduler; a failure still
     * reports TERMINATED, and completion only logs through DisconnectedLogger.
     */
    public final void disconnect() {
        VideoSessionClient client = this;
        io.reactivex.rxjava3.core.Completable disconnectCompletable = io.reactivex.rxjava3.core.Completable.fromAction(() -> disconnectImmediateAction(client))
                .subscribeOn(this.schedulerProvider.getMainScheduler());


        // Error callback for the teardown: it logs the failure and still reports TERMINATED, so
        // the listener always sees the call end.
        class DisconnectErrorHandler extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {

            DisconnectErrorHandler() {
                super(1);
            }

            public final void handleError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                timber.log.Timber.e("Error disconnecting, posting TERMINATED state anyway", it);
                updateState(VideoSessionClient.this, CallStatus.TERMINATED);
            }
            @Override
            public Object invoke(Object o) {
                handleError((Throwable) o);
                return Unit.INSTANCE;
            }
        }

        kotlin.jvm.functions.Function1 onErrorMapper = new DisconnectErrorHandler();
        // Subscribes with the error handler first and the completion callback second.
        io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(disconnectCompletable, onErrorMapper, DisconnectedLogger.INSTANCE);
    }

    /**
     * Does nothing until a config has been set, because getConfig would throw. Otherwise it leaves
     * the room, disconnects the session, clears local state and reports TERMINATED.
     */
    public final void disconnectImmediate() {
        if (this.isConfigured()) {
            // A join still under way (joinAndConnect) connects nothing after leaving.
            if (this.joining != null) {
                this.joining.dispose();
            }
            // The room is left even when no session was ever opened, for example while a join is
            // still in progress.
            this.chatsRepository.leaveVideoCallRoomInBackground(this.getConfig().getCallRoomId());
            Session currentSession = this.session;
            if (currentSession != null) {
                currentSession.disconnect();
            }

            this.resetSession();
            this.setState(CallStatus.TERMINATED);
        }
    }

    /**
     * Ends the session but stays in the call room, as the screen does when it stops: the next
     * connect opens a new session. Ends in IDLE (onDisconnected), not TERMINATED.
     */
    public final void disconnectImmediate2() {
        Session currentSession = this.session;
        if (currentSession != null) {
            currentSession.disconnect();
        }
        // Neither state nor connections change here.
        this.resetSession();
    }

    /**
     * Does nothing without a publisher.
     */
    public final void cycleCamera() {
        Publisher currentPublisher = this.publisher;
        if (currentPublisher != null) {
            currentPublisher.cycleCamera();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while config is unset; callers that may run
     * before setConfig check isConfigured first.
     */
    public final VonageVideoConfig getConfig() {
        VonageVideoConfig currentConfig = this.config;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return currentConfig;
    }

    /**
     * A null connection gets empty data that is not cached. Otherwise the first lookup of a
     * connection id parses and caches the result, including an empty fallback from a failed parse,
     * and later lookups of that id return the cached object.
     */
    public final ConnectionData getConnectionData(Connection connection) {
        if (connection == null) {
            return new ConnectionData(null, null);
        } else {
            ConnectionData it = this.connectionDataCache.get(connection.getConnectionId());
            ConnectionData data;
            if (it != null) {
                data = it;
            } else {
                data = this.parseConnectionData(connection);
                Map<String, ConnectionData> cache = this.connectionDataCache;
                String connectionId = connection.getConnectionId();
                Intrinsics.checkNotNullExpressionValue(connectionId, "connection.connectionId");
                cache.put(connectionId, data);
            }

            return data;
        }
    }

    /**
     * Returns the live set that the connection callbacks change.
     */
    public final LinkedHashSet<Connection> getConnections() {
        return connections;
    }

    public final String getTrackerId() {
        // The stream id the audio monitor has currently selected.
        return this.streamAudioTracker.getSelectedStreamId();
    }

    public void onConnected(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
        timber.log.Timber.e("onConnected: " + session);
        // Reached when the session connects; outside VIDEO_CALL nothing is published until the
        // user asks.
        this.setState(CallStatus.CONNECTED);
        if (this.getConfig().getType() == VideoCallMode.VIDEO_CALL) {
            // Example: VIDEO_CALL publishes at once with mask 3, so both flags are false;
            // createPublisher still turns the mic on for VIDEO_CALL and leaves the camera off.
            createPublisher$default(this, false, false, 3, (Object)null);
        }

    }

    public void onConnectionCreated(Session session, Connection connection) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(connection, "connection");
        timber.log.Timber.e("onConnectionCreated: " + session);
        // Each change hands the listener the updated sets.
        this.connections.add(connection);
        this.notifyListenerOfStreams();
    }

    public void onConnectionDestroyed(Session session, Connection connection) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(connection, "connection");
        timber.log.Timber.e("onConnectionDestroyed: " + session);
        this.connections.remove(connection);
        this.notifyListenerOfStreams();
    }

    public void onDisconnected(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
        timber.log.Timber.e("onDisconnected: " + session);
        // A late callback from a session that has since been replaced leaves the current one alone.
        if (this.session != null && this.session != session) {
            return;
        }
        // Publisher and subscribers are dropped and the state returns to IDLE, so a later connect
        // can start again.
        this.resetSession();
        this.setState(CallStatus.IDLE);
    }

    /**
     * A publisher failure is shown but keeps the call CONNECTED. The publisher field is left set,
     * so createPublisher will not build another until it is cleared.
     */
    public void onError(PublisherKit publisherKit, OpentokError error) {
        Intrinsics.checkNotNullParameter(publisherKit, "publisherKit");
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.e("Publisher error: " + error);
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            localListener.onErrorMessage(this.exceptionHandler.messageFor(error.getException()));
        }

        this.setState(CallStatus.CONNECTED);
    }

    public void onError(Session session, OpentokError error) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(error, "error");
        timber.log.Timber.e("onError: " + session + ", " + error);
        Exception exception = error.getException();
        // A missing exception is replaced with a plain Exception, so messageFor always gets a
        // value.
        String rootError = this.exceptionHandler.messageFor(exception == null ? new Exception() : exception);
        // Cleared before the listener hears the error, so it sees no session during the message
        // and the TERMINATED state that follows.
        this.resetSession();
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            localListener.onErrorMessage(rootError);
        }

        this.setState(CallStatus.TERMINATED);
    }

    public void onReconnected(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
        timber.log.Timber.e("onConnectionReconnected: " + session);
        this.setState(CallStatus.CONNECTED);
    }

    public void onReconnecting(Session session) {
        Intrinsics.checkNotNullParameter(session, "session");
        timber.log.Timber.e("onReconnecting: " + session);
        // Stays RECONNECTING until onReconnected restores CONNECTED or onError ends the call.
        this.setState(CallStatus.RECONNECTING);
    }

    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        Intrinsics.checkNotNullParameter(session, "session");
        Publisher current;
        if (type != null) {
            // A switch on the type's hash code; each case confirms the type with equals, so a
            // matching hash alone does nothing.
            switch (type.hashCode()) {
                case -953364159:
                    if (type.equals("muteAudioAndVideo")) {
                        current = this.publisher;
                        if (current != null) {
                            // A moderator mute sets the flags directly, without the limit check
                            // and without flipping.
                            current.setPublishAudio(false);
                        }

                        current = this.publisher;
                        if (current != null) {
                            current.setPublishVideo(false);
                        }
                    }
                    break;
                case -720597208:
                    if (type.equals("kickOut")) {
                        // Same path as leaving by hand: asynchronous teardown, room left,
                        // TERMINATED.
                        this.disconnect();
                    }
                    break;
                case 1132708157:
                    if (type.equals("muteAudio")) {
                        current = this.publisher;
                        if (current != null) {
                            current.setPublishAudio(false);
                        }
                    }
            }
        }

        // Runs for every signal, including unknown or null types. After a mute outside VIDEO_CALL,
        // it can unpublish a publisher that is now silent.
        this.unpublishIfIdle();
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            localListener.onUiRefresh();
        }

    }

    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        Intrinsics.checkNotNullParameter(publisherKit, "publisherKit");
        Intrinsics.checkNotNullParameter(stream, "stream");
        timber.log.Timber.e("onStreamCreated");
        // The local stream going live also counts as connected, in case the state had moved away
        // from CONNECTED.
        this.setState(CallStatus.CONNECTED);
    }

    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        Intrinsics.checkNotNullParameter(publisherKit, "publisherKit");
        Intrinsics.checkNotNullParameter(stream, "stream");
        timber.log.Timber.e("onStream");
    }

    public void onStreamDropped(Session session, Stream stream) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(stream, "stream");
        timber.log.Timber.e("onStreamDropped: " + stream);
        // Removes every subscriber whose stream equals the dropped one.
        CollectionsKt.removeAll(this.subscribers, new StreamMatcher(stream));
        this.notifyListenerOfStreams();
    }

    public void onStreamReceived(Session session, Stream stream) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(stream, "stream");
        timber.log.Timber.e("onStreamReceived: " + session + ", " + stream);
        // One Subscriber per remote stream, scaled to fill its view and asked for 20 frames per
        // second.
        Subscriber subscriber = (new Subscriber.Builder(this.context, stream)).build();
        subscriber.getRenderer().setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
        subscriber.setPreferredFrameRate(20.0F);
        // Added to the set before subscribing, so countSubscribersWithMedia counts it from here
        // on.
        this.subscribers.add(subscriber);
        session.subscribe((SubscriberKit)subscriber);
        subscriber.setSubscribeToAudio(true);
        // Audio is always subscribed; video is not in ROUNDTABLE_AUDIO, matching the publisher
        // side.
        subscriber.setSubscribeToVideo(this.getConfig().getType() != VideoCallMode.ROUNDTABLE_AUDIO);
        subscriber.setVideoListener((SubscriberKit.VideoListener)this);
        // Remote audio levels feed the same monitor as the local publisher's, for speaker
        // highlighting.
        subscriber.setAudioLevelListener(this.streamAudioTracker);
        this.notifyListenerOfStreams();
    }

    public void onVideoDataReceived(SubscriberKit subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
    }

    public void onVideoDisableWarning(SubscriberKit subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            // A quality warning is sent through the error channel as a message.
            localListener.onErrorMessage(this.context.getString(R.string.chat_m_U));
        }

    }

    public void onVideoDisableWarningLifted(SubscriberKit subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        VideoSessionListener localListener = this.listener;
        if (localListener != null) {
            // The warning's end is reported as a null message through the same channel.
            localListener.onErrorMessage((String)null);
        }

    }

    public void onVideoDisabled(SubscriberKit subscriber, String reason) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Refreshes the streams so views can follow a remote video turning off or on.
        this.notifyListenerOfStreams();
    }

    public void onVideoEnabled(SubscriberKit subscriber, String reason) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.notifyListenerOfStreams();
    }

    public final Publisher getPublisher() {
        return this.publisher;
    }

    public final SelfUser getSelfUser() {
        return this.accessRepository.getSelfUser();
    }

    public final Participant getActiveSessionInfo() {
        // Only a call that is CONNECTED or RECONNECTING has session info; every other state gives
        // null.
        if (!ArraysKt.contains(new CallStatus[]{CallStatus.CONNECTED, CallStatus.RECONNECTING}, this.state)) {
            return null;
        } else {
            // Stays null when there is no self user or it maps to no Person.
            ChatParticipant participant = null;
            SelfUser user = getSelfUser();
            if (user != null) {
                Person person = PersonMappers.toSelfPerson(user);
                if (person != null) {
                    participant = new ChatParticipant(new UserParticipant(person));
                }
            }

            return participant;
        }
    }

    public final Session getSession() {
        return this.session;
    }

    public final LinkedHashSet<Subscriber> getSubscribers() {
        return this.subscribers;
    }

    public final void setConfig(VonageVideoConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    public final boolean isConfigured() {
        // True once setConfig has run; it is never cleared here.
        return this.config != null;
    }

    public final boolean isStreamTracked(Stream stream) {
        boolean tracked;
        // A null stream is never tracked; otherwise it asks the audio monitor whether that stream
        // id is speaking.
        if (stream == null) {
            tracked = false;
        } else {
            AudioLevelMonitor tracker = this.streamAudioTracker;
            String streamId = stream.getStreamId();
            Intrinsics.checkNotNullExpressionValue(streamId, "it.streamId");
            tracked = tracker.isSpeaking(streamId);
        }

        return tracked;
    }

    /**
     * Receiver of everything the client reports, plus the speaking changes it inherits from the
     * audio monitor's listener.
     */
    public interface VideoSessionListener extends AudioLevelMonitor.AudioStateListener {
        void onUiRefresh();

        /**
         * Gets the client's own live sets and its current publisher, which may be null.
         */
        void onStreamsUpdated(Publisher publisher, Set<Connection> connections, Set<? extends Subscriber> subscribers);

        /**
         * A null message is sent when a video warning ends.
         */
        void onErrorMessage(String message);

        void onStateChanged(CallStatus state);
    }

    /**
     * Instantiated once in the static initializer and otherwise unused within this class.
     */
    private static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
