/*
 * Turns audio level callbacks from publishers and subscribers into per-stream speaking and
 * audio-presence states, and tells an optional listener when either changes. Both callbacks feed
 * updateStream, which records in activeStreams whether the stream has audio. It keeps in levels
 * the latest sample that counted as speaking. A sample counts when it is at least 0.15 and within
 * 500 ms of the DateProvider's current instant, so a loud sample keeps a stream speaking through
 * quieter ones for up to half a second.
 */
package net.pelvevik.androidcolocator.videocall;

import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.opentok.android.SubscriberKit;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class AudioLevelMonitor implements SubscriberKit.AudioLevelListener, PublisherKit.AudioLevelListener {
    private final DateProvider dateProvider;
    /**
     * Ids of streams whose last update reported audio; compared with the current update to detect
     * audio being turned on or off.
     */
    private final HashSet<String> activeStreams;
    /**
     * Maps a stream id to its last sample that counted as speaking; whether an entry is present is
     * what updateStream treats as the previous speaking state.
     */
    private final HashMap<String, AudioLevel> levels;
    /**
     * Optional; when null, state is still tracked but no one is notified.
     */
    private AudioStateListener listener;
    private String selectedStreamId;

    private static final class AudioLevel {
        private final float level;
        private final long timestamp;

        public AudioLevel(float level, long timestamp) {
            this.level = level;
            this.timestamp = timestamp;
        }

        public final float getLevel() {
            return this.level;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public String toString() {
            return "AudioLevel(level=" + this.level + ", timestamp=" + this.timestamp + ')';
        }

        @Override
        public int hashCode() {
            return (Float.hashCode(this.level) * 31) + Long.hashCode(this.timestamp);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AudioLevel)) {
                return false;
            }
            AudioLevel audioLevel = (AudioLevel) other;
            if (!Intrinsics.areEqual(Float.valueOf(this.level), Float.valueOf(audioLevel.level))) {
                return false;
            }
            return this.timestamp == audioLevel.timestamp;
        }
    }

    public interface AudioStateListener {
        void onSpeakingChanged(String streamId, boolean hasAudio, boolean speaking);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public AudioLevelMonitor(DateProvider dateProvider) {
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        this.dateProvider = dateProvider;
        this.activeStreams = new HashSet<>();
        this.levels = new HashMap<>();
    }

    private final long now() {
        return this.dateProvider.currentInstant().toEpochMilli();
    }

    // A level counts as speaking when it is loud enough and no older than 500 ms.
    private final boolean isLevelActive(AudioLevel level) {
        // Math.abs also rejects timestamps more than 500 ms ahead of now.
        long age = Math.abs(level.getTimestamp() - now());
        return level.getLevel() >= 0.15f && age <= 500;
    }

    private final void updateStream(Stream stream, float audioLevel) {
        boolean hadAudio = this.activeStreams.contains(stream.getStreamId());
        if (!stream.hasAudio()) {
            this.activeStreams.remove(stream.getStreamId());
        } else {
            this.activeStreams.add(stream.getStreamId());
        }
        AudioLevel level = this.levels.get(stream.getStreamId());
        // A present entry means the previous update left the stream speaking, because entries are
        // stored only for active samples and removed once a quiet update finds them lapsed.
        boolean wasSpeaking = level != null;
        AudioLevel newLevel = new AudioLevel(audioLevel, now());
        boolean isSpeaking = isLevelActive(newLevel);
        if (isSpeaking) {
            HashMap levels = this.levels;
            String streamId = stream.getStreamId();
            Intrinsics.checkNotNullExpressionValue(streamId, "stream.streamId");
            levels.put(streamId, newLevel);
        } else if (wasSpeaking && isLevelActive(level)) {
            isSpeaking = true;
        } else {
            this.levels.remove(stream.getStreamId());
        }
        // Notifies only on a change of speaking state or of audio presence, not on every sample.
        if (isSpeaking != wasSpeaking || hadAudio != stream.hasAudio()) {
            AudioStateListener audioStateListener = this.listener;
            if (audioStateListener != null) {
                String streamId2 = stream.getStreamId();
                Intrinsics.checkNotNullExpressionValue(streamId2, "stream.streamId");
                audioStateListener.onSpeakingChanged(streamId2, stream.hasAudio(), isSpeaking);
            }
        }
    }

    public final String getSelectedStreamId() {
        return this.selectedStreamId;
    }

    public final boolean isSpeaking(String streamId) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        // Rechecks the stored sample's age, because entries stay in the map after they lapse until
        // the stream's next update.
        AudioLevel level = this.levels.get(streamId);
        if (level == null) {
            return false;
        }
        return isLevelActive(level);
    }

    public final void setListener(AudioStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAudioLevelUpdated(PublisherKit publisher, float audioLevel) {
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        // While the publisher is not sending audio its samples are dropped, so its stream keeps
        // the state of its last update.
        if (!publisher.getPublishAudio()) {
            return;
        }
        Stream stream = publisher.getStream();
        if (stream == null) {
            return;
        }
        updateStream(stream, audioLevel);
    }

    @Override
    public void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Stream stream = subscriber.getStream();
        if (stream == null) {
            return;
        }
        updateStream(stream, audioLevel);
    }
}
