/*
 * Builds MessageFactory instances for dependency injection through javax.inject.Provider, and no
 * creator is requested until get runs. Each get asks the five creator providers for an instance
 * and wraps them in a new factory, so whether creators are shared between factories depends only
 * on those providers. The static create and createMessageFactory methods build the provider or the
 * factory directly from providers or creators the caller already holds.
 */
package net.pelvevik.androidcolocator.message;

import javax.inject.Provider;

public final class MessageFactoryProvider implements Provider {
    private final Provider<VideoMessageCreator> videoMessageCreatorProvider;

    private final Provider<RegularMessageCreator> regularMessageCreatorProvider;

    private final Provider<QuestionMessageCreator> questionMessageCreatorProvider;

    private final Provider<PollMessageCreator> pollMessageCreatorProvider;

    private final Provider<SystemMessageCreator> systemMessageCreatorProvider;

    /**
     * Providers are stored without null checks, so a null one fails only when get calls it.
     */
    public MessageFactoryProvider(Provider<VideoMessageCreator> videoMessageCreatorProvider, Provider<RegularMessageCreator> regularMessageCreatorProvider, Provider<QuestionMessageCreator> questionMessageCreatorProvider, Provider<PollMessageCreator> pollMessageCreatorProvider, Provider<SystemMessageCreator> systemMessageCreatorProvider) {
        this.videoMessageCreatorProvider = videoMessageCreatorProvider;
        this.regularMessageCreatorProvider = regularMessageCreatorProvider;
        this.questionMessageCreatorProvider = questionMessageCreatorProvider;
        this.pollMessageCreatorProvider = pollMessageCreatorProvider;
        this.systemMessageCreatorProvider = systemMessageCreatorProvider;
    }

    public static MessageFactoryProvider create(Provider<VideoMessageCreator> videoMessageCreatorProvider, Provider<RegularMessageCreator> regularMessageCreatorProvider, Provider<QuestionMessageCreator> questionMessageCreatorProvider, Provider<PollMessageCreator> pollMessageCreatorProvider, Provider<SystemMessageCreator> systemMessageCreatorProvider) {
        return new MessageFactoryProvider(videoMessageCreatorProvider, regularMessageCreatorProvider, questionMessageCreatorProvider, pollMessageCreatorProvider, systemMessageCreatorProvider);
    }

    /**
     * Goes straight to the MessageFactory constructor, so its non-null checks on each creator
     * still apply.
     */
    public static MessageFactory createMessageFactory(VideoMessageCreator videoMessageCreator, RegularMessageCreator regularMessageCreator, QuestionMessageCreator questionMessageCreator, PollMessageCreator pollMessageCreator, SystemMessageCreator systemMessageCreator) {
        return new MessageFactory(videoMessageCreator, regularMessageCreator, questionMessageCreator, pollMessageCreator, systemMessageCreator);
    }

    /**
     * Each call returns a new MessageFactory and asks the providers in the order video, regular,
     * question, poll, system.
     */
    @Override
    public MessageFactory get() {
        return createMessageFactory(this.videoMessageCreatorProvider.get(), this.regularMessageCreatorProvider.get(), this.questionMessageCreatorProvider.get(), this.pollMessageCreatorProvider.get(), this.systemMessageCreatorProvider.get());
    }
}
