package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback for joinPublicEventAsAdmin. Failures are logged only, and the join success steps
 * are skipped.
 */
final class AdminEventErrorHandler extends k implements l {
    public static final AdminEventErrorHandler INSTANCE = new AdminEventErrorHandler();

    AdminEventErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        j.h(evaluationValue, "it");
        a.d(evaluationValue, "Error registering for the public event as an admin");
    }

    @Override
    public Object invoke(Object evaluationValue) {
        handle((Throwable) evaluationValue);
        return x.a;
    }
}
