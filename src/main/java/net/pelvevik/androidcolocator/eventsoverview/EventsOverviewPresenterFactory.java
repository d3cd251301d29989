/*
 * Supplies EventsOverviewPresenter instances for dependency injection, reading the context, config
 * and date provider from their own providers on each get, so every call builds a new presenter.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import android.content.Context;

import javax.inject.Provider;

import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class EventsOverviewPresenterFactory implements Provider<EventsOverviewPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<EnvironmentConfig> configProvider;

    private final Provider<DateProvider> dateProviderSource;

    public EventsOverviewPresenterFactory(Provider<Context> contextProvider,
                                          Provider<EnvironmentConfig> configProvider,
                                          Provider<DateProvider> dateProviderSource) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dateProviderSource = dateProviderSource;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static EventsOverviewPresenterFactory create(Provider<Context> contextProvider,
                                                        Provider<EnvironmentConfig> configProvider,
                                                        Provider<DateProvider> dateProviderSource) {
        return new EventsOverviewPresenterFactory(contextProvider, configProvider,
                dateProviderSource);
    }

    /**
     * Builds a presenter from ready values without going through the providers; get delegates
     * here.
     */
    public static EventsOverviewPresenter newInstance(Context context,
                                                      EnvironmentConfig config,
                                                      DateProvider dateProvider) {
        return new EventsOverviewPresenter(context, config, dateProvider);
    }

    /**
     * No caching: each call reads all three providers again and returns a new presenter.
     */
    @Override
    public EventsOverviewPresenter get() {
        return newInstance(contextProvider.get(), configProvider.get(),
                dateProviderSource.get());
    }
}
