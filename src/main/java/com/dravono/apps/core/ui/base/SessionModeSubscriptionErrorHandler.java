/*
 * Serves as the onError callback of the throttled state stream built in
 * BaseEventViewModel.subscribeToUpdates and logs the error through Timber with a fixed message.
 * After an error, states from that relay are no longer posted.
 */
package com.dravono.apps.core.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class SessionModeSubscriptionErrorHandler extends Lambda implements Function1 {
    public static final SessionModeSubscriptionErrorHandler INSTANCE = new SessionModeSubscriptionErrorHandler();

    SessionModeSubscriptionErrorHandler() {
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
