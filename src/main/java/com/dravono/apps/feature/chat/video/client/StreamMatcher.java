/*
 * A one-argument predicate that is true when a Subscriber's stream equals the Stream given at
 * construction, so removeAll can drop every subscriber of one stream.
 */
package com.dravono.apps.feature.chat.video.client;

import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StreamMatcher extends Lambda implements Function1 {
    StreamMatcher(Stream stream) {
        super(1);
        this.stream = stream;
    }
    final Stream stream;

    public final boolean matchesStream(Subscriber it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getStream(), stream);
    }
    @Override
    public Object invoke(Object o) {
        return matchesStream((Subscriber) o);
    }
}
