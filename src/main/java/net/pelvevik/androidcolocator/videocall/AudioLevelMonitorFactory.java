package net.pelvevik.androidcolocator.videocall;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.ProtoFactory;

/**
 * Provider that builds a new AudioLevelMonitor on each get. The date source is taken from the
 * injected provider at that moment.
 */
public final class AudioLevelMonitorFactory implements Provider {
    private final Provider<ProtoFactory> dateProvider;

    public AudioLevelMonitorFactory(Provider<ProtoFactory> dateProvider) {
        this.dateProvider = dateProvider;
    }

    public static AudioLevelMonitorFactory create(Provider<ProtoFactory> provider) {
        return new AudioLevelMonitorFactory(provider);
    }

    public static AudioLevelMonitor newInstance(ProtoFactory protoFactory) {
        return new AudioLevelMonitor(protoFactory);
    }

    @Override
    public AudioLevelMonitor get() {
        return newInstance(this.dateProvider.get());
    }
}
