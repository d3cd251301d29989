/*
 * Supplies the function that MeFragment's genericDialog Lazy calls once per fragment; each invoke
 * builds a new MessageDialogFragment through MessageDialogFragment.Companion.createMinimal, and
 * the shared instance field provides that function.
 */
package com.dravono.apps.android.ui.me;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class MeFragmentDialogFactory extends Lambda<MessageDialogFragment>
        implements Function0<MessageDialogFragment> {
    public static final MeFragmentDialogFactory instance = new MeFragmentDialogFactory();

    MeFragmentDialogFactory() {
        super(0);
    }

    @Override
    public final MessageDialogFragment invoke() {
        return MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
    }
}
