/*
 * Supplies ChatRoomViewModel instances for dependency injection. get() draws a chat mapper, app
 * state manager, chat repository, vote use case and account manager from their providers and
 * forwards them to the view model constructor, producing a new view model on every call. The
 * static create and newInstance give the same wiring to callers that hold providers or ready-made
 * dependencies.
 */
package net.pelvevik.androidcolocator.chatroom;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.VoteUseCase;

import net.pelvevik.androidcolocator.chat.AccountManager;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class ChatViewModelFactory implements Provider<ChatRoomViewModel> {
    /**
     * Field names differ from the types they yield: settings gives the AppStateManager, dataSource
     * the ChatRepository and presenter the VoteUseCase.
     */
    private final Provider<ChatMapper> chatMapperProvider;

    private final Provider<AppStateManager> settingsProvider;

    private final Provider<ChatRepository> dataSourceProvider;

    private final Provider<VoteUseCase> presenterProvider;

    private final Provider<AccountManager> accountCommunicatorProvider;

    public ChatViewModelFactory(Provider<ChatMapper> chatMapperProvider,
                                Provider<AppStateManager> settingsProvider,
                                Provider<ChatRepository> dataSourceProvider,
                                Provider<VoteUseCase> presenterProvider,
                                Provider<AccountManager> accountCommunicatorProvider) {
        this.chatMapperProvider = chatMapperProvider;
        this.settingsProvider = settingsProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.presenterProvider = presenterProvider;
        this.accountCommunicatorProvider = accountCommunicatorProvider;
    }

    @Override
    public ChatRoomViewModel get() {
        // Argument order must match newInstance and the view model constructor: mapper, app state,
        // repository, vote use case, account.
        return newInstance(chatMapperProvider.get(), settingsProvider.get(), dataSourceProvider.get(), presenterProvider.get(), accountCommunicatorProvider.get());
    }

    public static ChatViewModelFactory create(Provider<ChatMapper> chatMapperProvider,
                                              Provider<AppStateManager> settingsProvider,
                                              Provider<ChatRepository> dataSourceProvider,
                                              Provider<VoteUseCase> presenterProvider,
                                              Provider<AccountManager> accountCommunicatorProvider) {
        return new ChatViewModelFactory(chatMapperProvider,
                settingsProvider,
                dataSourceProvider,
                presenterProvider,
                accountCommunicatorProvider);
    }

    /**
     * Builds the view model directly without any provider, so the instances the caller passes are
     * used as they are.
     */
    public static ChatRoomViewModel newInstance(ChatMapper chatMapper, AppStateManager settings,
                                                ChatRepository dataSource, VoteUseCase presenter,
                                                AccountManager accountCommunicator) {
        return new ChatRoomViewModel(chatMapper, settings, dataSource, presenter, accountCommunicator);
    }
}
