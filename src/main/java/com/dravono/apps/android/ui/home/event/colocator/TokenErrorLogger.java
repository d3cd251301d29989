/*
 * Logs a failed Firebase token fetch; its single instance is the error callback passed to
 * subscribeBy in fetchToken.
 */
package com.dravono.apps.android.ui.home.event.colocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

final class TokenErrorLogger implements Function1 {
    public static final TokenErrorLogger INSTANCE = new TokenErrorLogger();

    private TokenErrorLogger() {}

    @Override
    public Object invoke(Object throwable) {
        // The raw Function1 argument is cast to Throwable, so it must only receive errors.
        Timber.e((Throwable) throwable, "Error getting Firebase token");
        return Unit.INSTANCE;
    }
}
