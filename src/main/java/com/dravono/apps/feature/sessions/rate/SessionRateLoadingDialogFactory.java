/*
 * Builds the minimal MessageDialogFragment used as the rating screen's loading dialog. The single
 * INSTANCE is passed to the fragment's lazy initializer, which calls invoke at most once per
 * fragment.
 */
package com.dravono.apps.feature.sessions.rate;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionRateLoadingDialogFactory extends Lambda<MessageDialogFragment> implements Function0<MessageDialogFragment> {
    public static final SessionRateLoadingDialogFactory INSTANCE;

    SessionRateLoadingDialogFactory() {
        super(0);
    }

    static {
        SessionRateLoadingDialogFactory instance = new SessionRateLoadingDialogFactory();
        INSTANCE = instance;
    }

    @Override
    public final MessageDialogFragment invoke() {
        return MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
    }
}
