package com.dravono.apps.feature.chat.chatroom.detail.group;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import net.pelvevik.androidcolocator.nk.a;
import net.pelvevik.androidcolocator.ok.k;

/**
 * One shared initializer. Each call to c() builds a new minimal MessageDialogFragment, so every
 * lazy holder using it gets its own dialog.
 */
final class ProgressDialogProvider extends k<MessageDialogFragment> implements a<MessageDialogFragment> {
    public static final ProgressDialogProvider INSTANCE = new ProgressDialogProvider();

    ProgressDialogProvider() {
        super(0);
    }

    @Override
    public final MessageDialogFragment c() {
        return MessageDialogFragment.Factory.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
    }
}
