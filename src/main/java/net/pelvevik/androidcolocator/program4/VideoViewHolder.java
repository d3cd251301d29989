/*
 * Hosts the video section's player row in the session details list. bind loads the section's
 * stream and preview image into the PlayerView taken from the binding, hands the player the
 * callbacks and applies the coloring. The remaining public methods let the owner query or control
 * that same player after binding. Factory.create inflates the video layout and builds the holder.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.adapter.vh.VideoStream;
import com.dravono.apps.core.ui.model.PlayerType;
import com.dravono.apps.feature.videos.base.PlayerView;

import net.pelvevik.androidcolocator.databinding.PlayerBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program2.VideoSection;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class VideoViewHolder extends BaseViewHolder<VideoSection> {
    public static final Factory FACTORY = new Factory(null);
    private final VideoCallbacks callbacks;
    /**
     * The single player for this row; every control and query method below acts on it.
     */
    private final PlayerView playerView;

    public VideoViewHolder(PlayerBinding binding, VideoCallbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        PlayerView playerView = binding.playerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "binding.playerView");
        this.playerView = playerView;
    }

    /**
     * Each bind reloads the player with this section's stream and image URL and sets the callbacks
     * and coloring again, since the holder can be reused.
     */
    @Override
    public void bind(VideoSection videoSection, Coloring coloring) {
        Intrinsics.checkNotNullParameter(videoSection, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(videoSection, coloring);
        PlayerView.loadWithDefaults(this.playerView, videoSection.getStream(), videoSection.getImageUrl(), false, false, 12, null);
        this.playerView.setCallbacks(this.callbacks);
        this.playerView.applyColoring(coloring);
    }

    /**
     * Calls the player's pause(), the same call release() makes; pause() below calls onPause()
     * instead.
     */
    public final void stop() {
        this.playerView.pause();
    }

    /**
     * Returns null when the player reports no video stream; otherwise returns that stream's own
     * player type.
     */
    public final PlayerType getPlayerType() {
        VideoStream videoStream = this.playerView.getVideoStream();
        if (videoStream == null) {
            return null;
        }
        return videoStream.getPlayerType();
    }

    public final boolean isPlaying() {
        return this.playerView.isPlaying();
    }

    /**
     * Reads the player's streamStarted flag, a separate value from isPlaying.
     */
    public final boolean isStreamStarted() {
        return this.playerView.getStreamStarted();
    }

    public final void pause() {
        this.playerView.onPause();
    }

    public final void setMuted(boolean muted) {
        this.playerView.setMuted(muted);
    }

    public final void release() {
        this.playerView.pause();
    }

    /**
     * Adds nothing to the player's callback interface; SessionDetailsCallbacks extends it so that
     * the adapter's callbacks can be passed to setCallbacks in bind.
     */
    public interface VideoCallbacks extends PlayerView.PlayerCallbacks {
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates section_video without attaching it to the parent, binds it as a PlayerBinding
         * and wraps it in a new holder.
         */
        public final VideoViewHolder create(ViewGroup viewGroup, VideoCallbacks videoCallbacks) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(videoCallbacks, "callbacks");
            Object factory = VideoViewHolder.FACTORY;
            PlayerBinding bind = PlayerBinding.bind(ViewExtensionsKt.inflate(viewGroup, R.layout.section_video, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.section_video))");
            return new VideoViewHolder(bind, videoCallbacks);
        }
    }
}
