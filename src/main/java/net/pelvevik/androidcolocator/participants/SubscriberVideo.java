/*
 * Snapshot of a remote subscriber as a ParticipantItem. The constructor copies the subscriber's
 * view and the stream's audio, video, name and video type, so the item does not follow later
 * stream changes. Unlike the publisher item, this item requires a non-null subscriber, view and
 * stream name. Equality and hashing use the subscriber, participant and speaking flag only, and
 * getSubscriber exposes the underlying subscriber.
 */
package net.pelvevik.androidcolocator.participants;

import android.view.View;

import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriberVideo extends ParticipantItem {
    private final Subscriber subscriber;
    private final Participant participant;
    private final boolean speaking;
    private final View view;
    private final boolean video;
    private final boolean audio;
    private final String name;
    private final boolean screenShare;

    public SubscriberVideo(Subscriber subscriber, Participant participant, boolean speaking) {
        super(null);
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.subscriber = subscriber;
        this.participant = participant;
        this.speaking = speaking;

        View view = subscriber.getView();
        Intrinsics.checkNotNullExpressionValue(view, "subscriber.view");
        this.view = view;

        // These reads use the stream without a null check, so the subscriber must already have a
        // stream when the item is built.
        video = subscriber.getStream().hasVideo();
        audio = subscriber.getStream().hasAudio();

        String name = subscriber.getStream().getName();
        Intrinsics.checkNotNullExpressionValue(name, "subscriber.stream.name");
        this.name = name;

        Stream stream = subscriber.getStream();
        screenShare = (stream != null ? stream.getStreamVideoType() : null) == Stream.StreamVideoType.StreamVideoTypeScreen;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean hasAudio() {
        return audio;
    }

    @Override
    public boolean hasVideo() {
        return video;
    }

    @Override
    public boolean isScreenShare() {
        return screenShare;
    }

    @Override
    public boolean isSpeaking() {
        return speaking;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriberVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriber, ((SubscriberVideo) other).subscriber)) {
            return false;
        }
        if (!Intrinsics.areEqual(getParticipant(), ((SubscriberVideo) other).getParticipant())) {
            return false;
        }
        return isSpeaking() == ((SubscriberVideo) other).isSpeaking();
    }

    @Override
    public String getId() {
        String id;
        Stream stream = subscriber.getStream();
        // The id is read from the subscriber's stream on each call rather than captured, and falls
        // back to the empty string when there is no stream or no id.
        if (stream == null || (id = stream.getStreamId()) == null) {
            return "";
        }
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public int hashCode() {
        // Same scheme as PublisherVideo: subscriber hash 2, participant hash 5 and not speaking
        // give ((31*2)+5)*31+0 = 2077.
        return (((31 * subscriber.hashCode()) + getParticipant().hashCode()) * 31) + (isSpeaking() ? 1 : 0);
    }

    public Participant getParticipant() {
        return participant;
    }

    public String toString() {
        return "SubscriberVideo(subscriber=" + subscriber + ", participant=" + getParticipant() + ", isSpeaking=" + isSpeaking() + ')';
    }

    public final Subscriber getSubscriber() {
        return subscriber;
    }
}
