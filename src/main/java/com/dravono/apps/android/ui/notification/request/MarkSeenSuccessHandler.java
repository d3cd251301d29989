/*
 * Success callback for a mark-as-seen call. invoke takes no arguments, writes a debug line with
 * the captured request id and returns Unit.
 */
package com.dravono.apps.android.ui.notification.request;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;

final class MarkSeenSuccessHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    final String requestId;

    MarkSeenSuccessHandler(String requestId) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.requestId = requestId;
    }


    public final void onSuccess() {
        Logger.d("Marked request as seen: " + requestId);
    }

    @Override
    public Object invoke() {
        onSuccess();
        return Unit.INSTANCE;
    }
}
