/*
 * Hosts a web-based video player inside a frame layout. load() fills a WebView with an HTML
 * template from the app assets for the stream's player type, registers a PlayerProxy JavaScript
 * bridge and a VideoChromeClient, and wires the native controls that sit over it. Commands go to
 * the page as JavaScript calls such as playVideo, pauseVideo, seekTo, mute and fullscreen. Events
 * come back through listener callbacks such as onDurationKnown, onProgressUpdate,
 * onPlaybackStarted and onPlaybackEnded, which update the overlay through the host activity's UI
 * thread. Shared fields (duration, playing, ready, streamStarted, muted) link these callbacks, and
 * load must run before any method that uses the chrome client.
 */
package com.dravono.apps.feature.videos.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.model.PlayerType;
import com.dravono.apps.core.ui.widget.DravonoLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import androidx.core.view.GestureDetectorCompat;
import kotlin.io.TextStreamsKt;
import net.pelvevik.androidcolocator.player.PlayerProxy;
import com.dravono.apps.android.confex.R;
import kotlin.text.Charsets;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.Pair;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Plays three roles: it listens to the page bridge, receives the chrome client's player callbacks,
 * and acts as the listener for the tap detector that onInterceptTouchEvent feeds.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class PlayerView extends FrameLayout implements PlayerProxy.Listener, VideoChromeClient.PlayerCallbacks, GestureDetector.OnGestureListener {
    /**
     * Stream from the last load call; onStreamRetry reloads it, and onSingleTapUp reads its source
     * and player type, null-checking it first.
     */
    private VideoStream videoStream;
    /**
     * Holds the image URL passed to load, not a video source, so onStreamRetry can reload with the
     * same thumbnail.
     */
    private String videoUrl;
    /**
     * Set by markReady; once true, onDurationKnown schedules an automatic start.
     */
    private boolean ready;
    /**
     * -1 until onDurationKnown stores a value; markReady waits for a value other than -1 before
     * auto-starting in compact mode. Values are seconds, as formatTime reads them.
     */
    private int duration = -1;
    /**
     * Progress seen by the previous onProgressUpdate; a larger new value is what marks the player
     * as playing.
     */
    private int lastProgress;
    /**
     * Set true by onPlaybackStarted, recomputed by onProgressUpdate and cleared by onPause; the
     * play/pause button uses it to choose between pausing and playing.
     */
    private boolean playing;
    private PlayerCallbacks callbacks;
    /**
     * Starts true; the compact volume button flips it, and it is sent to the chrome client before
     * entering fullscreen from the compact controls.
     */
    private boolean muted = true;
    /**
     * Set when a tap lands in an iframe player's start zone; onPause clears it so the next such
     * tap reports a start again.
     */
    private boolean streamStarted;
    /**
     * Set by load; in compact mode the big play button and loader stay hidden, progress updates
     * and the controls fade are skipped, and markReady may auto-start.
     */
    private boolean compactMode;
    private GestureDetectorCompat gestureHelper;
    /**
     * Null until load; enterFullscreen, startPlayback, onDurationKnown and onProgressUpdate use it
     * without a null check, so they need load to have run.
     */
    private VideoChromeClient webChromeClient;
    /**
     * Runs the delayed auto-start and the controls hide task; scheduleControlsHide assigns a new
     * Handler before each post.
     */
    private Handler handler = new Handler();
    /**
     * The controls hide task last posted by scheduleControlsHide, so a later call can remove it.
     */
    private Runnable hideControlsTask;


    /**
     * Host hooks. onPlaybackStarted fires from startPlayback and from iframe start taps,
     * onPlaybackStopped from onPlaybackEnded and onPause, and onPlayButtonPressed from the big
     * play button wired in onDurationKnown.
     */
    public interface PlayerCallbacks {
        void onPlaybackStarted();

        void onPlaybackStopped();

        void onPlayButtonPressed();
    }

    /**
     * Creates the tap detector with this view as its listener, then inflates view_player into this
     * view so every findViewById below resolves inside that layout.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureHelper = new GestureDetectorCompat(context, this);

        ViewExtensionsKt.inflate(this, R.layout.view_player, true);
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the text after the last "/", or the whole string when there is none; "a/b/123" gives
     * "123".
     */
    private String lastPathSegment(String url) {
        return StringsKt.substringAfterLast(url, "/", url);
    }

    /**
     * Splits seconds into hours, minutes and seconds by integer division and remainder; hours
     * appear only when non-zero, so 125 gives "02:05" and 3725 gives "1:02:05".
     */
    private String formatTime(int seconds) {
        int hours = seconds / 3600;
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;

        String duration = "";

        if (hours == 0) {
            duration = String.format("%02d:%02d", minutes, seconds);
        } else {
            duration = String.format("%d:%02d:%02d", hours, minutes, seconds);
        }

        return duration;
    }

    /**
     * Reads the template for the stream's player type from the assets and fills it in, returning
     * (html, (baseUrl, thumbnailUrl)); the thumbnail URL stays null in the default branch. An
     * IOException from the assets is rethrown unchecked.
     */
    private Pair<String, Pair<String, String>> buildPlayerHtml(VideoStream stream) {
        try {
            String html;
            String imageUrl = null;
            String baseUrl = "";

            switch (stream.getPlayerType()) {
                case YOUTUBE:
                    Context ctx3 = getContext();
                    InputStream inputStream3 = ctx3.getAssets().open(stream.getPlayerType().getHtmlFile());

                    String stringHtml;
                    // Closing the reader also closes the asset stream it wraps.
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream3, Charsets.UTF_8))) {
                        stringHtml = TextStreamsKt.readText(reader);
                    }
                    // The YouTube template is itself a format string whose placeholder takes the
                    // HTML-escaped source, so any literal percent sign in that template must be
                    // written as %%.
                    html = String.format(Locale.US, stringHtml, TextUtils.htmlEncode(stream.getSrc()));
                    // The thumbnail URL is built from the raw, unescaped source.
                    imageUrl = String.format(stream.getPlayerType().getThumbnailFormat(), stream.getSrc());
                    baseUrl = stream.getPlayerType().getBaseUrl();

                    break;
                case VIMEO:
                    Context ctx4 = getContext();
                    InputStream inputStream4 = ctx4.getAssets().open(stream.getPlayerType().getHtmlFile());

                    String videoId = TextUtils.htmlEncode(lastPathSegment(stream.getSrc()));
                    // Fills the $LOOP$ placeholder: "1" in compact mode, "0" otherwise.
                    String loop = compactMode ? "1" : "0";

                    String stringHtml2;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream4, Charsets.UTF_8))) {
                        stringHtml2 = TextStreamsKt.readText(reader);
                    }

                    // The Vimeo template uses literal placeholders instead of format specifiers;
                    // replacement is case-sensitive because ignoreCase is false.
                    html = StringsKt.replace(stringHtml2, "$VIDEO_ID$", videoId, false);
                    html = StringsKt.replace(html, "$LOOP$", loop, false);
                    imageUrl = String.format(stream.getPlayerType().getThumbnailFormat(), stream.getSrc());
                    baseUrl = stream.getPlayerType().getBaseUrl();

                    break;
                // Every other player type, IFRAME included, uses the iframe template and base URL,
                // and no thumbnail URL is produced.
                default:
                    Context ctx5 = getContext();
                    InputStream inputStream5 = ctx5.getAssets().open(PlayerType.IFRAME.getHtmlFile());

                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream5, Charsets.UTF_8))) {
                        html = TextStreamsKt.readText(reader);
                    }
                    html = StringsKt.replace(html, "$SRC$", TextUtils.htmlEncode(stream.getSrc()), false);
                    baseUrl = PlayerType.IFRAME.getBaseUrl();

                    break;
            }
            return TuplesKt.to(html, TuplesKt.to(baseUrl, imageUrl));
        } catch (IOException exception) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends
            // here.
            throw sneakyThrow(exception);
        }
    }

    /**
     * Shows the controls overlay fully opaque, fades it to transparent over 300 ms after a 3000 ms
     * delay, and sets it GONE at 3300 ms (3000 + 300), as the fade ends. Does nothing in compact
     * mode.
     */
    private void scheduleControlsHide() {
        if (compactMode) return;

        Runnable runnable = () -> {
            View overlay = findViewById(R.id.controlsOverlay);
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
        };
        handler.removeCallbacks(runnable);
        View controls = findViewById(R.id.controlsOverlay);
        if (controls != null) {
            // A ViewPropertyAnimator starts by itself on the next frame, so no start() call is
            // needed.
            controls.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setStartDelay(3000);
        }

        Context context = getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    View overlay = findViewById(R.id.controlsOverlay);
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                    }
                    View fadedOverlay = findViewById(R.id.controlsOverlay);
                    if (fadedOverlay != null) {
                        fadedOverlay.setAlpha(1f);
                    }
                    // Removing the previous task before posting means repeated taps restart the
                    // 3300 ms countdown, so an older task cannot hide the overlay early.
                    if (hideControlsTask != null) {
                        handler.removeCallbacks(hideControlsTask);
                    }
                    hideControlsTask = runnable;
                    handler = new Handler();
                    handler.postDelayed(runnable, 3300);
                });
            }
        }
    }

    /**
     * Each set bit in mask replaces one argument with a default: bit 2 clears imageUrl, bit 4
     * forces compactMode false, bit 8 forces fullscreenEnabled true. onStreamRetry passes 12 (4 +
     * 8), so it keeps the image URL, leaves compact mode and enables fullscreen.
     */
    public static void loadWithDefaults(PlayerView playerView, VideoStream videoStream, String imageUrl, boolean compactMode, boolean fullscreenEnabled, int mask, Object marker) {
        if ((mask & 2) != 0) {
            imageUrl = null;
        }
        if ((mask & 4) != 0) {
            compactMode = false;
        }
        if ((mask & 8) != 0) {
            fullscreenEnabled = true;
        }
        playerView.load(videoStream, imageUrl, compactMode, fullscreenEnabled);
    }

    /**
     * Tints the play button background, play/pause icon and seek bar thumb with the coloring's
     * single color and passes the coloring to the loader; the chrome client receives it only once
     * load has created one.
     */
    public final void applyColoring(Coloring coloring) {
        if (webChromeClient != null) {
            webChromeClient.setColoring(coloring);
        }

        Button playButton = (Button) findViewById(R.id.playButton);
        if (playButton != null) {
            playButton.setBackgroundTintList(ColorStateList.valueOf(coloring.getColor()));
        }
        DravonoLoader loader = (DravonoLoader) findViewById(R.id.loader);
        if (loader != null) {
            loader.applyColoring(coloring);
        }
        ImageView playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
        if (playPauseButton != null) {
            playPauseButton.setImageTintList(ColorStateList.valueOf(coloring.getColor()));
        }
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
        if (seekBar != null) {
            seekBar.setThumbTintList(ColorStateList.valueOf(coloring.getColor()));
        }
    }

    /**
     * Stores the rotation setting on the chrome client, then asks the page to run its fullscreen()
     * function; needs load first because webChromeClient is set there.
     */
    public final void enterFullscreen(boolean rotationDisabled) {
        webChromeClient.setRotationDisabled(rotationDisabled);
        ((WebView) findViewById(R.id.webView)).loadUrl("javascript:fullscreen();");
    }

    /**
     * Runs the page's exitFullscreen() function; onClose routes here.
     */
    public final void exitFullscreen() {
        ((WebView) findViewById(R.id.webView)).loadUrl("javascript:exitFullscreen();");
    }

    /**
     * Resets the WebView, sets overlay visibility for the player type and mode, installs a new
     * bridge and chrome client, loads the generated HTML and wires every control. Each call
     * replaces the previous chrome client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void load(VideoStream videoStream, String imageUrl, boolean compactMode, boolean fullscreenEnabled) {

        this.videoStream = videoStream;
        this.videoUrl = imageUrl;
        this.compactMode = compactMode;

        ((WebView) findViewById(R.id.webView)).clearHistory();
        ((WebView) findViewById(R.id.webView)).clearCache(true);
        ((WebView) findViewById(R.id.webView)).stopLoading();
        ((WebView) findViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewById(R.id.webView)).getSettings().setMediaPlaybackRequiresUserGesture(false);

        ImageView thumbnail = (ImageView) findViewById(R.id.playerThumbnail);
        // First pass uses video_placeholder so something shows while the thumbnail chosen below
        // loads.
        ImageLoaderKt.loadOptimizedImage(thumbnail, imageUrl, R.drawable.video_placeholder, null, CollectionsKt.emptyList());

        ((Button) findViewById(R.id.playButton)).setVisibility(GONE);
        ((DravonoLoader) findViewById(R.id.loader)).setVisibility(GONE);
        ((LinearLayout) findViewById(R.id.linearLayout)).setVisibility(videoStream.getPlayerType() != PlayerType.IFRAME ? VISIBLE : GONE);
        // The thumbnail and linearLayout show only for non-IFRAME types such as YOUTUBE or VIMEO.
        thumbnail.setVisibility(videoStream.getPlayerType() != PlayerType.IFRAME ? VISIBLE : GONE);
        // The overlay starts INVISIBLE; scheduleControlsHide is what makes it visible.
        findViewById(R.id.controlsOverlay).setVisibility(INVISIBLE);
        // Compact controls appear only in compact mode with a non-IFRAME player; their fullscreen
        // button also needs fullscreenEnabled.
        findViewById(R.id.simpleControlsLayout).setVisibility((compactMode && videoStream.getPlayerType() != PlayerType.IFRAME) ? VISIBLE : GONE);
        ((ImageView) findViewById(R.id.simpleControlsLayout).findViewById(R.id.fullScreenButton)).setVisibility(fullscreenEnabled && (compactMode && videoStream.getPlayerType() != PlayerType.IFRAME) ? VISIBLE : GONE);

        // The bridge is exposed to page scripts under the name "PlayerProxy" and reports page
        // events back to this view.
        PlayerProxy proxy = new PlayerProxy(this);
        ((WebView) findViewById(R.id.webView)).addJavascriptInterface(proxy, "PlayerProxy");
        // The chrome client gets the compact flag and player type and calls back into this view.
        webChromeClient = new VideoChromeClient(this, compactMode, videoStream.getPlayerType());
        ((WebView) findViewById(R.id.webView)).setWebChromeClient(webChromeClient);

        Pair<String, Pair<String, String>> playerClient = buildPlayerHtml(videoStream);
        String html = playerClient.getFirst();
        String baseUrl = playerClient.getSecond().component1();
        // Null for iframe streams. The baseUrl above becomes loadDataWithBaseURL's history URL,
        // while the stream's own base URL becomes the document base.
        String imageUrlFormatted = playerClient.getSecond().component2();

        // Thumbnail priority is the explicit imageUrl, then the YouTube thumbnail derived from the
        // template, else Vimeo hides it; IFRAME was already hidden above.
        if (imageUrl != null) {
            ImageLoaderKt.loadOptimizedImage(thumbnail, imageUrl, null, null, CollectionsKt.emptyList());
        } else if (videoStream.getPlayerType() == PlayerType.YOUTUBE) {
            ImageLoaderKt.loadImageWithListener(thumbnail, imageUrlFormatted, null, null, CollectionsKt.emptyList(), null);
        } else if (videoStream.getPlayerType() == PlayerType.VIMEO) {
            thumbnail.setVisibility(GONE);
        }

        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(videoStream.getBaseUrl(), html, "text/html", "UTF-8", baseUrl);

        ((ImageView) findViewById(R.id.fullScreenButton)).setOnClickListener(clicked -> {
            // Passes the seek bar's current position to the chrome client before switching to
            // fullscreen.
            webChromeClient.emitProgress(((SeekBar) findViewById(R.id.seekBar)).getProgress());
            enterFullscreen(false);
        });

        ((ImageView) findViewById(R.id.playPauseButton)).setOnClickListener(clicked -> {
            // Chooses by the playing flag, not by the icon shown.
            if (isPlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        });

        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress from onProgressUpdate reports fromUser false
                // and so is not sent back to the page.
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ((TextView) findViewById(R.id.liveButton)).setOnClickListener(clicked -> {
            // Acts only while playing and while the tint is the inactive color; pausePlayback sets
            // the tint to inactive and seekToEnd sets it to active, so the tint doubles as state.
            if (Objects.equals(clicked.getBackgroundTintList(), ViewExtensionsKt.toColorStateList(ContextCompat.getColor(clicked.getContext(), R.color.live_inactive))) && isPlaying()) {
                ((TextView) findViewById(R.id.liveButton)).setBackgroundTintList(ViewExtensionsKt.toColorStateList(ContextCompat.getColor(clicked.getContext(), R.color.live_active)));
                seekToEnd();
            }
        });

        ((LinearLayout) findViewById(R.id.linearLayout)).setOnClickListener(clicked -> {
            // A tap on linearLayout reveals the controls only after the big play button is gone.
            if (((Button) findViewById(R.id.playButton)).getVisibility() != VISIBLE) {
                scheduleControlsHide();
            }
        });

        ((ImageView) findViewById(R.id.simpleControlsLayout).findViewById(R.id.fullScreenButton)).setOnClickListener(clicked -> {
            // Sends the current mute state to the chrome client before going fullscreen.
            webChromeClient.emitMute(muted);
            enterFullscreen(false);
        });

        ((ImageView) findViewById(R.id.simpleControlsLayout).findViewById(R.id.volumeButton)).setOnClickListener(clicked -> {
            // Flips the flag first, then pushes the same value to the page and the icon so they
            // match.
            muted = !muted;
            setMuted(muted);
            setVolumeIcon(muted);
        });
    }

    public final boolean isPlaying() {
        return playing;
    }

    /**
     * The position is concatenated into the script; it comes from a user seek bar drag or from
     * onSeek.
     */
    private void seekTo(int position) {
        ((WebView) findViewById(R.id.webView)).evaluateJavascript("seekTo(" + position + ");", null);
    }

    /**
     * Marks the live button active, then calls the page's seekToEnd(); with a null context it does
     * neither.
     */
    private void seekToEnd() {
        Context ctx = getContext();
        if (ctx == null) return;

        TextView liveButton = (TextView) findViewById(R.id.liveButton);
        if (liveButton != null) {
            liveButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(ContextCompat.getColor(ctx, R.color.live_active)));
        }
        ((WebView) findViewById(R.id.webView)).evaluateJavascript("seekToEnd();", null);
    }

    /**
     * Uses javascript: URLs rather than evaluateJavascript, calling the page's mute() or unMute().
     */
    public final void setMuted(boolean mute) {
        if (mute) {
            ((WebView) findViewById(R.id.webView)).loadUrl("javascript:mute();");
        } else {
            ((WebView) findViewById(R.id.webView)).loadUrl("javascript:unMute();");
        }
    }

    /**
     * Posts to the UI thread through the host activity so any calling thread can use it; without
     * an activity nothing changes.
     */
    private void setVolumeIcon(boolean isMuted) {
        Context context = getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    View view;
                    ImageView imageView;
                    if (isMuted) {
                        view = findViewById(R.id.simpleControlsLayout);
                        if (view == null) return;
                        imageView = view.findViewById(R.id.volumeButton);
                        if (imageView == null) return;
                        imageView.setImageResource(R.drawable.ic_volume_off);
                    } else {
                        view = findViewById(R.id.simpleControlsLayout);
                        if (view == null) return;
                        imageView = view.findViewById(R.id.volumeButton);
                        if (imageView == null) return;
                        imageView.setImageResource(R.drawable.ic_volume_on);
                    }
                });
            }
        }
    }

    public final void pause() {
        pausePlayback();
    }

    @Override
    public void onPlayPauseToggled(boolean isPaused) {
        if (isPaused) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Leaves the playing flag untouched; that flag follows onProgressUpdate, onPause and
     * setPlaying.
     */
    private void pausePlayback() {
        Context ctx = getContext();
        if (ctx == null) return;

        ((WebView) findViewById(R.id.webView)).evaluateJavascript("pauseVideo();", null);
        if (webChromeClient != null) {
            webChromeClient.emitPlaying(false);
        }

        TextView liveButton = (TextView) findViewById(R.id.liveButton);
        if (liveButton != null) {
            liveButton.setBackgroundTintList(ViewExtensionsKt.toColorStateList(ContextCompat.getColor(ctx, R.color.live_inactive)));
        }
        Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_play);
        ImageView playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
        if (playPauseButton != null) {
            playPauseButton.setImageDrawable(drawable);
        }
    }

    /**
     * Calls playVideo(1) in compact mode and playVideo(0) otherwise, and notifies the host on
     * every call, auto-starts included. It needs load first because webChromeClient is set there.
     */
    private void startPlayback() {
        Context ctx = getContext();
        if (ctx == null) return;

        int compact = compactMode ? 1 : 0;
        ((WebView) findViewById(R.id.webView)).evaluateJavascript("playVideo(" + compact + ");", null);
        webChromeClient.emitPlaying(true);

        Drawable drawable = ContextCompat.getDrawable(ctx, R.drawable.ic_pause);
        ImageView playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
        if (playPauseButton != null) {
            playPauseButton.setImageDrawable(drawable);
        }

        if (callbacks != null) {
            callbacks.onPlaybackStarted();
        }
    }

    @Override
    public void onSeek(int seekTo) {
        // Forwards the requested position to the page.
        seekTo(seekTo);
    }

    @Override
    public void onSoundToggled(boolean isMuted) {
        setMuted(isMuted);
        // Updates the page and the icon, but not the muted field.
        setVolumeIcon(isMuted);
    }

    @Override
    public void onLiveClicked() {
        seekToEnd();
    }

    @Override
    public void onClose() {
        exitFullscreen();
    }

    @Override
    public void onStreamRetry() {
        Context context = getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    ImageView thumbnail = (ImageView) findViewById(R.id.playerThumbnail);
                    if (thumbnail != null) {
                        thumbnail.setVisibility(VISIBLE);
                    }
                    ImageView playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
                    if (playPauseButton != null) {
                        playPauseButton.setVisibility(VISIBLE);
                    }
                    DravonoLoader loader = (DravonoLoader) findViewById(R.id.loader);
                    if (loader != null) {
                        loader.setVisibility(compactMode ? GONE : VISIBLE);
                    }
                    Button playButton = (Button) findViewById(R.id.playButton);
                    if (playButton != null) {
                        playButton.setVisibility(compactMode ? GONE : VISIBLE);
                    }
                });
            }
        }
        if (videoStream != null) {
            // Mask 12 keeps videoUrl as the image but reloads non-compact with fullscreen enabled.
            loadWithDefaults(this, videoStream, videoUrl, false, false, 12, null);
        }
    }

    @Override
    public void onDurationKnown(int duration, boolean isLive) {
        this.duration = duration;
        webChromeClient.setDuration(duration);
        webChromeClient.setLive(isLive);
        Context context = getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    TextView liveButton = (TextView) findViewById(R.id.liveButton);
                    if (liveButton != null) {
                        liveButton.setVisibility(isLive ? VISIBLE : GONE);
                    }
                    SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
                    if (seekBar != null) {
                        seekBar.setVisibility(isLive ? GONE : VISIBLE);
                    }
                    TextView timeText = (TextView) findViewById(R.id.timeText);
                    if (timeText != null) {
                        timeText.setVisibility(isLive ? GONE : VISIBLE);
                    }
                    ((Button) findViewById(R.id.playButton)).setVisibility(compactMode ? GONE : VISIBLE);
                });
            }
        }

        ((Button) findViewById(R.id.playButton)).setOnClickListener((view) -> {
            // Notifies the host, swaps the play button for the loader, then starts;
            // onPlaybackStarted later hides the loader.
            if (callbacks != null) {
                callbacks.onPlayButtonPressed();
            }
            Button playButton = (Button) findViewById(R.id.playButton);
            if (playButton != null) {
                playButton.setVisibility(GONE);
            }
            DravonoLoader loader = (DravonoLoader) findViewById(R.id.loader);
            if (loader != null) {
                loader.setVisibility(VISIBLE);
            }

            startPlayback();
        });

        // Order matters. If markReady ran first, playback starts 500 ms after the duration arrives
        // in any mode. If the duration arrives first, only markReady's compact-mode check can
        // auto-start.
        if (ready) {
            handler.postDelayed(() -> startPlayback(), 500);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressUpdate(int progress) {
        // Skips zero progress, zero duration and compact mode.
        if (progress != 0 && duration != 0 && !compactMode) {
            Context context = getContext();
            if (context != null) {
                Activity activity = ViewExtensionsKt.findActivity(context);
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
                        if (seekBar != null) {
                            // Maps seconds onto the seek bar range; progress 30 of duration 120
                            // with max 100 gives 25.
                            seekBar.setProgress((int) (progress / (float) duration * ((SeekBar) findViewById(R.id.seekBar)).getMax()));
                        }
                        TextView timeText = (TextView) findViewById(R.id.timeText);
                        if (timeText != null) {
                            // With the same numbers this shows "00:30 / 02:00".
                            timeText.setText(formatTime(progress) + " / " + formatTime(duration));
                        }
                    });
                }
            }
            webChromeClient.emitProgress(progress);

            // Playing means progress advanced: 40 after 30 gives true, while a repeated 40 gives
            // false.
            playing = progress > lastProgress;
            if (playing) {
                webChromeClient.emitPlaying(true);
            }

            lastProgress = progress;
        }
    }

    @Override
    public void onPlaybackStarted() {
        playing = true;
        Context context = getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    DravonoLoader loader = (DravonoLoader) findViewById(R.id.loader);
                    if (loader != null) {
                        loader.setVisibility(GONE);
                    }
                    ImageView thumbnail = (ImageView) findViewById(R.id.playerThumbnail);
                    if (thumbnail != null) {
                        thumbnail.setVisibility(GONE);
                    }
                    Button playButton = (Button) findViewById(R.id.playButton);
                    if (playButton != null) {
                        playButton.setVisibility(GONE);
                    }
                });
            }
        }
        // Reveals the controls and starts their fade countdown.
        scheduleControlsHide();
    }

    @Override
    public void onPlaybackEnded() {
        // Outside compact mode the thumbnail and play button return and the seek bar resets to 0;
        // the host is told of the stop in both modes.
        if (!compactMode) {
            Context context = getContext();
            if (context != null) {
                Activity activity = ViewExtensionsKt.findActivity(context);
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        ImageView thumbnail = (ImageView) findViewById(R.id.playerThumbnail);
                        if (thumbnail != null) {
                            thumbnail.setVisibility(VISIBLE);
                        }
                        Button playButton = (Button) findViewById(R.id.playButton);
                        if (playButton != null) {
                            playButton.setVisibility(compactMode ? GONE : VISIBLE);
                        }
                        SeekBar seekBar = (SeekBar) findViewById(R.id.seekBar);
                        if (seekBar != null) {
                            seekBar.setProgress(0);
                        }
                    });
                }
            }
        }

        if (callbacks != null) {
            callbacks.onPlaybackStopped();
        }
    }

    /**
     * In compact mode, when the duration is already known and nothing plays, it starts playback at
     * once; otherwise onDurationKnown handles the start.
     */
    public final void markReady() {
        ready = true;
        if (compactMode && duration != -1 && !playing) {
            startPlayback();
        }
    }

    public final PlayerCallbacks getCallbacks() {
        return callbacks;
    }

    public final boolean getStreamStarted() {
        return streamStarted;
    }

    public final VideoStream getVideoStream() {
        return videoStream;
    }

    public final void setCallbacks(PlayerCallbacks playerCallbacks) {
        this.callbacks = playerCallbacks;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setStreamStarted(boolean streamStarted) {
        this.streamStarted = streamStarted;
    }

    public final void setVideoStream(VideoStream videoStream) {
        this.videoStream = videoStream;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Axis 0 is X and axis 1 is Y, in this view's pixels.
        Integer x = e == null ? null : (int) e.getAxisValue(0);
        if (x == null) return false;
        int y = (int) e.getAxisValue(1);
        int midY = getHeight() / 2;
        int midX = getWidth() / 2;
        // A 40 dp half-size gives an 80 dp square centred on the view.
        int hitBox = ViewExtensionsKt.dpToPx(getContext(), 40f);

        // For a 1000 x 600 px view, the left zone is x < 200 and the bottom zone is y > 450 (600 -
        // 150).
        int leftBound = getWidth() / 5;
        boolean isAtLeftBound = x < leftBound;

        int bottomBound = getHeight() / 4;
        boolean isBelowBottomBound = y > getHeight() - bottomBound;

        String src = videoStream == null ? null : videoStream.getSrc();
        PlayerType playerType = videoStream == null ? null : videoStream.getPlayerType();
        // Matches only IFRAME streams whose source contains "vimeo.com", case-sensitively.
        boolean isAnExternalIframe = src != null && StringsKt.contains(src, "vimeo.com", false) && playerType == PlayerType.IFRAME;

        // Taps on the embedded page's own play control count as the stream being started
        if (isAnExternalIframe && isAtLeftBound && isBelowBottomBound && !streamStarted) {
            if (callbacks != null) {
                callbacks.onPlaybackStarted();
            }
            streamStarted = true;
            return true;
        } else if (y < midY + hitBox && y > midY - hitBox && x < midX + hitBox && x > midX - hitBox && !streamStarted && playerType == PlayerType.IFRAME) {
            if (callbacks != null) {
                callbacks.onPlaybackStarted();
            }
            streamStarted = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPause() {
        playing = false;
        streamStarted = false;
        if (callbacks != null) {
            callbacks.onPlaybackStopped();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float xVelocity, float yVelocity) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event goes through the detector first; the default interception is consulted only
        // when the detector returns false.
        return gestureHelper.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are unchecked at runtime, and T is inferred as an unchecked type at the
        // call site, so a checked exception escapes without a throws clause; the RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
