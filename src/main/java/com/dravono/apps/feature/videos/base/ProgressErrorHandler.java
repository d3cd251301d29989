/*
 * Logs any error from the progress subscription as a Timber warning without a message;
 * VideoChromeClient passes the shared INSTANCE as that subscription's onError handler.
 */
package com.dravono.apps.feature.videos.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProgressErrorHandler extends Lambda implements Function1 {

    public static final ProgressErrorHandler INSTANCE = new ProgressErrorHandler();

    ProgressErrorHandler() {
        super(1);
    }

    public final void logError(Throwable it) {
        timber.log.Timber.w(it);
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
