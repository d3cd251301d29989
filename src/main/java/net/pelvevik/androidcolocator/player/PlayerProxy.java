package net.pelvevik.androidcolocator.player;

import android.webkit.JavascriptInterface;

/**
 * The bridge the player pages (assets/player/*.html) call as "PlayerProxy": each call is handed on
 * to the listener, the PlayerView showing the page. Calls arrive on the WebView's JavaScript thread.
 */
public final class PlayerProxy {

    public interface Listener {
        /** The page is loaded and the player can take commands. */
        void markReady();

        void onDurationKnown(int duration, boolean isLive);

        void onProgressUpdate(int progress);

        void onPlaybackStarted();

        void onPause();

        void onPlaybackEnded();

        /** The stream failed to load; the player shows its retry state and reloads. */
        void onStreamRetry();
    }

    private final Listener listener;

    public PlayerProxy(Listener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onReady() {
        listener.markReady();
    }

    @JavascriptInterface
    public void onDuration(int duration, boolean isLive) {
        listener.onDurationKnown(duration, isLive);
    }

    @JavascriptInterface
    public void onProgress(int seconds) {
        listener.onProgressUpdate(seconds);
    }

    @JavascriptInterface
    public void onPlaying() {
        listener.onPlaybackStarted();
    }

    @JavascriptInterface
    public void onPaused() {
        listener.onPause();
    }

    @JavascriptInterface
    public void onEnded() {
        listener.onPlaybackEnded();
    }

    @JavascriptInterface
    public void onError() {
        listener.onStreamRetry();
    }
}
