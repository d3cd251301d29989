/*
 * Declares the dagger.android injector for QuestionsFragment, with a nested Factory that builds
 * one for a given fragment.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.feature.chat.chatroom.question.QuestionsFragment;

public interface ChatQuestionMembersInjector extends dagger.android.AndroidInjector<QuestionsFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<QuestionsFragment> {

    }

}
