/*
 * Holds the arguments for a live discussion screen: a required Discussion plus an optional
 * VideoStream and image URL. It can rebuild them from an Android Bundle. The static fromBundle
 * forwards to Companion.fromBundle, which checks the keys, reads the values and calls the
 * constructor. Equality and hashing cover all three fields.
 */
package net.pelvevik.androidcolocator.program2;

import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDiscussionFragmentArgs {
    /**
     * Created once with a null marker through the public Companion constructor; the private one
     * takes no arguments.
     */
    public static final Companion Companion = new Companion(null);
    private final Discussion discussion;
    private final String imageUrl;
    private final VideoStream videoStream;

    public LiveDiscussionFragmentArgs(Discussion discussion, VideoStream videoStream, String imageUrl) {
        // Only discussion is required; videoStream and imageUrl may be null.
        Intrinsics.checkNotNullParameter(discussion, "discussion");
        this.discussion = discussion;
        this.videoStream = videoStream;
        this.imageUrl = imageUrl;
    }

    public static final LiveDiscussionFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final Discussion getDiscussion() {
        return this.discussion;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final VideoStream getVideoStream() {
        return this.videoStream;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveDiscussionFragmentArgs)) {
            return false;
        }
        LiveDiscussionFragmentArgs liveDiscussionFragmentArgs = (LiveDiscussionFragmentArgs) other;
        if (!Intrinsics.areEqual(this.discussion, liveDiscussionFragmentArgs.discussion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoStream, liveDiscussionFragmentArgs.videoStream)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, liveDiscussionFragmentArgs.imageUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Three-field chain with multiplier 31 and nulls as 0; with no videoStream and no imageUrl
        // the result is (d * 31 + 0) * 31 + 0, that is discussion.hashCode() * 961.
        int hashCode = this.discussion.hashCode() * 31;
        VideoStream videoStream = this.videoStream;
        int hashCode2 = (hashCode + (videoStream == null ? 0 : videoStream.hashCode())) * 31;
        String str = this.imageUrl;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "LiveDiscussionFragmentArgs(discussion=" + this.discussion + ", videoStream=" + this.videoStream + ", imageUrl=" + this.imageUrl + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LiveDiscussionFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Gives the bundle this class's loader so the app's own Parcelable or Serializable
            // types can be unmarshalled when values are read below.
            bundle.setClassLoader(LiveDiscussionFragmentArgs.class.getClassLoader());
            // The key must be present even though its value is checked separately; a missing key
            // and a null value raise different IllegalArgumentException messages.
            if (!bundle.containsKey("discussion")) {
                throw new IllegalArgumentException("Required argument \"discussion\" is missing and does not have an android:defaultValue");
            }
            // Both isAssignableFrom checks test the declared classes, not the stored value, so the
            // outcome is the same on every call; if neither holds, the
            // UnsupportedOperationException at the end is thrown instead.
            if (Parcelable.class.isAssignableFrom(Discussion.class) || Serializable.class.isAssignableFrom(Discussion.class)) {
                // The value is cast to Discussion, so a value of another type under this key
                // throws ClassCastException.
                Discussion discussion = (Discussion) bundle.get("discussion");
                if (discussion == null) {
                    throw new IllegalArgumentException("Argument \"discussion\" is marked as non-null but was passed a null value.");
                }
                // videoStream is checked only after discussion has been read, and its key is
                // required even though a null value is accepted.
                if (!bundle.containsKey("videoStream")) {
                    throw new IllegalArgumentException("Required argument \"videoStream\" is missing and does not have an android:defaultValue");
                }
                if (Parcelable.class.isAssignableFrom(VideoStream.class) || Serializable.class.isAssignableFrom(VideoStream.class)) {
                    VideoStream videoStream = (VideoStream) bundle.get("videoStream");
                    // imageUrl follows the same rule: the key must exist, but getString may return
                    // null, which the constructor accepts; for example, a bundle with discussion
                    // and videoStream but no imageUrl key fails here with the imageUrl message.
                    if (!bundle.containsKey("imageUrl")) {
                        throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
                    }
                    return new LiveDiscussionFragmentArgs(discussion, videoStream, bundle.getString("imageUrl"));
                }
                throw new UnsupportedOperationException(VideoStream.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            throw new UnsupportedOperationException(Discussion.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }
}
