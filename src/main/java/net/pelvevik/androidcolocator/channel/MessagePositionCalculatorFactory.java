/*
 * Provider that builds a new MessagePositionCalculator on every get(). Each calculator is handed a
 * resolver pulled from the injected resolver provider at that moment.
 */
package net.pelvevik.androidcolocator.channel;

import javax.inject.Provider;

public final class MessagePositionCalculatorFactory implements Provider<MessagePositionCalculator> {
    private final Provider<ChatMessageResolver> resolverProvider;

    public MessagePositionCalculatorFactory(Provider<ChatMessageResolver> resolverProvider) {
        this.resolverProvider = resolverProvider;
    }

    public static MessagePositionCalculatorFactory create(Provider<ChatMessageResolver> resolverProvider) {
        return new MessagePositionCalculatorFactory(resolverProvider);
    }

    public static MessagePositionCalculator newInstance(ChatMessageResolver resolver) {
        return new MessagePositionCalculator(resolver);
    }

    @Override
    public MessagePositionCalculator get() {
        // One resolver is requested from the provider for each calculator built.
        return newInstance(this.resolverProvider.get());
    }
}
