/*
 * Maps a tile to its Participant and, as a side effect, stops incoming video for that tile. When
 * the item is a SubscriberVideo holding a subscriber, that subscriber stops receiving video; other
 * items, such as the local publisher or a bare connection, are only unwrapped. renderLayout uses
 * the single INSTANCE for tiles past the visible ones.
 */
package com.dravono.apps.feature.chat.video;

import com.opentok.android.SubscriberKit;

import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.ParticipantItem;
import net.pelvevik.androidcolocator.participants.SubscriberVideo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StopVideoMapper extends Lambda<Participant> implements Function1<ParticipantItem, Participant> {
    public static final StopVideoMapper INSTANCE = new StopVideoMapper();

    StopVideoMapper() {
        super(1);
    }

    @Override
    public final Participant invoke(ParticipantItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only SubscriberVideo items carry a remote subscriber, so PublisherVideo and
        // ConnectionItem tiles skip the video toggle.
        SubscriberVideo subscriberVideo = it instanceof SubscriberVideo ? (SubscriberVideo) it : null;
        SubscriberKit subscriber = subscriberVideo == null ? null : subscriberVideo.getSubscriber();
        if (subscriber != null) {
            subscriber.setSubscribeToVideo(false);
        }
        return it.getParticipant();
    }
}
