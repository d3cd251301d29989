/*
 * Implements javax.inject Provider for LocationAccessResolver: each get call pulls one version
 * resolver, one background validator and one foreground validator from their providers and builds
 * a new resolver from them. The static create and provideResolver build the factory or a resolver
 * directly.
 */
package net.pelvevik.androidcolocator.locationaccess2;

import javax.inject.Provider;

public final class LocationAccessResolverProvider implements Provider {

    private final Provider<AndroidVersionResolver> versionProvider;
    private final Provider<BackgroundLocationValidator> backgroundProvider;
    private final Provider<ForegroundLocationValidator> foregroundProvider;

    public LocationAccessResolverProvider(
        Provider<AndroidVersionResolver> versionProvider,
        Provider<BackgroundLocationValidator> backgroundProvider,
        Provider<ForegroundLocationValidator> foregroundProvider
    ) {
        this.versionProvider = versionProvider;
        this.backgroundProvider = backgroundProvider;
        this.foregroundProvider = foregroundProvider;
    }

    public static LocationAccessResolverProvider create(
        Provider<AndroidVersionResolver> versionProvider,
        Provider<BackgroundLocationValidator> backgroundProvider,
        Provider<ForegroundLocationValidator> foregroundProvider
    ) {
        return new LocationAccessResolverProvider(versionProvider, backgroundProvider, foregroundProvider);
    }

    @Override
    public LocationAccessResolver get() {
        // The three dependencies are fetched on every get call, in version, background, foreground
        // order, so whether they are shared depends on the inner providers.
        return provideResolver(versionProvider.get(), backgroundProvider.get(), foregroundProvider.get());
    }

    /**
     * Can be called without a provider instance; it passes its three arguments straight to the
     * resolver constructor, which rejects nulls.
     */
    public static LocationAccessResolver provideResolver(
        AndroidVersionResolver androidVersionResolver,
        BackgroundLocationValidator backgroundLocationAccessValidator,
        ForegroundLocationValidator foregroundLocationAccessValidator
    ) {
        return new LocationAccessResolver(androidVersionResolver, backgroundLocationAccessValidator, foregroundLocationAccessValidator);
    }
}
