/*
 * Injection provider for VideoRelays. get creates a new VideoRelays on every call, so two calls
 * never return the same relays. getInstance returns the single provider kept in Holder.
 */
package net.pelvevik.androidcolocator.program2;

import javax.inject.Provider;

public final class VideoRelaysProvider implements Provider {
    public static VideoRelaysProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static VideoRelays createVideoRelays() {
        return new VideoRelays();
    }

    @Override
    public VideoRelays get() {
        return createVideoRelays();
    }

    // Holds the shared provider instance, created on first access.
    private static final class Holder {
        private static final VideoRelaysProvider INSTANCE = new VideoRelaysProvider();
    }
}
