/*
 * Builds VideoCallNotifier instances from three providers: create wraps them, and get fetches one
 * value from each and passes them to newInstance, which calls the constructor. Every get builds a
 * new notifier, and each one subscribes to new video call rooms while it is being constructed.
 * Calling get twice therefore sets up two independent subscriptions.
 */
package net.pelvevik.androidcolocator.notifier;

import com.dravono.apps.core.data.ChatRepository;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class VideoCallNotifierFactory implements Provider {
    private final Provider<ChatRepository> chatsRepositoryProvider;

    private final Provider<AppStateManager> appStateManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public VideoCallNotifierFactory(Provider<ChatRepository> chatsRepositoryProvider,
        Provider<AppStateManager> appStateManagerProvider,
        Provider<SchedulerProvider> schedulerProviderProvider) {
        this.chatsRepositoryProvider = chatsRepositoryProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public VideoCallNotifier get() {
        // Arguments follow the constructor order: chats repository, app state manager, scheduler
        // provider.
        return newInstance(chatsRepositoryProvider.get(), appStateManagerProvider.get(), schedulerProviderProvider.get());
    }

    public static VideoCallNotifierFactory create(
        Provider<ChatRepository> chatsRepositoryProvider,
        Provider<AppStateManager> appStateManagerProvider,
        Provider<SchedulerProvider> schedulerProviderProvider) {
        return new VideoCallNotifierFactory(chatsRepositoryProvider, appStateManagerProvider, schedulerProviderProvider);
    }

    /**
     * Bypasses the providers for callers that already hold the dependencies; the constructor still
     * starts a subscription.
     */
    public static VideoCallNotifier newInstance(ChatRepository chatsRepository,
        AppStateManager appStateManager, SchedulerProvider schedulerProvider) {
        return new VideoCallNotifier(chatsRepository, appStateManager, schedulerProvider);
    }
}
