/*
 * A zero-argument callback that runs when a profile update completes and logs the online-status
 * flag it was built with.
 */
package com.dravono.apps.android.ui.me.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.logging.Logger;

final class OnlineStatusLogCallback extends Lambda implements Function0 {
    /**
     * The enable flag passed to SettingsViewModel.updateOnlineStatusVisibility, fixed for each
     * update request.
     */
    final boolean isOnlineStatusVisible;

    public Object invoke() {
        this.logOnlineStatusChange();
        return Unit.INSTANCE;
    }

    public final void logOnlineStatusChange() {
        Logger.log(Intrinsics.stringPlus("Changed user preference to hide status to: ", isOnlineStatusVisible));
    }

    OnlineStatusLogCallback(boolean isOnlineStatusVisible) {
        super(0);
        this.isOnlineStatusVisible = isOnlineStatusVisible;
    }
}
