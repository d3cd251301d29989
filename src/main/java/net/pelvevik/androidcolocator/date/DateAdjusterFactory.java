/*
 * Injection provider that builds a new DateAdjuster on each get. It fetches the event cache and
 * preferences right away and defers the event repository behind a Lazy.
 */
package net.pelvevik.androidcolocator.date;

import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.auth.EventRepository;
import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class DateAdjusterFactory implements Provider<DateAdjuster> {
    private final Provider<EventCache> eventsCacheProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<EventRepository> eventRepositoryProvider;

    public DateAdjusterFactory(Provider<EventCache> eventsCacheProvider,
                               Provider<PreferencesManager> preferencesManagerProvider,
                               Provider<EventRepository> eventRepositoryProvider) {
        this.eventsCacheProvider = eventsCacheProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
    }

    @Override
    public DateAdjuster get() {
        // DoubleCheck.lazy holds off on calling the repository provider until Lazy.get is first
        // called. After that, this Lazy keeps returning the same instance, so building a
        // DateAdjuster never forces the repository to be created.
        return newInstance(eventsCacheProvider.get(), preferencesManagerProvider.get(), DoubleCheck.lazy(eventRepositoryProvider));
    }

    public static DateAdjusterFactory create(Provider<EventCache> eventsCacheProvider,
                                             Provider<PreferencesManager> preferencesManagerProvider,
                                             Provider<EventRepository> eventRepositoryProvider) {
        return new DateAdjusterFactory(eventsCacheProvider, preferencesManagerProvider, eventRepositoryProvider);
    }

    public static DateAdjuster newInstance(EventCache eventsCache,
                                           PreferencesManager preferencesManager,
                                           Lazy<EventRepository> eventRepository) {
        return new DateAdjuster(eventsCache, preferencesManager, eventRepository);
    }
}
