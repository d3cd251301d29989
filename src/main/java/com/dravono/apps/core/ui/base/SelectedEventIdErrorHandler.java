/*
 * Logs errors from the repository's selected-event stream that subscribeToUpdates follows. After
 * an error that stream has terminated, so the view model's event id stops updating.
 */
package com.dravono.apps.core.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class SelectedEventIdErrorHandler extends Lambda implements Function1 {
    public static final SelectedEventIdErrorHandler INSTANCE = new SelectedEventIdErrorHandler();

    SelectedEventIdErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        Intrinsics.checkNotNullParameter(evaluationValue, "it");
        Timber.e(evaluationValue, "Error subscribing for currently selected event id");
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
