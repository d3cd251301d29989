/*
 * A single shared zero-argument Kotlin function whose result is always false.
 */
package com.dravono.apps.android.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoUpNavigation extends Lambda implements Function0 {
    public static final NoUpNavigation INSTANCE = new NoUpNavigation();

    public final boolean isEnabled() {
        return false;
    }

    @Override
    public Object invoke() {
        // The primitive false is autoboxed to a Boolean to fit Function0's Object result.
        return this.isEnabled();
    }

    public NoUpNavigation() {
        super(0);
    }
}
