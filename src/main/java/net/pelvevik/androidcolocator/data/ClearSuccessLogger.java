package net.pelvevik.androidcolocator.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import timber.log.Timber;

/**
 * Completion callback passed from clear(). The single stateless instance passes a fixed message to
 * Timber.d and returns Unit.
 */
final class ClearSuccessLogger extends Lambda implements Function0 {

    public static final ClearSuccessLogger INSTANCE = new ClearSuccessLogger();

    ClearSuccessLogger() {
        super(0);
    }

    public final void logClearSuccess() {
        Timber.d("App database cleaned!");
    }

    @Override
    public Object invoke() {
        logClearSuccess();
        return Unit.INSTANCE;
    }
}
