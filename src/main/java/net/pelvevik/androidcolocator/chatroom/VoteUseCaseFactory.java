/*
 * Keeps three providers and builds each use case from values taken from them. get reads one value
 * from each provider at call time and passes them to newInstance. create is a static form of the
 * constructor, and newInstance builds directly from ready values.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.VoteUseCase;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

/**
 * Supplies VoteUseCase instances, a new one per get(). The arguments must
 * stay in the order data source, settings, mapper to match the VoteUseCase constructor.
 */
public final class VoteUseCaseFactory implements Provider<VoteUseCase> {
    private final Provider<ChatRepository> dataSourceProvider;

    private final Provider<AppStateManager> settingsProvider;

    private final Provider<ChatMapper> chatMapperProvider;

    public VoteUseCaseFactory(Provider<ChatRepository> dataSourceProvider,
                                    Provider<AppStateManager> settingsProvider,
                                    Provider<ChatMapper> chatMapperProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.settingsProvider = settingsProvider;
        this.chatMapperProvider = chatMapperProvider;
    }

    @Override
    public VoteUseCase get() {
        // Each call asks all three providers again, so the use case gets whatever they return at
        // that moment.
        return newInstance(dataSourceProvider.get(), settingsProvider.get(), chatMapperProvider.get());
    }

    public static VoteUseCaseFactory create(Provider<ChatRepository> dataSourceProvider,
                                                  Provider<AppStateManager> settingsProvider,
                                                  Provider<ChatMapper> chatMapperProvider) {
        // Same as calling the constructor with the providers in the same order.
        return new VoteUseCaseFactory(dataSourceProvider,
                settingsProvider,
                chatMapperProvider);
    }

    /**
     * Builds the use case directly, without going through the providers.
     */
    public static VoteUseCase newInstance(ChatRepository dataSource, AppStateManager settings, ChatMapper chatMapper) {
        // The same order of arguments as the VoteUseCase constructor, as get also relies on.
        return new VoteUseCase(dataSource,
                settings,
                chatMapper);
    }
}
