/*
 * Supplies ChatMapper instances for dependency injection. It pulls an account manager, a date
 * provider and a message factory from their providers and passes them to the ChatMapper
 * constructor. get() builds a new mapper on every call, and each build reads the account as it is
 * at that moment.
 */
package net.pelvevik.androidcolocator.chatroom;

import net.pelvevik.androidcolocator.chat.AccountManager;
import net.pelvevik.androidcolocator.message.MessageFactory;
import net.pelvevik.androidcolocator.util.DateProvider;
import javax.inject.Provider;

public final class ChatMapperFactory implements Provider<ChatMapper> {
    private final Provider<AccountManager> chatAccountCommunicatorProvider;

    private final Provider<DateProvider> dateProviderProvider;

    private final Provider<MessageFactory> messageMapperProvider;

    public ChatMapperFactory(Provider<AccountManager> chatAccountCommunicatorProvider,
                             Provider<DateProvider> dateProviderProvider,
                             Provider<MessageFactory> messageMapperProvider) {
        this.chatAccountCommunicatorProvider = chatAccountCommunicatorProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.messageMapperProvider = messageMapperProvider;
    }

    @Override
    public ChatMapper get() {
        // Each provider is asked anew per call; the argument order must match newInstance:
        // account, dates, message factory.
        return newInstance(chatAccountCommunicatorProvider.get(), dateProviderProvider.get(), messageMapperProvider.get());
    }

    public static ChatMapperFactory create(Provider<AccountManager> chatAccountCommunicatorProvider,
                                           Provider<DateProvider> dateProviderProvider,
                                           Provider<MessageFactory> messageMapperProvider) {
        return new ChatMapperFactory(chatAccountCommunicatorProvider,
                dateProviderProvider,
                messageMapperProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies and need no providers.
     */
    public static ChatMapper newInstance(AccountManager chatAccountCommunicator, DateProvider dateProvider, MessageFactory messageMapper) {
        return new ChatMapper(chatAccountCommunicator,
                dateProvider,
                messageMapper);
    }
}
