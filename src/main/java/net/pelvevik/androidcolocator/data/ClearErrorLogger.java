package net.pelvevik.androidcolocator.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Error callback passed from clear(). It hands the throwable and a fixed message to Timber.e and
 * returns Unit without rethrowing.
 */
final class ClearErrorLogger extends Lambda implements Function1 {

    public static final ClearErrorLogger INSTANCE = new ClearErrorLogger();

    ClearErrorLogger() {
        super(1);
    }

    public final void logClearError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.e(it, "Error clearing app database!");
    }

    @Override
    public Object invoke(Object o) {
        logClearError((Throwable) o);
        return Unit.INSTANCE;
    }
}
