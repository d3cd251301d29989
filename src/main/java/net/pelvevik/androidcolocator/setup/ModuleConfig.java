package net.pelvevik.androidcolocator.setup;

import android.content.Context;

import net.pelvevik.androidcolocator.providers.ProviderRegistry;

/**
 * Module set-up done once from Application.onCreate: the application context and the provider
 * registry. A later initialize replaces the earlier configuration.
 */
public final class ModuleConfig {
    private static ModuleConfig current;

    private final Context context;
    private final ProviderRegistry registry;

    private ModuleConfig(Context context, ProviderRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    public static void initialize(ModuleConfig config) {
        current = config;
    }

    public static final class Builder {
        private final Context context;
        private final ProviderRegistry registry;

        public Builder(Context context, ProviderRegistry registry) {
            // The application context, so the configuration never holds on to an activity.
            this.context = context.getApplicationContext();
            this.registry = registry;
        }

        public ModuleConfig build() {
            return new ModuleConfig(context, registry);
        }
    }
}
