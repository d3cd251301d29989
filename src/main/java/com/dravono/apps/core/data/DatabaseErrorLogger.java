/*
 * Shared single-instance callback that takes a Throwable and logs it with one fixed message about
 * loading events from the database; invoke meets Function1 by casting, logging and returning Unit.
 */
package com.dravono.apps.core.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;

final class DatabaseErrorLogger extends Lambda implements Function1 {

    public static final DatabaseErrorLogger INSTANCE = new DatabaseErrorLogger();

    DatabaseErrorLogger() {
        super(1);
    }

    public final void logError(Throwable it) {
        Logger.error(it, "Error loading events from database");
    }

    @Override
    public Object invoke(Object it) {
        logError((Throwable)it);
        return Unit.INSTANCE;
    }
}
