/*
 * Supplies ChatGroupDetailsViewModel objects through the javax.inject Provider interface. On each
 * get() call it asks the two held providers for a ChatRepository and an AccountManager and passes
 * them to newInstance, which calls the view-model constructor. Because get() builds a new view
 * model every time, any sharing has to come from the caller or from the nested providers. create
 * is a static shortcut for the constructor.
 */
package net.pelvevik.androidcolocator.groupchat;

import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.chatroom.detail.group.ChatGroupDetailsViewModel;

import net.pelvevik.androidcolocator.chat.AccountManager;
import javax.inject.Provider;

public final class GroupChatDetailsPresenterFactory implements Provider<ChatGroupDetailsViewModel> {

    private final Provider<ChatRepository> dataProvider;
    private final Provider<AccountManager> coloringProvider;

    public GroupChatDetailsPresenterFactory(final Provider<ChatRepository> dataProvider, final Provider<AccountManager> coloringProvider) {
        this.dataProvider = dataProvider;
        this.coloringProvider = coloringProvider;
    }

    @Override
    public ChatGroupDetailsViewModel get() {
        // The repository is fetched before the account manager, and both are fetched again on
        // every call.
        return newInstance(this.dataProvider.get(), this.coloringProvider.get());
    }

    public static GroupChatDetailsPresenterFactory create(final Provider<ChatRepository> dataProvider,
                                                          final Provider<AccountManager> coloringProvider) {
        return new GroupChatDetailsPresenterFactory(dataProvider, coloringProvider);
    }

    public static ChatGroupDetailsViewModel newInstance(
            final ChatRepository dataProvider,
            final AccountManager coloringProvider) {

        return new ChatGroupDetailsViewModel(dataProvider, coloringProvider);
    }
}
