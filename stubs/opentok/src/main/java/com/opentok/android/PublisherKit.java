// Stand-in for com.opentok.android.PublisherKit (OpenTok/Vonage Video Android SDK): the local
// participant's camera and microphone flags. Its view is a plain black view; no capture runs.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(PublisherKit publisher, float audioLevel);
    }

    private final Context context;
    private final String name;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    private Stream stream;
    private View view;
    private PublisherListener publisherListener;
    private AudioLevelListener audioLevelListener;

    protected PublisherKit(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        if (view == null) {
            view = new View(context);
            view.setBackgroundColor(Color.BLACK);
        }
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
        if (stream != null) stream.hasAudio = publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
        if (stream != null) stream.hasVideo = publishVideo;
    }

    /**
     * No call here raises onError, unlike OpenTok, which reports publishing failures through it.
     */
    public void setPublisherListener(PublisherListener listener) {
        this.publisherListener = listener;
    }

    /**
     * Only stored and never called, unlike OpenTok, which reports the microphone level to it while
     * publishing.
     */
    public void setAudioLevelListener(AudioLevelListener listener) {
        this.audioLevelListener = listener;
    }

    void attach(Stream stream) {
        this.stream = stream;
        if (publisherListener != null) publisherListener.onStreamCreated(this, stream);
    }

    void detach() {
        Stream old = stream;
        stream = null;
        if (old != null && publisherListener != null) publisherListener.onStreamDestroyed(this, old);
    }
}
