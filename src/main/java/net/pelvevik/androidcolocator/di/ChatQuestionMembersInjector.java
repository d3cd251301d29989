package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;

/**
 * Adds no members; binds the extended generic type to QuestionsFragment.
 */
public interface ChatQuestionMembersInjector extends net.pelvevik.androidcolocator.vh.b<QuestionsFragment> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<QuestionsFragment> {

    }

}
