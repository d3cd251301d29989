/*
 * Builds NotificationPresenter instances from five injected providers. create wraps the providers
 * in a factory. Each get call asks every provider for one value and hands the five results to
 * newInstance, which calls the presenter constructor in the same argument order. Nothing is
 * cached, so every get yields a new presenter; whether its dependencies are shared depends on the
 * providers passed in.
 */
package net.pelvevik.androidcolocator.notifier;

import android.content.Context;

import com.dravono.apps.android.notification.NotificationPresenter;
import com.dravono.apps.core.data.NotificationRepository;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class NotificationFactory implements Provider {
    /**
     * Each provider is consulted only when get runs, never at construction, so dependency lookup
     * is deferred until a presenter is actually requested.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppStateManager> appStateManagerProvider;

    private final Provider<NotificationRepository> dataProvider;

    private final Provider<VideoCallNotifier> videoNotifierProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public NotificationFactory(Provider<Context> contextProvider,
        Provider<AppStateManager> appStateManagerProvider,
        Provider<NotificationRepository> dataProvider,
        Provider<VideoCallNotifier> videoNotifierProvider,
        Provider<SchedulerProvider> schedulerProviderProvider) {
        this.contextProvider = contextProvider;
        this.appStateManagerProvider = appStateManagerProvider;
        this.dataProvider = dataProvider;
        this.videoNotifierProvider = videoNotifierProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public NotificationPresenter get() {
        // The five get calls run left to right in the order of the presenter constructor's
        // parameters; if videoNotifierProvider builds a new VideoCallNotifier, that construction
        // starts its room subscription at this point.
        return newInstance(contextProvider.get(), appStateManagerProvider.get(), dataProvider.get(), videoNotifierProvider.get(), schedulerProviderProvider.get());
    }

    public static NotificationFactory create(Provider<Context> contextProvider,
        Provider<AppStateManager> appStateManagerProvider,
        Provider<NotificationRepository> dataProvider,
        Provider<VideoCallNotifier> videoNotifierProvider,
        Provider<SchedulerProvider> schedulerProviderProvider) {
        return new NotificationFactory(contextProvider, appStateManagerProvider, dataProvider, videoNotifierProvider, schedulerProviderProvider);
    }

    /**
     * Usable without any provider when the caller already holds the five dependencies.
     */
    public static NotificationPresenter newInstance(Context context,
        AppStateManager appStateManager, NotificationRepository data, VideoCallNotifier videoNotifier,
        SchedulerProvider schedulerProvider) {
        return new NotificationPresenter(context, appStateManager, data, videoNotifier, schedulerProvider);
    }
}
