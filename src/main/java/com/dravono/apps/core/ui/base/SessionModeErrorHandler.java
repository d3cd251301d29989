/*
 * Logs errors from the session-mode observable that BaseEventViewModel.init subscribes to. After
 * an error the stream has terminated, so later session mode changes are no longer seen.
 */
package com.dravono.apps.core.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class SessionModeErrorHandler extends Lambda implements Function1 {
    public static final SessionModeErrorHandler INSTANCE = new SessionModeErrorHandler();

    SessionModeErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        Intrinsics.checkNotNullParameter(evaluationValue, "it");
        Timber.e(evaluationValue, "Error subscribing for session mode");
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
