/*
 * Supplies EventSectionsMapper instances through javax.inject.Provider. get builds a new mapper on
 * every call from whatever the two dependency providers return at that moment. newInstance builds
 * one from ready dependencies, and create wraps the providers.
 */
package net.pelvevik.androidcolocator.eventsections;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import javax.inject.Provider;

public final class EventSectionsMapperFactory implements Provider<EventSectionsMapper> {


    /**
     * Read only inside get, never in the constructor, so the dependencies are fetched once per
     * mapper built.
     */
    private final Provider<PreferencesManager> preferencesManagerProvider;

    private final Provider<AppColoringManager> appColoringManagerProvider;

    public EventSectionsMapperFactory(Provider<PreferencesManager> preferencesManagerProvider,
                                      Provider<AppColoringManager> appColoringManagerProvider) {

        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appColoringManagerProvider = appColoringManagerProvider;
    }

    public static EventSectionsMapperFactory create(
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<AppColoringManager> appColoringManagerProvider) {

        return new EventSectionsMapperFactory(preferencesManagerProvider, appColoringManagerProvider);
    }

    public static EventSectionsMapper newInstance(PreferencesManager preferencesManager, AppColoringManager appColoringManager) {
        return new EventSectionsMapper(preferencesManager, appColoringManager);
    }


    @Override
    public EventSectionsMapper get() {
        // Nothing is cached, so two calls give two distinct mappers.
        return newInstance(
                preferencesManagerProvider.get(), appColoringManagerProvider.get());
    }
}
