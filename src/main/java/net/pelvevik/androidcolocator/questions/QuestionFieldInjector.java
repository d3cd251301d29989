/*
 * Static setters that write a relay and a navigator straight into a QuestionsFragment's fields;
 * each call overwrites the field, so the last value assigned wins.
 */
package net.pelvevik.androidcolocator.questions;

import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;

import net.pelvevik.androidcolocator.chat.ChatIntents;
import net.pelvevik.androidcolocator.chatroom.ChatRoomRelay;

public final class QuestionFieldInjector {

    public static void injectCommunicator(QuestionsFragment instance, ChatRoomRelay field) {
        instance.communicator = field;
    }

    public static void injectNavigator(QuestionsFragment instance, ChatIntents field) {
        instance.navigator = field;
    }
}
