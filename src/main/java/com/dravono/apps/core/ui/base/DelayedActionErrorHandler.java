/*
 * Logs errors from the delayed Completable of BaseEventViewModel.postDelayedAction through Timber
 * at error level. The single shared INSTANCE serves every delayed action.
 */
package com.dravono.apps.core.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class DelayedActionErrorHandler extends Lambda implements Function1 {
    public static final DelayedActionErrorHandler INSTANCE = new DelayedActionErrorHandler();

    DelayedActionErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        Intrinsics.checkNotNullParameter(evaluationValue, "it");
        Timber.e(evaluationValue, "Error when posting a delayed action");
    }

    /**
     * Casts the argument to Throwable and returns Unit, since Function1 must return a value; a
     * non-Throwable argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object evaluationValue) {
        handle((Throwable) evaluationValue);
        return Unit.INSTANCE;
    }
}
