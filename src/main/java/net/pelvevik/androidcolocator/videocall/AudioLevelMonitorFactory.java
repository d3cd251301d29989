/*
 * Supplies AudioLevelMonitor instances for dependency injection: get pulls a DateProvider from the
 * injected provider and builds a new monitor on each call, and create and newInstance are static
 * shortcuts for the same constructors.
 */
package net.pelvevik.androidcolocator.videocall;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class AudioLevelMonitorFactory implements Provider {
    private final Provider<DateProvider> dateProvider;

    public AudioLevelMonitorFactory(Provider<DateProvider> dateProvider) {
        this.dateProvider = dateProvider;
    }

    public static AudioLevelMonitorFactory create(Provider<DateProvider> provider) {
        return new AudioLevelMonitorFactory(provider);
    }

    public static AudioLevelMonitor newInstance(DateProvider dateProvider) {
        return new AudioLevelMonitor(dateProvider);
    }

    @Override
    public AudioLevelMonitor get() {
        return newInstance(this.dateProvider.get());
    }
}
