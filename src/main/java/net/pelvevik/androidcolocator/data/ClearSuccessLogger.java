package net.pelvevik.androidcolocator.data;

import net.pelvevik.androidcolocator.functions.Function0;
import net.pelvevik.androidcolocator.internal.Lambda;
import net.pelvevik.androidcolocator.kotlin.Unit;
import net.pelvevik.androidcolocator.xm.a;

/**
 * Completion callback passed from clear(). The single stateless instance passes a fixed message to
 * a.a and returns Unit.
 */
final class ClearSuccessLogger extends Lambda implements Function0 {

    public static final ClearSuccessLogger INSTANCE = new ClearSuccessLogger();

    ClearSuccessLogger() {
        super(0);
    }

    public final void logClearSuccess() {
        a.a("App database cleaned!");
    }

    @Override
    public Object invoke() {
        logClearSuccess();
        return Unit.INSTANCE;
    }
}
