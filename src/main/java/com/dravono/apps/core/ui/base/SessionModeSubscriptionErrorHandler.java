package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback for the throttled state subscription in subscribeToUpdates. Errors are only
 * logged, so neither a state nor an error reaches the view.
 */
final class SessionModeSubscriptionErrorHandler extends k implements l {
    public static final SessionModeSubscriptionErrorHandler INSTANCE = new SessionModeSubscriptionErrorHandler();

    SessionModeSubscriptionErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        j.h(evaluationValue, "it");
        a.d(evaluationValue, "Error subscribing for session mode");
    }

    @Override
    public Object invoke(Object evaluationValue) {
        handle((Throwable) evaluationValue);
        return x.a;
    }
}
