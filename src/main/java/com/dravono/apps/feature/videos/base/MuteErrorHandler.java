/*
 * Logs any error from the mute-state subscription through Timber at error level with a fixed
 * message; VideoChromeClient passes the one shared INSTANCE as the subscription's onError handler.
 */
package com.dravono.apps.feature.videos.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MuteErrorHandler extends Lambda implements Function1 {
    public static final MuteErrorHandler INSTANCE = new MuteErrorHandler();

    MuteErrorHandler() {
        super(1);
    }

    public final void logError(Throwable it) {
        timber.log.Timber.e(it, "Error while getting player's mute state.");
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
