/*
 * Injection provider that builds a new TrackingEventLogger from a tracker and a Gson, each drawn
 * from its own provider.
 */
package net.pelvevik.androidcolocator.tracking;

import com.google.gson.Gson;
import com.dravono.apps.tracking.EventTracker;

import javax.inject.Provider;

public final class TrackingEventLoggerFactory implements Provider {
    private final Provider<EventTracker> clientProvider;
    private final Provider<Gson> gsonProvider;

    public TrackingEventLoggerFactory(Provider<EventTracker> clientProvider, Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static TrackingEventLoggerFactory create(Provider<EventTracker> clientProvider, Provider<Gson> gsonProvider) {
        return new TrackingEventLoggerFactory(clientProvider, gsonProvider);
    }

    /**
     * Builds a logger directly from concrete instances, bypassing the providers.
     */
    public static TrackingEventLogger newInstance(EventTracker eventTracker, Gson gson) {
        return new TrackingEventLogger(eventTracker, gson);
    }

    @Override
    public TrackingEventLogger get() {
        // Each call pulls fresh values from both providers and constructs a new logger, with
        // nothing cached here.
        return newInstance(this.clientProvider.get(), this.gsonProvider.get());
    }
}
