/*
 * Wraps a Kotlin no-argument function as the navigate-up listener and returns the function's
 * result as the listener's answer.
 */
package com.dravono.apps.android.ui.main;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Lets a Kotlin function answer AppBarConfiguration's fallback navigate-up call.
 */
final class NavigateUpAdapter implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 function;

    NavigateUpAdapter(Function0 function) {
        this.function = function;
    }

    @Override
    public final boolean onNavigateUp() {
        // The result is cast and unboxed, so a null or non-Boolean result throws.
        return ((Boolean) this.function.invoke()).booleanValue();
    }
}
