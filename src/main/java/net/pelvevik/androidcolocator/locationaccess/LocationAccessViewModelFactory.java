/*
 * Builds a fresh LocationAccessViewModel each time get() is called, pulling its four dependencies
 * from injected providers at that moment. create wraps four providers into a factory, and
 * newInstance is the single place the view model's constructor is called, shared by get() and any
 * caller that already holds the dependencies.
 */
package net.pelvevik.androidcolocator.locationaccess;

import com.dravono.apps.core.data.PreferencesManager;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.locationaccess2.AndroidVersionResolver;
import net.pelvevik.androidcolocator.locationaccess2.LocationAccessResolver;
import net.pelvevik.androidcolocator.util.DateProvider;

/**
 * Implements the raw Provider type; the overriding get() narrows its return type to
 * LocationAccessViewModel.
 */
public final class LocationAccessViewModelFactory implements Provider {
    private final Provider<AndroidVersionResolver> androidVersionResolverProvider;

    private final Provider<LocationAccessResolver> locationAccessResolverProvider;

    private final Provider<DateProvider> dateProviderProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    public LocationAccessViewModelFactory(Provider<AndroidVersionResolver> androidVersionResolverProvider, Provider<LocationAccessResolver> locationAccessResolverProvider, Provider<DateProvider> dateProviderProvider, Provider<PreferencesManager> preferencesManagerProvider) {
        // Providers are only stored here; none is asked for a value until get() runs.
        this.androidVersionResolverProvider = androidVersionResolverProvider;
        this.locationAccessResolverProvider = locationAccessResolverProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static LocationAccessViewModelFactory create(Provider<AndroidVersionResolver> androidVersionResolverProvider, Provider<LocationAccessResolver> locationAccessResolverProvider, Provider<DateProvider> dateProviderProvider, Provider<PreferencesManager> preferencesManagerProvider) {
        return new LocationAccessViewModelFactory(androidVersionResolverProvider, locationAccessResolverProvider, dateProviderProvider, preferencesManagerProvider);
    }

    public static LocationAccessViewModel newInstance(AndroidVersionResolver androidVersionResolver, LocationAccessResolver locationAccessResolver, DateProvider dateProvider, PreferencesManager preferencesManager) {
        return new LocationAccessViewModel(androidVersionResolver, locationAccessResolver, dateProvider, preferencesManager);
    }

    @Override
    public LocationAccessViewModel get() {
        // Every provider is asked anew on each call, so whether two view models share a dependency
        // depends on how each provider is scoped.
        return newInstance(this.androidVersionResolverProvider.get(), this.locationAccessResolverProvider.get(), this.dateProviderProvider.get(), this.preferencesManagerProvider.get());
    }

}
