package com.dravono.apps.android.ui.me;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import net.pelvevik.androidcolocator.ok.k;

/**
 * Supplies the MessageDialogFragment for MeFragment's genericDialog.
 */
final class MeFragmentDialogFactory extends k<MessageDialogFragment>
        implements net.pelvevik.androidcolocator.nk.a<MessageDialogFragment> {
    public static final MeFragmentDialogFactory instance = new MeFragmentDialogFactory();

    MeFragmentDialogFactory() {
        super(0);
    }

    @Override
    public final MessageDialogFragment c() {
        return MessageDialogFragment.Companion.createMinimalWithDefaults(MessageDialogFragment.companion, false, 1, null);
    }
}
