package com.dravono.apps.core.ui.utils.autocomplete;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Stateless, so the single INSTANCE can serve as the error callback for every AutocompleteManager.
 */
final class SuggestionErrorLogger extends k implements l {
    public static final SuggestionErrorLogger INSTANCE = new SuggestionErrorLogger();

    SuggestionErrorLogger() {
        super(1);
    }

    public final void logError(Throwable it) {
        j.h(it, "it");
        net.pelvevik.androidcolocator.xm.a.d(it, "Error fetching suggestions");
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Throwable; any other type fails this cast.
        logError((Throwable) o);
        return x.a;
    }
}
