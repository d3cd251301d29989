/*
 * Snapshot of the local publisher as a ParticipantItem. The constructor reads the publisher's
 * view, publish-audio and publish-video flags, name and stream type once, so a new instance is
 * needed to reflect later publisher changes. The publisher may be null; the item then has no view,
 * audio and video are false, the name comes from the participant, and the id is empty. Equality
 * and hashing cover only the publisher, participant and speaking flag, leaving the snapshotted
 * state to isContentEqual.
 */
package net.pelvevik.androidcolocator.participants;

import android.view.View;

import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import kotlin.jvm.internal.Intrinsics;

public final class PublisherVideo extends ParticipantItem {
    private final Publisher publisher;
    private final Participant participant;
    private final boolean speaking;
    private final View view;
    private final boolean video;
    private final boolean audio;
    private final String name;
    private final boolean screenShare;

    public PublisherVideo(Publisher publisher, Participant participant, boolean speaking) {
        super(null);
        Intrinsics.checkNotNullParameter(participant, "participant");
        Stream.StreamVideoType streamVideoType;
        this.publisher = publisher;
        this.participant = participant;
        this.speaking = speaking;
        PublisherKit publisherKit = this.publisher;
        this.view = publisherKit == null ? null : publisherKit.getView();
        boolean isScreen = false;
        this.video = publisherKit == null ? false : publisherKit.getPublishVideo();
        this.audio = publisherKit == null ? false : publisherKit.getPublishAudio();
        // The publisher's own name wins; the participant's name is used only when there is no
        // publisher or the publisher's name is null.
        String name = publisherKit == null ? null : publisherKit.getName();
        this.name = name == null ? getParticipant().getName() : name;
        Stream stream = publisherKit == null ? null : publisherKit.getStream();
        if (stream != null) {
            streamVideoType = stream.getStreamVideoType();
        } else {
            streamVideoType = null;
        }
        // Screen share is true only when a stream exists and its video type is the screen type;
        // having no publisher or no stream gives false.
        if (streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen)
            isScreen = true;
        this.screenShare = isScreen;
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
        if (!(other instanceof PublisherVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(publisher, ((PublisherVideo) other).publisher)) {
            return false;
        }
        if (!Intrinsics.areEqual(getParticipant(), ((PublisherVideo) other).getParticipant())) {
            return false;
        }
        return isSpeaking() == ((PublisherVideo) other).isSpeaking();
    }

    @Override
    public String getId() {
        // Once the publisher has a stream, the id is the stream id. Before that, or without a
        // publisher, it is the empty string, so several items without a stream share the same id.
        String id;
        PublisherKit publisherKit = publisher;
        Stream stream = publisherKit == null ? null : publisherKit.getStream();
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
        Publisher publisher = this.publisher;
        // A null publisher hashes as 0. For example, with participant hash 5 and speaking true,
        // the result is ((0*31)+5)*31+1 = 156.
        int result = (publisher == null ? 0 : publisher.hashCode()) * 31;
        result = (result + getParticipant().hashCode()) * 31;

        boolean isSpeaking = isSpeaking();

        return result + (isSpeaking ? 1 : 0);
    }

    public Participant getParticipant() {
        return participant;
    }

    public String toString() {
        return "PublisherVideo(publisher=" + publisher + ", participant=" + getParticipant() + ", isSpeaking=" + isSpeaking() + ')';

    }
}
