package com.dravono.apps.feature.videos.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Logs errors from the mute stream with a fixed message, so the subscription does not end up
 * without an error handler.
 */
final class MuteErrorHandler extends k implements l {
    public static final MuteErrorHandler INSTANCE = new MuteErrorHandler();

    MuteErrorHandler() {
        super(1);
    }

    public final void logError(Throwable it) {
        net.pelvevik.androidcolocator.xm.a.d(it, "Error while getting player's mute state.");
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return x.a;
    }
}
