/*
 * Logs a failed suggestion lookup through Timber; one shared instance serves as the error callback
 * that AutocompleteManager passes to subscribeBy.
 */
package com.dravono.apps.core.ui.utils.autocomplete;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SuggestionErrorLogger extends Lambda implements Function1 {
    public static final SuggestionErrorLogger INSTANCE = new SuggestionErrorLogger();

    SuggestionErrorLogger() {
        super(1);
    }

    public final void logError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.e(it, "Error fetching suggestions");
    }

    @Override
    public Object invoke(Object o) {
        // The cast relies on being used only as an error callback, which receives Throwables.
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}
