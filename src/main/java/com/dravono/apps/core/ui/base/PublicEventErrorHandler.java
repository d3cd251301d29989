/*
 * Logs a failed public event join from BaseEventViewModel.joinPublicEvent through Timber at error
 * level. No error state is posted, so the view only sees that loading ended.
 */
package com.dravono.apps.core.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class PublicEventErrorHandler extends Lambda implements Function1 {
    public static final PublicEventErrorHandler INSTANCE = new PublicEventErrorHandler();

    PublicEventErrorHandler() {
        super(1);
    }

    public final void handle(Throwable evaluationValue) {
        Intrinsics.checkNotNullParameter(evaluationValue, "it");
        Timber.e(evaluationValue, "Error registering for the public event ");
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
