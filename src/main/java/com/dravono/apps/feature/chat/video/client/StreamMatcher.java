package com.dravono.apps.feature.chat.video.client;

import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Predicate used by onStreamDropped to pick the subscribers whose stream is the dropped one.
 */
final class StreamMatcher extends k implements l {
    StreamMatcher(Stream stream) {
        super(1);
        this.stream = stream;
    }
    final Stream stream;

    public final boolean matchesStream(Subscriber it) {
        j.h(it, "it");
        return j.d(it.getStream(), stream);
    }
    @Override
    public Object invoke(Object o) {
        return matchesStream((Subscriber) o);
    }
}
