/*
 * A shared no-argument Kotlin function object that logs "Disconnected" as an error through Timber
 * and returns Unit.
 */
package com.dravono.apps.feature.chat.video.client;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class DisconnectedLogger extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DisconnectedLogger INSTANCE = new DisconnectedLogger();

    DisconnectedLogger() {
        super(0);
    }

    public final void logDisconnected() {
        timber.log.Timber.e("Disconnected");
    }
    @Override
    public Object invoke() {
        logDisconnected();
        return Unit.INSTANCE;
    }
}
