/*
 * Logs a fixed line when the app config request fails. Its single shared instance is the error
 * callback for the config Single in SettingsViewModel.fetchUserAndConfig.
 */
package com.dravono.apps.android.ui.me.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;

import org.jetbrains.annotations.NotNull;

final class ErrorLoggingCallback extends Lambda implements Function1 {

    public static final ErrorLoggingCallback INSTANCE = new ErrorLoggingCallback();

    public Object invoke(Object p1) {
        this.logConfigError((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void logConfigError(@NotNull Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.logError("Error fetching application config!");
    }

    ErrorLoggingCallback() {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
    }
}
