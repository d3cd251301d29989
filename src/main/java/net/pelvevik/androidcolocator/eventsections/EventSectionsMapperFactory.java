package net.pelvevik.androidcolocator.eventsections;

import com.dravono.apps.core.data.PreferencesManager;

import net.pelvevik.androidcolocator.theme.AppColoringManager;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Builds a new EventSectionsMapper on each get, reading both dependencies at that moment.
 */
public final class EventSectionsMapperFactory implements a<EventSectionsMapper> {


    private final a<PreferencesManager> preferencesManagerProvider;

    private final a<AppColoringManager> appColoringManagerProvider;

    public EventSectionsMapperFactory(a<PreferencesManager> preferencesManagerProvider,
                                      a<AppColoringManager> appColoringManagerProvider) {

        this.preferencesManagerProvider = preferencesManagerProvider;
        this.appColoringManagerProvider = appColoringManagerProvider;
    }

    /**
     * Only stores the two sources; nothing is fetched until get is called.
     */
    public static EventSectionsMapperFactory create(
            a<PreferencesManager> preferencesManagerProvider,
            a<AppColoringManager> appColoringManagerProvider) {

        return new EventSectionsMapperFactory(preferencesManagerProvider, appColoringManagerProvider);
    }

    /**
     * Builds the mapper directly from instances, with no sources involved.
     */
    public static EventSectionsMapper newInstance(PreferencesManager preferencesManager, AppColoringManager appColoringManager) {
        return new EventSectionsMapper(preferencesManager, appColoringManager);
    }


    @Override
    public EventSectionsMapper get() {
        return newInstance(
                preferencesManagerProvider.get(), appColoringManagerProvider.get());
    }
}
