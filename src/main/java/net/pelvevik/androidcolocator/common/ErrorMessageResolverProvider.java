package net.pelvevik.androidcolocator.common;

import android.content.Context;

import net.pelvevik.androidcolocator.xj.a;

/**
 * Builds a new ErrorMessageResolver on every get(). Nothing is cached.
 */
public final class ErrorMessageResolverProvider implements a {

    private final a<Context> contextProvider;

    public ErrorMessageResolverProvider(
        a<Context> provider
    ) {
        this.contextProvider = provider;
    }

    public static ErrorMessageResolverProvider create(
        a<Context> provider
    ) {
        return new ErrorMessageResolverProvider(provider);
    }

    @Override
    public ErrorMessageResolver get() {
        // The context is taken from the provider on each call, so each resolver holds whichever
        // Context that provider returns.
        return provideResolver(contextProvider.get());
    }

    public static ErrorMessageResolver provideResolver(
        Context context
    ) {
        return new ErrorMessageResolver(context);
    }
}
