/*
 * Acts as a javax.inject Provider that builds a ConnectionRequestsViewModel on each get call,
 * using a NotificationRepository and an AppStateManager taken from its two injected providers at
 * that moment. create wraps the providers, and newInstance builds the view model from
 * already-resolved dependencies.
 */
package net.pelvevik.androidcolocator.connection;

import com.dravono.apps.android.ui.notification.request.connection.ConnectionRequestsViewModel;
import com.dravono.apps.core.data.NotificationRepository;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class ConnectionRequestsViewStateFactory implements Provider<ConnectionRequestsViewModel> {
    private final Provider<NotificationRepository> repositoryProvider;
    private final Provider<AppStateManager> sourceProvider;

    public ConnectionRequestsViewStateFactory(Provider<NotificationRepository> repositoryProvider, Provider<AppStateManager> sourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ConnectionRequestsViewModel get() {
        // Each call asks both providers again and returns a new view model. Nothing is cached
        // between calls.
        return newInstance(this.repositoryProvider.get(), this.sourceProvider.get());
    }

    public static ConnectionRequestsViewStateFactory create(Provider<NotificationRepository> repositoryProvider, Provider<AppStateManager> sourceProvider) {
        return new ConnectionRequestsViewStateFactory(repositoryProvider, sourceProvider);
    }

    public static ConnectionRequestsViewModel newInstance(NotificationRepository repository, AppStateManager source) {
        return new ConnectionRequestsViewModel(repository, source);
    }
}
