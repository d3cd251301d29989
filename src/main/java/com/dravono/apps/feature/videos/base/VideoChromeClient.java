/*
 * Plays a web page's fullscreen video inside a fullscreen Dialog with its own controls, rotated to
 * landscape unless rotation is disabled. When the WebView calls onShowCustomView, it inflates the
 * control layout, moves the video view into it, wires the clicks to PlayerCallbacks and subscribes
 * to three BehaviorRelays. The host then pushes progress, playing and mute state through
 * emitProgress, emitPlaying and emitMute. Coloring, live, rotation and control settings are read
 * while the view is built, and coloring must be set before then. Dismissing the dialog reports
 * onCustomViewHidden, and onHideCustomView clears the subscriptions and state so a later show
 * starts fresh.
 */
package com.dravono.apps.feature.videos.base;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravono.apps.core.ui.model.PlayerType;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import com.jakewharton.rxrelay3.BehaviorRelay;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds one fullscreen session at a time. dialog and customView are non-null only between
 * onShowCustomView and onHideCustomView.
 */
@SuppressWarnings("deprecation")
public final class VideoChromeClient extends WebChromeClient {

    private final PlayerCallbacks callbacks;
    private final boolean simpleControls;
    private final PlayerType playerType;

    /**
     * Each BehaviorRelay keeps its latest value, so state emitted before the fullscreen view opens
     * is replayed to the new subscriptions at once.
     */
    private final BehaviorRelay<Integer> progressRelay;
    private final BehaviorRelay<Boolean> isPlayingRelay;
    private final BehaviorRelay<Boolean> isMuteRelay;
    /**
     * Holds the relay subscriptions of the current session. onHideCustomView clears it rather than
     * disposing it, so it can be reused for the next session.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private View customView;
    private Dialog dialog;
    /**
     * soundOn starts true, is flipped by the sound button and is set to the inverse of each
     * emitted mute value.
     */
    private boolean soundOn;
    /**
     * Stays null until the first emitPlaying value arrives; while it is null the play/pause button
     * does nothing.
     */
    private Boolean playing;
    public Coloring coloring;
    /**
     * The duration is in seconds. SeekProgressHandler divides each progress value by it and
     * formats it as the total time.
     */
    private int duration;
    private boolean live;
    private boolean rotationDisabled;

    /**
     * These are the events sent out to the host. onSeek gets SeekBar progress units from user
     * drags and 0 on the automatic rewind. onPlayPauseToggled gets the playing state before the
     * toggle.
     */
    public interface PlayerCallbacks {
        void onSeek(int position);
        void onPlayPauseToggled(boolean isPlaying);
        void onSoundToggled(boolean isSoundOn);
        void onClose();
        void onLiveClicked();
    }

    public VideoChromeClient(PlayerCallbacks callbacks, boolean simpleControls, PlayerType playerType) {
        super();
        this.callbacks = callbacks;
        this.simpleControls = simpleControls;
        this.playerType = playerType;
        // Sound starts on, so the first sound click reports onSoundToggled(false).
        soundOn = true;

        progressRelay = BehaviorRelay.create();
        isPlayingRelay = BehaviorRelay.create();
        isMuteRelay = BehaviorRelay.create();
    }

    /**
     * live, rotationDisabled and coloring are read only while onShowCustomView builds the view, so
     * later changes affect the next session. duration is read again by SeekProgressHandler on
     * every progress tick.
     */
    public final void setLive(boolean isLive) {
        this.live = isLive;
    }

    public final void setDuration(int durationSeconds) {
        this.duration = durationSeconds;
    }

    public final void setRotationDisabled(boolean isRotationDisabled) {
        this.rotationDisabled = isRotationDisabled;
    }

    public final void setColoring(Coloring coloring) {
        this.coloring = coloring;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (request != null) {
            // Grants only the protected media resource, whatever else was requested, and ignores a
            // null request.
            request.grant(new String[]{"android.webkit.resource.PROTECTED_MEDIA_ID"});
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        // Clearing the subscriptions first stops relay values from reaching the views of the
        // closing dialog. Nulling dialog and customView reopens the guard in onShowCustomView.
        disposables.clear();
        customView = null;

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @SuppressWarnings("deprecation")
    @Override
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {

        // A second show while a session is open is refused by telling the WebView at once that the
        // new view was hidden.
        if (dialog != null && customView != null) {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
            return;
        }

        // Only a FrameLayout is accepted. Any other view leaves customView null, nothing is shown
        // and the callback is not called.
        customView = view instanceof FrameLayout ? (FrameLayout) view : null;
        if (customView == null) return;

        // If the activity, window manager or display cannot be found, the metrics keep their
        // default size of 0, which zeroes the rotation offsets and layout sizes set below.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        Context context = ((FrameLayout) view).getContext();
        if (context != null) {
            Activity activity = ViewExtensionsKt.findActivity(context);
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        display.getMetrics(displayMetrics);
                    }
                }
            }
        }

        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;

