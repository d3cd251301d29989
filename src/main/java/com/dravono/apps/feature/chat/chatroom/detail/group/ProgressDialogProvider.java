package com.dravono.apps.feature.chat.chatroom.detail.group;

import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared initializer. Each call to invoke() builds a new minimal MessageDialogFragment, so every
 * lazy holder using it gets its own dialog.
 */
final class ProgressDialogProvider extends Lambda<MessageDialogFragment> implements Function0<MessageDialogFragment> {
    public static final ProgressDialogProvider INSTANCE = new ProgressDialogProvider();

    ProgressDialogProvider() {
        super(0);
    }

    @Override
    public final MessageDialogFragment invoke() {
        return MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
    }
}
