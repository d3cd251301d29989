/*
 * Builds EventViewModel instances for injection. The constructor keeps the three providers. Each
 * get() call pulls a Context, a TrackingEventLogger and an EventSectionsMapper from them and
 * passes all three to newInstance, which constructs the view model directly. create is a static
 * shortcut for the constructor.
 */
package net.pelvevik.androidcolocator.eventsections;

import android.content.Context;

import com.dravono.apps.android.ui.home.event.EventViewModel;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;

public final class EventInteractorFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<TrackingEventLogger> coloringProvider;
    private final Provider<EventSectionsMapper> interactorProvider;

    public EventInteractorFactory(Provider<Context> provider, Provider<TrackingEventLogger> provider2, Provider<EventSectionsMapper> provider3) {
        this.contextProvider = provider;
        this.coloringProvider = provider2;
        this.interactorProvider = provider3;
    }

    public static EventInteractorFactory create(Provider<Context> provider, Provider<TrackingEventLogger> provider2, Provider<EventSectionsMapper> provider3) {
        return new EventInteractorFactory(provider, provider2, provider3);
    }

    public static EventViewModel newInstance(Context context, TrackingEventLogger trackingEventLogger, EventSectionsMapper eventSectionsMapper) {
        return new EventViewModel(context, trackingEventLogger, eventSectionsMapper);
    }

    @Override
    public EventViewModel get() {
        // Every call asks all three providers again and returns a new view model, so the providers
        // decide whether the dependencies are shared between view models.
        return newInstance(this.contextProvider.get(), this.coloringProvider.get(), this.interactorProvider.get());
    }
}
