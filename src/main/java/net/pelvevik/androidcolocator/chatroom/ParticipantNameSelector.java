/*
 * Kotlin function object that joinToString in ChatRoomViewModel uses to turn each participant
 * profile into its name when building a room title; a null profile fails its null check.
 */
package net.pelvevik.androidcolocator.chatroom;

import net.pelvevik.androidcolocator.messages.Profile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ParticipantNameSelector extends Lambda<CharSequence> implements Function1<Profile, CharSequence> {
    public static final ParticipantNameSelector instance = new ParticipantNameSelector();

    ParticipantNameSelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Profile p) {
        Intrinsics.checkNotNullParameter(p, "it");
        return p.getName();
    }
}
