/*
 * Singleton error callback for the self-user stream: it logs each Throwable through Timber with a
 * fixed message and returns Unit, so a profile failure leaves the screen state untouched.
 */
package com.dravono.apps.android.ui.home.join;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class ProfileErrorLogger extends Lambda implements Function1 {

    public static final ProfileErrorLogger INSTANCE = new ProfileErrorLogger();

    public final void logError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.e(it, "Error fetching user's profile");
    }

    @Override
    public Object invoke(Object p1) {
        logError((Throwable) p1);
        return Unit.INSTANCE;
    }

    ProfileErrorLogger() {
        super(1);
    }
}