        dialog = new Dialog(
                customView.getContext(),
                android.R.style.Theme_Material_NoActionBar_Fullscreen
        );

        View parentView = LayoutInflater.from(customView.getContext()).inflate(R.layout.resourceids_d_a, null);

        FrameLayout videoContainer = parentView.findViewById(R.id.mg_c_b);
        ImageView closeButton = parentView.findViewById(R.id.mg_c_c);
        TextView liveText = parentView.findViewById(R.id.mg_c_e);
        ImageView playPauseButton = parentView.findViewById(R.id.mg_c_h);
        SeekBar seekBar = parentView.findViewById(R.id.mg_c_j);
        LinearLayout linearLayout = parentView.findViewById(R.id.mg_c_d);
        TextView timeElapsedText = parentView.findViewById(R.id.mg_c_m);

        View controlsLayout = parentView.findViewById(R.id.mg_c_a);
        View simpleControlsLayout = parentView.findViewById(R.id.mg_c_k);

        // The Handler is held in an ObjectRef and shared with the tap path together with
        // hideRunnable. This lets showControls cancel the pending hide and postDelayedHide swap in
        // a new handler.
        Runnable hideRunnable = () -> hideControls(controlsLayout);
        ObjectRef<Handler> handler = new ObjectRef<>();
        handler.element = new Handler();

