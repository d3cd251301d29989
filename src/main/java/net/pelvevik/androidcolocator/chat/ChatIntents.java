/*
 * Builds Intents for opening chats: with a person, a group chat from a list of programs and a
 * position, a room by id and name, or a user by id.
 */
package net.pelvevik.androidcolocator.chat;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.program.Program;

public interface ChatIntents {
    Intent createChatIntent(Context context, Person person);

    Intent createGroupChatIntent(Context context, List<Program> items, int position);

    Intent createRoomIntent(Context context, String roomId, String roomName);

    Intent createUserChatIntent(Context context, String userId);
}
