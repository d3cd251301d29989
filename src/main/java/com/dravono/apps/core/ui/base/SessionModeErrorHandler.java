package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback for the session mode subscription made in init. Errors are only logged, so the
 * stored session mode keeps its last value.
 */
final class SessionModeErrorHandler extends k implements l {
    public static final SessionModeErrorHandler INSTANCE = new SessionModeErrorHandler();

    SessionModeErrorHandler() {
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
