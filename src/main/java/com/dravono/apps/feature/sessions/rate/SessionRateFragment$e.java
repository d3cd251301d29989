package com.dravono.apps.feature.sessions.rate;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import net.pelvevik.androidcolocator.functions.Function0;
import net.pelvevik.androidcolocator.internal.Lambda;

/**
 * Builds the loading dialog for SessionRateFragment. It is invoked through a lazy, so each
 * fragment reuses one dialog.
 */
final class SessionRateFragment$e extends Lambda<MessageDialogFragment> implements Function0<MessageDialogFragment> {
    public static final SessionRateFragment$e INSTANCE;

    SessionRateFragment$e() {
        super(0);
    }

    static {
        SessionRateFragment$e instance = new SessionRateFragment$e();
        INSTANCE = instance;
    }

    @Override
    public final MessageDialogFragment invoke() {
        return MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.companion, false, 1, null);
    }
}
