/*
 * Section built around a required video stream, an optional image URL and a refresh flag. The
 * stream's start and end times are read once in the constructor and cached. Equality, hash and
 * text form cover only stream, imageUrl and refreshVideo and leave the cached times out. Two equal
 * sections therefore agree on times only if their streams report the same ones. copy and
 * copy$default produce new instances, which read the times again from the stream they receive.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.core.ui.adapter.vh.VideoStream;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSection extends ClassNamedBase {
    private final VideoStream stream;
    private final String imageUrl;
    private final boolean refreshVideo;
    private final ZonedDateTime startsAt;
    private final ZonedDateTime endsAt;

    public VideoSection(VideoStream videoStream, String imageUrl, boolean refreshVideo) {
        super(null);
        // The null check has to come before the getters below, which would otherwise fail on a
        // null stream.
        Intrinsics.checkNotNullParameter(videoStream, "stream");

        this.stream = videoStream;
        this.imageUrl = imageUrl;
        this.refreshVideo = refreshVideo;
        // Captured at construction; if the stream's times changed later, getStartsAt and getEndsAt
        // would still return these values.
        this.startsAt = videoStream.getStartsAt();
        this.endsAt = videoStream.getEndsAt();
    }

    // Bit 4 of mask selects the default refreshVideo value
    public VideoSection(VideoStream videoStream, String imageUrl, boolean refreshVideo, int mask, DefaultConstructorMarker marker) {
        // With bit 4 set, refreshVideo becomes true whatever was passed; videoStream and imageUrl
        // have no default here.
        this(videoStream, imageUrl, (mask & 4) != 0 ? true : refreshVideo);
    }

    /**
     * Bits 1, 2 and 4 keep the current stream, imageUrl and refreshVideo, and clear bits take the
     * arguments. Example: mask 3 keeps stream and image but uses the passed refreshVideo, while
     * mask 7 returns an equal copy.
     */
    public static VideoSection copy$default(VideoSection videoSection, VideoStream videoStream, String imageUrl, boolean refreshVideo, int mask, Object marker) {
        if ((mask & 1) != 0) {
            videoStream = videoSection.stream;
        }
        if ((mask & 2) != 0) {
            imageUrl = videoSection.imageUrl;
        }
        if ((mask & 4) != 0) {
            refreshVideo = videoSection.refreshVideo;
        }
        return videoSection.copy(videoStream, imageUrl, refreshVideo);
    }

    public final VideoSection copy(VideoStream videoStream, String imageUrl, boolean refreshVideo) {
        // Checked here so a null stream passed with bit 1 clear in copy$default throws before
        // construction.
        Intrinsics.checkNotNullParameter(videoStream, "stream");

        return new VideoSection(videoStream, imageUrl, refreshVideo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSection)) {
            return false;
        }
        VideoSection videoSection = (VideoSection) other;
        if (!Intrinsics.areEqual(this.stream, videoSection.stream)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, videoSection.imageUrl)) {
            return false;
        }
        return this.refreshVideo == videoSection.refreshVideo;
    }

    @Override
    public int hashCode() {
        // Example: stream hash 5, a null imageUrl and refreshVideo true give (5*31+0)*31+1 = 4806.
        int hashCode = this.stream.hashCode() * 31;



        int hashCode2 = (hashCode + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31;
        int hashCode3 = this.refreshVideo ? 1 : 0;

        return hashCode2 + hashCode3;
    }

    public final ZonedDateTime getEndsAt() {
        return this.endsAt;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isRefreshVideo() {
        return this.refreshVideo;
    }

    @Override
    public String toString() {
        return "VideoSection(stream=" + this.stream + ", imageUrl=" + this.imageUrl + ", refreshVideo=" + this.refreshVideo + ")";
    }

    public final ZonedDateTime getStartsAt() {
        return this.startsAt;
    }

    public final VideoStream getStream() {
        return this.stream;
    }
}
