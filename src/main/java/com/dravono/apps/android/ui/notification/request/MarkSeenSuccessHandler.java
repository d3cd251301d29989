package com.dravono.apps.android.ui.notification.request;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.ok.k;

final class MarkSeenSuccessHandler extends k implements net.pelvevik.androidcolocator.nk.a {
    final String requestId;

    MarkSeenSuccessHandler(String requestId) {
        super(0);
        this.requestId = requestId;
    }


    /**
     * Logs the id only; the state was already updated in markAsSeen before the call started.
     */
    public final void onSuccess() {
        net.pelvevik.androidcolocator.xm.a.a("Marked request as seen: " + requestId);
    }

    @Override
    public Object c() {
        onSuccess();
        return x.a;
    }
}
