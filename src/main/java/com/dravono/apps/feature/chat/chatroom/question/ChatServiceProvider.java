/*
 * A shared zero-argument function object, reached through INSTANCE, whose invoke returns what
 * ParticipantsFragment.factory.create() gives on each call; super(0) records the arity of zero
 * that Function0 expects.
 */
package com.dravono.apps.feature.chat.chatroom.question;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.participants2.ParticipantsFragment;

/**
 * Builds the participant list that suggests mentions while a question is typed.
 */
final class ChatServiceProvider extends Lambda<ParticipantsFragment> implements Function0<ParticipantsFragment> {
    public static final ChatServiceProvider INSTANCE = new ChatServiceProvider();

    ChatServiceProvider() {
        super(0);
    }

    @Override
    public final ParticipantsFragment invoke() {
        return ParticipantsFragment.factory.create();
    }
}
