package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback for postDelayedAction. A failure is logged and the action is not run.
 */
final class DelayedActionErrorHandler extends k implements l {
    public static final DelayedActionErrorHandler INSTANCE = new DelayedActionErrorHandler();

    DelayedActionErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        j.h(evaluationValue, "it");
        a.b("Error when posting a delayed action", evaluationValue);
    }

    @Override
    public Object invoke(Object evaluationValue) {
        handle((Throwable) evaluationValue);
        return x.a;
    }
}
