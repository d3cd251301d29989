package com.dravono.apps.core.ui.base;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback for the selected event id subscription in subscribeToUpdates. Errors are only
 * logged, and eventId keeps its last value.
 */
final class SelectedEventIdErrorHandler extends k implements l {
    public static final SelectedEventIdErrorHandler INSTANCE = new SelectedEventIdErrorHandler();

    SelectedEventIdErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        j.h(evaluationValue, "it");
        a.d(evaluationValue, "Error subscribing for currently selected event id");
    }

    @Override
    public Object invoke(Object evaluationValue) {
        handle((Throwable) evaluationValue);
        return x.a;
    }
}
