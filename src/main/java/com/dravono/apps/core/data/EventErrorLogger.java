/*
 * Error callback bound to one event ID: invoke casts its argument to Throwable, logs it with a
 * message naming that ID, then returns Unit to meet Function1.
 */
package com.dravono.apps.core.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;

final class EventErrorLogger extends Lambda implements Function1 {

    final String eventId;

    EventErrorLogger(String eventId) {
        super(1);
        this.eventId = eventId;
    }

    public final void logError(Throwable it) {
        Logger.error(it, "Error loading event: " + this.eventId);
    }

    @Override
    public Object invoke(Object it) {
        logError((Throwable)it);
        return Unit.INSTANCE;
    }
}
