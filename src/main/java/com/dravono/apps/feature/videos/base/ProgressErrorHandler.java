package com.dravono.apps.feature.videos.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Logs errors from the progress stream, so a failing emission is recorded instead of going
 * unhandled by the subscription.
 */
final class ProgressErrorHandler extends k implements l {

    public static final ProgressErrorHandler INSTANCE = new ProgressErrorHandler();

    ProgressErrorHandler() {
        super(1);
    }

    public final void logError(Throwable it) {
        net.pelvevik.androidcolocator.xm.a.c(it);
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return x.a;
    }
}
