/*
 * Injection provider for ChatQuestionViewModel with two static helpers: create builds the provider
 * from three providers, and newInstance builds a view model from values already resolved, which is
 * also what get relies on.
 */
package net.pelvevik.androidcolocator.questions;

import android.content.Context;

import com.dravono.apps.feature.chat.chatroom.question.ChatQuestionViewModel;

import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel;
import net.pelvevik.androidcolocator.util.DateProvider;
import javax.inject.Provider;

/**
 * Provider that builds a new ChatQuestionViewModel on every get(). Context, room view model and
 * DateProvider are pulled from their providers at that moment, not at construction.
 */
public final class QuestionViewModelFactory implements Provider {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ChatRoomViewModel> questionsProvider;
    private final javax.inject.Provider<DateProvider> dependencyProvider;

    public QuestionViewModelFactory(Provider<Context> contextProvider, Provider<ChatRoomViewModel> questionsProvider, Provider<DateProvider> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.questionsProvider = questionsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static QuestionViewModelFactory create(Provider<Context> contextProvider, Provider<ChatRoomViewModel> questionsProvider, Provider<DateProvider> dependencyProvider){
        return new QuestionViewModelFactory(contextProvider, questionsProvider, dependencyProvider);
    }

    /**
     * Bypasses the providers entirely, so a caller that already holds the three values can build a
     * view model directly.
     */
    public static ChatQuestionViewModel newInstance(Context context, ChatRoomViewModel questions, DateProvider dependency){
        return new ChatQuestionViewModel(context, questions, dependency);
    }

    @Override
    public ChatQuestionViewModel get() {
        // Arguments go in the constructor's order: context, room view model, then date provider;
        // the return type narrows the raw Provider's Object result to ChatQuestionViewModel.
        return newInstance(contextProvider.get(), questionsProvider.get(), dependencyProvider.get());
    }
}
