package net.pelvevik.androidcolocator.data;

import net.pelvevik.androidcolocator.functions.Function1;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.internal.Lambda;
import net.pelvevik.androidcolocator.kotlin.Unit;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Error callback passed from clear(). It hands the throwable and a fixed message to a.d and
 * returns Unit without rethrowing.
 */
final class ClearErrorLogger extends Lambda implements Function1 {

    public static final ClearErrorLogger INSTANCE = new ClearErrorLogger();

    ClearErrorLogger() {
        super(1);
    }

    public final void logClearError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        a.d(it, "Error clearing app database!");
    }

    @Override
    public Object invoke(Object o) {
        logClearError((Throwable) o);
        return Unit.INSTANCE;
    }
}
