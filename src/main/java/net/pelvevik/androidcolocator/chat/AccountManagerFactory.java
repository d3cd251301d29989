/*
 * Supplies AccountManager instances as a javax.inject Provider. Each get() pulls both repositories
 * from their providers and constructs a new AccountManager, which also runs that constructor's
 * work of resolving the account and subscribing to self-user updates. The static create and
 * newInstance helpers wrap the constructors, so callers can build either the factory or a manager
 * directly.
 */
package net.pelvevik.androidcolocator.chat;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import javax.inject.Provider;

import com.dravono.apps.core.data.ChatRepository;

public final class AccountManagerFactory implements Provider<AccountManager> {
    private final Provider<AccessRepository> accessRepositoryProvider;
    private final Provider<ChatRepository> chatsRepositoryProvider;
    public AccountManagerFactory(Provider<AccessRepository> accessRepositoryProvider, Provider<ChatRepository> chatsRepositoryProvider) {
        this.accessRepositoryProvider = accessRepositoryProvider;
        this.chatsRepositoryProvider = chatsRepositoryProvider;
    }

    public static AccountManagerFactory create(Provider<AccessRepository> accessRepositoryProvider, Provider<ChatRepository> chatsRepositoryProvider) {
        return new AccountManagerFactory(accessRepositoryProvider, chatsRepositoryProvider);
    }

    @Override
    public AccountManager get() {
        return AccountManagerFactory.newInstance(this.accessRepositoryProvider.get(), this.chatsRepositoryProvider.get());
    }

    public static AccountManager newInstance(AccessRepository accessRepository, ChatRepository chatsRepository) {
        return new AccountManager(accessRepository, chatsRepository);
    }
}