        closeButton.setImageResource(R.drawable.mg_b_d);
        ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_c))
                .setImageResource(R.drawable.mg_b_d);

        // The sound icon is chosen from soundOn so it matches the state left by any earlier
        // session.
        if (soundOn) {
            ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_l))
                    .setImageResource(R.drawable.mg_b_c);
        } else {
            ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_l))
                    .setImageResource(R.drawable.mg_b_b);
        }

        videoContainer.addView(customView);

        // Live streams show the live badge in place of the seek bar and the time text.
        liveText.setVisibility(live ? View.VISIBLE : View.GONE);
        seekBar.setVisibility(live ? View.GONE : View.VISIBLE);
        timeElapsedText.setVisibility(live ? View.GONE : View.VISIBLE);
        // For other player types exactly one of the full and simple control sets is visible. For
        // PlayerType.IFRAME neither is, and the tappable linearLayout is hidden too.
        controlsLayout.setVisibility(!simpleControls && playerType != PlayerType.IFRAME
                ? View.VISIBLE
                : View.GONE
        );
        simpleControlsLayout.setVisibility(simpleControls && playerType != PlayerType.IFRAME
                ? View.VISIBLE
                : View.GONE
        );
        linearLayout.setVisibility(playerType != PlayerType.IFRAME ? View.VISIBLE : View.GONE);

        // getColoring throws if setColoring was not called before this point.
        playPauseButton.setImageTintList(ColorStateList.valueOf(getColoring().getColor()));
        seekBar.setThumbTintList(ColorStateList.valueOf(getColoring().getColor()));

        // Full controls fade out over 300 ms after a 3000 ms delay. The hide posted at 3300 ms
        // (3000 + 300) then sets them GONE once the fade has ended.
        if (!simpleControls && playerType != PlayerType.IFRAME) {
            controlsLayout.setVisibility(View.VISIBLE);
            controlsLayout.setAlpha(1f);
            controlsLayout
                    .animate()
                    .alpha(0f).setDuration(300)
                    .setStartDelay(3000);

            handler.element.postDelayed(hideRunnable, 3300);
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The flag goes on before the status bar color because a window paints its status
                // bar color only while it draws the system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
        Window window1 = dialog != null ? dialog.getWindow() : null;
        if (window1 != null) {
            window1.setStatusBarColor(ContextCompat.getColor(context, R.color.mg_a_a));
        }

        closeButton.setOnClickListener(v -> onBackButtonClick(this, v));

        playPauseButton.setOnClickListener(v -> onPlayPauseClick(this, v));

        // Only drags by the user are forwarded, so the setProgress calls made by
        // SeekProgressHandler do not come back as seek requests.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    callbacks.onSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // No action needed
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // No action needed
            }
        });

        // Tapping the video area brings the full controls back and restarts the hide timer.
        linearLayout.setOnClickListener(v -> handleLayoutClick(
                this, handler, hideRunnable, controlsLayout, context, v));

        liveText.setOnClickListener(v -> onLiveTextClick(context, this, liveText, v));

        // The handlers run on whichever thread calls emitProgress, emitPlaying or emitMute, and
        // they touch views directly, so those calls must come from the main thread.
        disposables.add(getProgressRelay().subscribe(
                new SeekProgressHandler(seekBar, this, timeElapsedText)::invoke,
                ProgressErrorHandler.INSTANCE::invoke));

        // Updates the play/pause icon and the live badge when the playing state changes
        final class PlayingStateHandler extends Lambda implements Function1 {
            /**
             * Pausing tints the live badge with R.color.mg_a_b. onLiveTextClick acts only while that exact
             * tint is present.
             */
            final Context context;
            final ImageView playPauseButton;
            final TextView liveText;

            PlayingStateHandler(Context context, ImageView playPauseButton, TextView liveText) {
                super(1);
                this.context = context;
                this.playPauseButton = playPauseButton;
                this.liveText = liveText;
            }

            /**
             * The value is stored first so the play/pause click and onLiveTextClick can read it.
             * Only pausing retints the badge; playing leaves its tint unchanged.
             */
            public final void onPlayingChanged(boolean isPlaying) {
                VideoChromeClient.access$setPlaying$p(VideoChromeClient.this, isPlaying);
                if (Intrinsics.areEqual(VideoChromeClient.access$getPlaying$p(VideoChromeClient.this), Boolean.FALSE)) {
                    Drawable drawable = ContextCompat.getDrawable(context,
                            R.drawable.mg_b_f);
                    playPauseButton.setImageDrawable(drawable);
                    liveText.setBackgroundTintList(ViewExtensionsKt.toColorStateList(ContextCompat.getColor(context,
                            R.color.mg_a_b)));
                } else if (Intrinsics.areEqual(VideoChromeClient.access$getPlaying$p(VideoChromeClient.this), Boolean.TRUE)) {
                    Drawable drawable = ContextCompat.getDrawable(context,
                            R.drawable.mg_b_e);
                    playPauseButton.setImageDrawable(drawable);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onPlayingChanged((Boolean) p1);
                return Unit.INSTANCE;
            }
        }

        disposables.add(getPlayingRelay().subscribe(
                new PlayingStateHandler(context, playPauseButton, liveText)::invoke,
                PlayingErrorHandler.INSTANCE::invoke));

        // Updates the sound icon when the mute state changes
        final class MuteStateHandler extends Lambda implements Function1 {
            final View simpleControlsLayout;

            MuteStateHandler(View simpleControlsLayout) {
                super(1);
                this.simpleControlsLayout = simpleControlsLayout;
            }

            public final void onMuteChanged(boolean value) {
                // The received mute value is stored inverted as soundOn, and the icon is picked the
                // same way soundOn picks it elsewhere.
                VideoChromeClient.access$setSoundOn$p(VideoChromeClient.this, !value);
                if (!value) {
                    ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_l))
                            .setImageResource(R.drawable.mg_b_c);
                } else {
                    ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_l))
                            .setImageResource(R.drawable.mg_b_b);
                }
            }

            @Override
            public Object invoke(Object p1) {
                onMuteChanged((Boolean) p1);
                return Unit.INSTANCE;
            }
        }

        disposables.add(getMuteRelay().subscribe(
                new MuteStateHandler(simpleControlsLayout)::invoke,
                MuteErrorHandler.INSTANCE::invoke));

        ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_l))
                .setOnClickListener(v -> onSoundClick(this, simpleControlsLayout, v));

        ((ImageView) simpleControlsLayout.findViewById(R.id.mg_c_c))
                .setOnClickListener(v -> onSimpleCloseClick(this, v));

        // The content view is set only after every view is wired, and before the rotation below
        // looks up android.R.id.content in the decor view.
        if (dialog != null) {
            dialog.setContentView(parentView);
        }

        // Rotate the content by 90 degrees to show the video in landscape
        if (!rotationDisabled) {
            // The content frame is rotated about its center. On a 1080 x 2340 portrait screen it
            // shifts by (1080 - 2340) / 2 = -630 in x and +630 in y and is resized to 2340 wide
            // and 1080 high, so the rotated frame covers the screen.
            FrameLayout frameLayout = dialog != null && dialog.getWindow()
                    != null ? (FrameLayout) dialog.getWindow().getDecorView()
                    .findViewById(android.R.id.content) : null;
            if (frameLayout != null) {
                frameLayout.setRotation(90f);
            }
            if (frameLayout != null) {
                // The integer division runs before the float conversion, so an odd difference
                // loses half a pixel.
                frameLayout.setTranslationX((width - height) / 2);
            }
            if (frameLayout != null) {
                frameLayout.setTranslationY((height - width) / 2);
            }
            if ((frameLayout != null ? frameLayout.getLayoutParams() : null) != null) {
                ViewGroup.LayoutParams params;
                if (frameLayout == null) {
                    params = null;
                } else {
                    params = frameLayout.getLayoutParams();
                }

                params.height = width;
            }
            if ((frameLayout != null ? frameLayout.getLayoutParams() : null) != null) {

                ViewGroup.LayoutParams layoutParams = null;

                if(frameLayout != null) {
                    layoutParams = frameLayout.getLayoutParams();
                }

                layoutParams.width = height;
            }
            if (frameLayout != null) {
                // requestLayout applies the swapped width and height.
                frameLayout.requestLayout();
            }
        }

        if (dialog != null) {
            // A dismissal by any path, including the back key on this cancelable dialog, runs
            // onCustomViewDismissed.
            dialog.setOnDismissListener(dialogInterface -> onCustomViewDismissed(callback, this, dialogInterface));
        }
        if ((dialog != null ? dialog.getWindow() : null) != null) {

            WindowManager.LayoutParams layoutParams = null;

            if(dialog != null && dialog.getWindow() != null) {
                layoutParams = dialog.getWindow().getAttributes();
            }

            // The window animations are set before show so they also apply to the opening.
            layoutParams.windowAnimations = R.style.resourceids_e_a;
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Swaps in a new Handler bound to the calling thread's looper, which is why it runs through
     * runOnUiThread. It then posts the hide 3300 ms later, to match the restarted fade.
     */
    private static final void postDelayedHide(ObjectRef<Handler> $handler, Runnable $runnable) {
        $handler.element = new Handler();
        $handler.element.postDelayed($runnable, 3300L);
    }

    /**
     * Handles taps on linearLayout by forwarding them to showControls.
     */
    public static void handleLayoutClick(VideoChromeClient videoClient, ObjectRef<Handler> $handler, Runnable $runnable, View controlsLayout, Context context, View it) {
        showControls(videoClient, $handler, $runnable, controlsLayout, context, it);
    }

    /**
     * Does nothing when simple controls are in use. Otherwise it cancels the pending hide, makes
     * the controls opaque, restarts the 300 ms fade after 3000 ms and schedules a new hide. If no
     * Activity is found, no hide is posted and the controls stay VISIBLE at alpha 0 after the
     * fade.
     */
    private static final void showControls(VideoChromeClient this$0, ObjectRef<Handler> $handler, Runnable $runnable, View controlsLayout, Context context, View it) {
        if (this$0.simpleControls) {
            return;
        }
        $handler.element.removeCallbacks($runnable);
        android.view.View controlsLayout2 = controlsLayout;
        controlsLayout2.setVisibility(View.VISIBLE);
        controlsLayout2.setAlpha(1f);
        controlsLayout2.animate()
                .alpha(0f)
                .setDuration(300L)
                .setStartDelay(3000L);

        Activity activity = ViewExtensionsKt.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> postDelayedHide($handler, $runnable));
        }
    }

    /**
     * This acts only when the badge has the paused tint and playback is playing. Retinting it with
     * R.color.mg_a_c blocks repeat clicks until the next pause.
     */
    private static final void onLiveTextClick(Context context, VideoChromeClient videoClient, TextView liveText, View it) {
        if (Intrinsics.areEqual(it.getBackgroundTintList(),
                ViewExtensionsKt.toColorStateList(ContextCompat.getColor(context, R.color.mg_a_b)))
                && Intrinsics.areEqual(videoClient.playing, Boolean.TRUE)) {
            liveText.setBackgroundTintList(
                    ViewExtensionsKt.toColorStateList(ContextCompat.getColor(context, R.color.mg_a_c))
            );
            videoClient.callbacks.onLiveClicked();
        }
    }

    private static final void onBackButtonClick(VideoChromeClient videoClient, View it) {
        videoClient.callbacks.onClose();
    }

    /**
     * Reports the current state, not its inverse, so a tap while playing sends true. Taps before
     * the first emitPlaying value are ignored.
     */
    private static final void onPlayPauseClick(VideoChromeClient videoClient, View it) {
        Boolean playingState = videoClient.playing;
        if (playingState == null) {
            return;
        }

        boolean playing = playingState;
        videoClient.callbacks.onPlayPauseToggled(playing);
    }

    /**
     * Flips soundOn locally and updates the icon without waiting for a mute emission. A later
     * emitMute overwrites soundOn with the inverse of the value it carries.
     */
    private static final void onSoundClick(VideoChromeClient videoClient, View simpleControlsLayout, View it) {
        videoClient.soundOn = !videoClient.soundOn;
        videoClient.callbacks.onSoundToggled(videoClient.soundOn);

        if (videoClient.soundOn) {
            ((ImageView)simpleControlsLayout.findViewById(R.id.mg_c_l))
                    .setImageResource(R.drawable.mg_b_c);
        } else {
            ((ImageView)simpleControlsLayout.findViewById(R.id.mg_c_l))
                    .setImageResource(R.drawable.mg_b_b);
        }
    }

    /**
     * The simple layout's close button does the same as the full controls' close button.
     */
    private static final void onSimpleCloseClick(VideoChromeClient videoClient, View it) {
        videoClient.callbacks.onClose();
    }

    /**
     * Tells the WebView first, then clears the session through onHideCustomView so the next
     * onShowCustomView passes its guard.
     */
    private static final void onCustomViewDismissed(WebChromeClient.CustomViewCallback callback, VideoChromeClient videoClient, DialogInterface it) {
        if (callback != null) {
            callback.onCustomViewHidden();
        }

        videoClient.onHideCustomView();
    }

    /**
     * Only sets the controls GONE. Their alpha stays at 0 until showControls resets it to 1.
     */
    private static void hideControls(View controlsLayout) {
        controlsLayout.setVisibility(View.GONE);
    }


    public final int getDuration() {
        return duration;
    }

    /**
     * Reading before setColoring throws kotlin UninitializedPropertyAccessException; the throw
     * null line is never reached.
     */
    public final Coloring getColoring() {
        Coloring currentColoring = coloring;
        if (currentColoring == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coloring");
            throw null;
        }
        return currentColoring;
    }

    /**
     * Inside the class the relays are seen only as Observables, and from outside the emit methods
     * are the only way in.
     */
    private final Observable<Integer> getProgressRelay() {
        return progressRelay;
    }

    public final void emitProgress(int progress) {
        progressRelay.accept(progress);
    }

    private final Observable<Boolean> getPlayingRelay() {
        return isPlayingRelay;
    }

    public final void emitPlaying(boolean isPlaying) {
        isPlayingRelay.accept(isPlaying);
    }

    private final Observable<Boolean> getMuteRelay() {
        return isMuteRelay;
    }

    public final void emitMute(boolean isMuted) {
        isMuteRelay.accept(isMuted);
    }

    /**
     * Formats seconds as MM:SS below one hour and as H:MM:SS from one hour up, using the default
     * locale. For example, 125 gives 02:05, and 3725 splits into 1, 2 and 5 to give 1:02:05.
     */
    private final String formatTime(int seconds) {
        int hours = seconds / 3600;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        remainder = seconds % 3600;
        seconds = remainder % 60;
        String formattedTime;
        if (hours == 0) {
            Object[] args = new Object[]{minutes, seconds};
            formattedTime = String.format("%02d:%02d", args);
        } else {
            Object[] args = new Object[]{hours, minutes, seconds};
            formattedTime = String.format("%d:%02d:%02d", args);
        }

        return formattedTime;
    }

    /**
     * The access$ methods let SeekProgressHandler and the local handler classes read and write
     * this class's private members.
     */
    public static final String access$formatTime(VideoChromeClient client, int seconds) {
        return client.formatTime(seconds);
    }

    public static final PlayerCallbacks access$getCallbacks$p(VideoChromeClient client) {
        return client.callbacks;
    }

    public static final Boolean access$getPlaying$p(VideoChromeClient client) {
        return client.playing;
    }

    public static final void access$setSoundOn$p(VideoChromeClient client, boolean value) {
        client.soundOn = value;
    }

    public static final void access$setPlaying$p(VideoChromeClient client, Boolean value) {
        client.playing = value;
    }
}
