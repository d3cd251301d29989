/*
 * Acts as a javax.inject Provider of PollMapper. Each get() pulls Resources and DateProvider from
 * their own providers at that moment and builds a new mapper with them. The static create and
 * newInstance helpers build the factory and the mapper directly.
 */
package net.pelvevik.androidcolocator.polls;

import android.content.res.Resources;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class PollMapperFactory implements Provider {

    private final Provider<Resources> resourcesProvider;
    private final Provider<DateProvider> dateProviderSource;

    public static final PollMapperFactory create(Provider<Resources> resourcesProvider, Provider<DateProvider> dateProviderSource) {
        return new PollMapperFactory(resourcesProvider, dateProviderSource);
    }

    public static final PollMapper newInstance(Resources resources, DateProvider dateProvider) {
        return new PollMapper(resources, dateProvider);
    }

    @Override
    public PollMapper get() {
        // Nothing is cached, so every call returns a separate PollMapper.
        return newInstance((Resources)this.resourcesProvider.get(), (DateProvider)this.dateProviderSource.get());
    }

    public PollMapperFactory(Provider<Resources> resourcesProvider, Provider<DateProvider> dateProviderSource) {
        this.resourcesProvider = resourcesProvider;
        this.dateProviderSource = dateProviderSource;
    }
}
