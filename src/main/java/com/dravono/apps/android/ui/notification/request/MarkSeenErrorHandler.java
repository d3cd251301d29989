/*
 * Error callback for a mark-as-seen call. invoke casts its argument to Throwable and logs an error
 * that carries the captured request id, then returns Unit.
 */
package com.dravono.apps.android.ui.notification.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;

final class MarkSeenErrorHandler extends Lambda implements Function1 {
    final String requestId;

    MarkSeenErrorHandler(String requestId) {
        super(1);
        this.requestId = requestId;
    }


    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.error("Error marking request as seen: " + requestId);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Throwable fails this cast before anything is logged.
        onError((Throwable) o);
        return Unit.INSTANCE;
    }
}
