/*
 * Supplies QuestionMessageCreator instances for injection. One factory is shared through
 * getInstance, and each get returns a new creator.
 */
package net.pelvevik.androidcolocator.message;

import javax.inject.Provider;

public final class QuestionMessageCreatorFactory implements Provider {
    public static QuestionMessageCreatorFactory getInstance() {
        return QuestionCreatorHolder.INSTANCE;
    }

    public static QuestionMessageCreator createQuestionMessageCreator() {
        return new QuestionMessageCreator();
    }

    @Override
    public QuestionMessageCreator get() {
        return createQuestionMessageCreator();
    }

    /**
     * The holder class loads on the first getInstance call, so the shared factory is made lazily
     * and only once.
     */
    private static final class QuestionCreatorHolder {
        private static final QuestionMessageCreatorFactory INSTANCE = new QuestionMessageCreatorFactory();
    }
}
