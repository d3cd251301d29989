package com.dravono.apps.android.ui.home.join;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Error callback for the profile fetch. It only logs and changes no state, so the view model keeps
 * the plain support URL.
 */
final class ProfileErrorLogger extends k implements l {

    public static final ProfileErrorLogger INSTANCE = new ProfileErrorLogger();

    public final void logError(Throwable it) {
        j.h(it, "it");
        net.pelvevik.androidcolocator.xm.a.d(it, "Error fetching user's profile");
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return x.a;
    }

    ProfileErrorLogger() {
        super(1);
    }
}
