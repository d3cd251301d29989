package com.dravono.apps.android.ui.home.event.colocator;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;

/**
 * Error callback for the token fetch. It logs the failure and returns the unit value.
 */
final class TokenErrorLogger implements l {
    public static final TokenErrorLogger INSTANCE = new TokenErrorLogger();

    private TokenErrorLogger() {}

    @Override
    public Object invoke(Object throwable) {
        net.pelvevik.androidcolocator.xm.a.d((Throwable) throwable, "Error getting Firebase token");
        return x.a;
    }
}
