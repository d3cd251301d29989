/*
 * Base type for a participant's video tile, combining an identifier, an optional view and media
 * state flags that subclasses supply.
 */
package net.pelvevik.androidcolocator.participants;

import android.view.View;

import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ParticipantItem implements Identifiable {
    private View view;

    private ParticipantItem() {
    }

    public ParticipantItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * ParticipantItem reference its containing view, if any.
     */
    public View getView() {
        return view;
    }

    public abstract boolean hasVideo();

    public abstract boolean hasAudio();

    public abstract String getName();

    public abstract boolean isScreenShare();

    public abstract Participant getParticipant();

    public abstract boolean isSpeaking();

    /**
     * Complements the narrower equals of the subclasses by checking every displayed property, so a
     * change in id, view, video, audio, name, screen share, participant or speaking state counts
     * as a content change.
     */
    public final boolean isContentEqual(ParticipantItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        return Intrinsics.areEqual(getId(), other.getId())
                && Intrinsics.areEqual(getView(), other.getView())
                && hasVideo() == other.hasVideo()
                && hasAudio() == other.hasAudio()
                && Intrinsics.areEqual(getName(), other.getName())
                && isScreenShare() == other.isScreenShare()
                && Intrinsics.areEqual(getParticipant(), other.getParticipant())
                && isSpeaking() == other.isSpeaking();
    }
}
