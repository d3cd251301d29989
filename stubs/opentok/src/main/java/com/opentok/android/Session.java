// Stand-in for com.opentok.android.Session (OpenTok/Vonage Video Android SDK, not on Maven Central):
// a local session with no media server. connect() reports the session connected (later, on the main
// thread, as the SDK calls its listeners back), publish() gives the publisher a local stream, and no
// remote streams ever arrive. Only what the app calls.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private ReconnectionListener reconnectionListener;
    private SignalListener signalListener;
    private Connection connection;

    protected Session(Context context, String apiKey, String sessionId) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public void setReconnectionListener(ReconnectionListener listener) {
        this.reconnectionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        this.signalListener = listener;
    }

    /** The token only names this client's connection; the listener hears of it after connect returns. */
    public void connect(String token) {
        // The token is ignored here, so any string connects; the SDK authenticates it against the
        // service and reports a bad token through onError instead.
        connection = new Connection(UUID.randomUUID().toString(), null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connection != null && sessionListener != null) sessionListener.onConnected(this);
        });
    }

    public void disconnect() {
        if (connection == null) return;
        connection = null;
        if (sessionListener != null) sessionListener.onDisconnected(this);
    }

    public void publish(PublisherKit publisher) {
        if (connection == null) {
            if (sessionListener != null)
                sessionListener.onError(this, new OpentokError("Session is not connected"));
            return;
        }
        publisher.attach(new Stream(UUID.randomUUID().toString(), connection, publisher.getName(),
                publisher.getPublishAudio(), publisher.getPublishVideo()));
    }

    public void unpublish(PublisherKit publisher) {
        publisher.detach();
    }

    public void subscribe(SubscriberKit subscriber) {
        // Only a flag is set here; the SDK starts receiving the stream's media and calls the
        // subscriber's own listener back, and neither happens in this stub.
        subscriber.subscribed = true;
    }

}
