// Stand-in for com.opentok.android.SubscriberKit (OpenTok/Vonage Video Android SDK): receives one
// remote stream; its view is a plain black view, no media is decoded.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SubscriberKit {

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
    }

    public interface StreamListener {
        void onDisconnected(SubscriberKit subscriber);

        void onReconnected(SubscriberKit subscriber);
    }

    private final Context context;
    private final Stream stream;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private boolean subscribeToAudio = true;
    private boolean subscribeToVideo = true;
    private float preferredFrameRate;
    private VideoUtils.Size preferredResolution;
    private View view;
    private VideoListener videoListener;
    private AudioLevelListener audioLevelListener;
    boolean subscribed;

    protected SubscriberKit(Context context, Stream stream) {
        this.context = context;
        this.stream = stream;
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

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public boolean getSubscribeToVideo() {
        return subscribeToVideo;
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
        boolean changed = this.subscribeToVideo != subscribeToVideo;
        this.subscribeToVideo = subscribeToVideo;
        if (changed && videoListener != null) {
            if (subscribeToVideo) videoListener.onVideoEnabled(this, "subscribeToVideo");
            else videoListener.onVideoDisabled(this, "subscribeToVideo");
        }
    }

    public void setPreferredFrameRate(float preferredFrameRate) {
        this.preferredFrameRate = preferredFrameRate;
    }

    public VideoUtils.Size getPreferredResolution() {
        return preferredResolution;
    }

    public void setPreferredResolution(VideoUtils.Size preferredResolution) {
        this.preferredResolution = preferredResolution;
    }

    public void setVideoListener(VideoListener listener) {
        // Here only the enable and disable calls from setSubscribeToVideo ever reach this
        // listener; the SDK also reports received video data and quality warnings through it.
        this.videoListener = listener;
    }

    public void setAudioLevelListener(AudioLevelListener listener) {
        // The listener is only stored and never called in this stub, while the SDK calls it with
        // the stream's audio level as audio plays.
        this.audioLevelListener = listener;
    }

}
