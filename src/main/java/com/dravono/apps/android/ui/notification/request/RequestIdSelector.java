package com.dravono.apps.android.ui.notification.request;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.sa.d;

/**
 * Maps a request to its id. onNextPage passes it when merging pages, so requests are compared by
 * id.
 */
final class RequestIdSelector extends k implements l {
    public static final RequestIdSelector requestIdSelector = new RequestIdSelector();

    RequestIdSelector() {
        super(1);
    }


    public final String invoke(d it) {
        j.h(it, "it");
        return it.a();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((d) o);
    }
}
