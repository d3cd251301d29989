/*
 * javax.inject Provider that builds a PeopleListMapper. create wraps a Context provider, and
 * newInstance builds a mapper directly.
 */
package net.pelvevik.androidcolocator.peoplelist;

import android.content.Context;

import javax.inject.Provider;

public final class PeopleListMapperFactory implements Provider {
    private final Provider<Context> contextProvider;

    public PeopleListMapperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PeopleListMapperFactory create(Provider<Context> provider) {
        return new PeopleListMapperFactory(provider);
    }

    public static PeopleListMapper newInstance(Context context) {
        return new PeopleListMapper(context);
    }

    @Override
    public PeopleListMapper get() {
        // Each call asks the context provider again and returns a new mapper, with no caching.
        return newInstance(this.contextProvider.get());
    }
}
