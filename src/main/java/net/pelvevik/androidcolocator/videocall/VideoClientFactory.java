/*
 * Builds a VideoSessionClient for dependency injection from seven injected providers. get asks
 * each provider for one value and passes the values to newInstance in the client constructor's
 * parameter order, so every call yields a new client. Whether the dependencies are shared between
 * clients depends on the providers. create and newInstance are static shortcuts with the same
 * parameter order.
 */
package net.pelvevik.androidcolocator.videocall;

import android.content.Context;

import com.google.gson.Gson;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.feature.chat.video.client.VideoSessionClient;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import javax.inject.Provider;

public final class VideoClientFactory implements Provider {
    private final Provider<AudioLevelMonitor> audioMonitorProvider;
    private final Provider<ChatRepository> dataProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Each provider feeds the constructor argument of its type: EnvironmentConfig from analyticsProvider,
     * ErrorMessageResolver from repositoryProvider, AccessRepository from loggerProvider.
     */
    private final Provider<SchedulerProvider> analyticsProvider;
    private final Provider<ErrorMessageResolver> repositoryProvider;
    private final Provider<AccessRepository> loggerProvider;

    /**
     * Parameter order differs from the field order above: context, ChatRepository,
     * ErrorMessageResolver, Gson, AccessRepository, AudioLevelMonitor, SchedulerProvider; create
     * and get follow this same order.
     */
    public VideoClientFactory(Provider<Context> contextProvider, Provider<ChatRepository> dataProvider, Provider<ErrorMessageResolver> repositoryProvider, Provider<Gson> gsonProvider, Provider<AccessRepository> loggerProvider, Provider<AudioLevelMonitor> audioMonitorProvider, Provider<SchedulerProvider> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.loggerProvider = loggerProvider;
        this.audioMonitorProvider = audioMonitorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static VideoClientFactory create(Provider<Context> context, Provider<ChatRepository> dataProvider, Provider<ErrorMessageResolver> repositoryProvider, Provider<Gson> gsonProvider, Provider<AccessRepository> loggerProvider, Provider<AudioLevelMonitor> audioMonitorProvider, Provider<SchedulerProvider> analyticsProvider) {
        return new VideoClientFactory(context, dataProvider, repositoryProvider, gsonProvider, loggerProvider, audioMonitorProvider, analyticsProvider);
    }

    public static VideoSessionClient newInstance(Context context, ChatRepository dataProvider, ErrorMessageResolver repositoryProvider, Gson gsonProvider, AccessRepository loggerProvider, AudioLevelMonitor audioMonitorProvider, SchedulerProvider analyticsProvider) {
        return new VideoSessionClient(context, dataProvider, repositoryProvider, gsonProvider, loggerProvider, audioMonitorProvider, analyticsProvider);
    }

    @Override
    public VideoSessionClient get() {
        // Each provider feeds the parameter of its type: ChatRepository from dataProvider,
        // ErrorMessageResolver from repositoryProvider, AccessRepository from loggerProvider and
        // SchedulerProvider from analyticsProvider. Every provider is called once per get.
        return newInstance(contextProvider.get(), dataProvider.get(), repositoryProvider.get(), gsonProvider.get(), loggerProvider.get(), audioMonitorProvider.get(), analyticsProvider.get());
    }
}
