package net.pelvevik.androidcolocator.providers;

/**
 * The process-wide registry handed to ModuleConfig when the application starts.
 */
public final class ProviderRegistry {
    private static final ProviderRegistry INSTANCE = new ProviderRegistry();

    private ProviderRegistry() {
    }

    public static ProviderRegistry getInstance() {
        return INSTANCE;
    }
}
