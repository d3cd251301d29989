package com.dravono.apps.android.ui.notification.request;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

final class MarkSeenErrorHandler extends k implements l {
    final String requestId;

    MarkSeenErrorHandler(String requestId) {
        super(1);
        this.requestId = requestId;
    }


    /**
     * Only the request id is logged; the throwable is not. The row stays marked locally after a
     * failure.
     */
    public final void onError(Throwable it) {
        j.h(it, "it");
        net.pelvevik.androidcolocator.xm.a.b("Error marking request as seen: " + requestId);
    }

    @Override
    public Object invoke(Object o) {
        onError((Throwable) o);
        return x.a;
    }
}
