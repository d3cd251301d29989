package com.dravono.apps.feature.chat.video;

import com.opentok.android.SubscriberKit;

import net.pelvevik.androidcolocator.participants.e;
import net.pelvevik.androidcolocator.participants.f;
import net.pelvevik.androidcolocator.participants.g;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Used while building the hidden list. Subscriber tiles stop receiving video as they are mapped,
 * and other tiles pass through unchanged.
 */
final class StopVideoMapper extends k<g> implements l<f, g> {
    public static final StopVideoMapper INSTANCE = new StopVideoMapper();

    StopVideoMapper() {
        super(1);
    }

    @Override
    public final g invoke(f it) {
        j.h(it, "it");
        e subscriberVideo = it instanceof e ? (e) it : null;
        SubscriberKit subscriber = subscriberVideo == null ? null : subscriberVideo.y();
        if (subscriber != null) {
            subscriber.setSubscribeToVideo(false);
        }
        // The tile is reduced to its participant, so the hidden list holds participants, not
        // tiles.
        g participant = it.j();
        return participant;
    }
}
