/*
 * Builds the Intents that the chat opens for other screens. Each method first checks its non-null
 * parameters with Intrinsics, which throws at once on null, then hands off to a static intent
 * builder of ChatRoomActivity or ProgramCarouselActivity. No state is kept between calls.
 */
package net.pelvevik.androidcolocator.chat;

import android.content.Context;
import android.content.Intent;

import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.program.Program;

/**
 * The screens the chat opens: a chat with a person or user, a chat room, and the sessions linked to
 * a room.
 */
public final class ChatIntentFactory implements ChatIntents {

    @Override
    public Intent createChatIntent(Context context, Person person) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(person, "person");
        // The person's user id, name and image go to the activity.
        return ChatRoomActivity.Companion.createIntentForUser(context, person.getUserId(), person.getName(), person.getImage(), false, true);
    }

    @Override
    public Intent createGroupChatIntent(Context context, List<Program> items, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        // The whole list and the position go to the carousel, so it can page through all items.
        return ProgramCarouselActivity.createIntent(context, items, position);
    }

    @Override
    public Intent createRoomIntent(Context context, String roomId, String roomName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        // roomName is not checked and may be null.
        return ChatRoomActivity.Companion.createIntent(context, roomId, roomName, true, false, true);
    }

    @Override
    public Intent createUserChatIntent(Context context, String userId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Only the user id is known here, so name and image are passed as null.
        return ChatRoomActivity.Companion.createIntentForUser(context, userId, null, null, false, true);
    }
}
