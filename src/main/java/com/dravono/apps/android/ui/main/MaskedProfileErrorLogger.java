/*
 * A single shared one-argument Kotlin function that logs any Throwable at error level through
 * Timber, with a fixed message about the masked profile.
 */
package com.dravono.apps.android.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class MaskedProfileErrorLogger extends Lambda implements Function1 {
    public static final MaskedProfileErrorLogger INSTANCE = new MaskedProfileErrorLogger();

    public final void logError(Throwable it) {
        Timber.e(it, "Error getting the masked profile!");
    }

    @Override
    public Object invoke(Object obj) {
        this.logError((Throwable) obj);
        // Returns Unit because Function1 must give back an object, while logError has no result.
        return Unit.INSTANCE;
    }

    MaskedProfileErrorLogger() {
        super(1);
    }
}
