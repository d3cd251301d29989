package net.pelvevik.androidcolocator.locationaccess2;

import net.pelvevik.androidcolocator.xj.a;

/**
 * Builds a new LocationAccessResolver on every get(), pulling a fresh dependency from each of the
 * three providers.
 */
public final class LocationAccessResolverProvider implements a {

    private final a<AndroidVersionResolver> versionProvider;
    private final a<BackgroundLocationValidator> backgroundProvider;
    private final a<ForegroundLocationValidator> foregroundProvider;

    public LocationAccessResolverProvider(
        a<AndroidVersionResolver> versionProvider,
        a<BackgroundLocationValidator> backgroundProvider,
        a<ForegroundLocationValidator> foregroundProvider
    ) {
        this.versionProvider = versionProvider;
        this.backgroundProvider = backgroundProvider;
        this.foregroundProvider = foregroundProvider;
    }

    public static LocationAccessResolverProvider create(
        a<AndroidVersionResolver> versionProvider,
        a<BackgroundLocationValidator> backgroundProvider,
        a<ForegroundLocationValidator> foregroundProvider
    ) {
        return new LocationAccessResolverProvider(versionProvider, backgroundProvider, foregroundProvider);
    }

    @Override
    public LocationAccessResolver get() {
        // Arguments go in constructor parameter order: version, then background, then foreground.
        // Both validators have distinct types, so a swap would not compile.
        return provideResolver(versionProvider.get(), backgroundProvider.get(), foregroundProvider.get());
    }

    /**
     * Static entry point that skips the providers, for callers that already hold the three
     * dependencies.
     */
    public static LocationAccessResolver provideResolver(
        AndroidVersionResolver androidVersionResolver,
        BackgroundLocationValidator backgroundLocationAccessValidator,
        ForegroundLocationValidator foregroundLocationAccessValidator
    ) {
        return new LocationAccessResolver(androidVersionResolver, backgroundLocationAccessValidator, foregroundLocationAccessValidator);
    }
}
