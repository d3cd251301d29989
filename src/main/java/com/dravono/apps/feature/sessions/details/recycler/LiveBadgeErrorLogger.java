/*
 * Turns Logger.error into a one-argument Kotlin function. It is the error handler of the live
 * badge refresh subscription: it logs the Throwable and returns Unit.
 */
package com.dravono.apps.feature.sessions.details.recycler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;

final class LiveBadgeErrorLogger extends Lambda implements Function1 {
    /**
     * One shared instance; scheduleLiveRefresh passes its invoke as the onError consumer.
     */
    public static final LiveBadgeErrorLogger INSTANCE = new LiveBadgeErrorLogger();

    LiveBadgeErrorLogger() {
        super(1);
    }

    public final void logError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.error(it, "Error refreshing live badge");
    }

    @Override
    public Object invoke(Object it) {
        logError((Throwable) it);
        return Unit.INSTANCE;
    }
}
