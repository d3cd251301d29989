/*
 * Works as a dependency-injection provider: on each get it pulls the context, HTTP client,
 * scheduler provider and config from their own providers and hands them to
 * TrackingModule.provideTracking. The factory holds no tracker of its own, so each get returns the
 * new EventTracker the module builds. Only the module's shared database carries over between
 * calls.
 */
package net.pelvevik.androidcolocator.tracking2;

import android.content.Context;

import com.dravono.apps.tracking.EventTracker;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

public final class TrackingModuleFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final TrackingModule module;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<EnvironmentConfig> configProvider;

    public TrackingModuleFactory(TrackingModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EnvironmentConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.httpClientProvider = httpClientProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.configProvider = configProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static TrackingModuleFactory create(TrackingModule module, Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<EnvironmentConfig> configProvider) {
        return new TrackingModuleFactory(module, contextProvider, httpClientProvider, schedulerProviderProvider, configProvider);
    }

    public static EventTracker provideTracking(TrackingModule module, Context context, OkHttpClient httpClient, SchedulerProvider schedulerProvider, EnvironmentConfig config) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, rather than passing null on to injection sites.
        return Preconditions.checkNotNullFromProvides(module.provideTracking(context, httpClient, schedulerProvider, config));
    }

    @Override
    public EventTracker get() {
        // All four dependency providers are asked again on every get, in the order context,
        // client, scheduler provider and config.
        return provideTracking(this.module, (Context) this.contextProvider.get(), (OkHttpClient) this.httpClientProvider.get(), (SchedulerProvider) this.schedulerProviderProvider.get(), (EnvironmentConfig) this.configProvider.get());
    }
}
