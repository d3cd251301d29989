/*
 * Implements javax.inject Provider for ErrorMessageResolver: each get call builds a new resolver
 * from the Context its provider returns at that moment. The static create and provideResolver let
 * callers build the factory or a resolver directly.
 */
package net.pelvevik.androidcolocator.common;

import android.content.Context;

import javax.inject.Provider;

public final class ErrorMessageResolverProvider implements Provider {

    private final Provider<Context> contextProvider;

    public ErrorMessageResolverProvider(
        Provider<Context> provider
    ) {
        this.contextProvider = provider;
    }

    public static ErrorMessageResolverProvider create(
        Provider<Context> provider
    ) {
        return new ErrorMessageResolverProvider(provider);
    }

    @Override
    public ErrorMessageResolver get() {
        return provideResolver(contextProvider.get());
    }

    public static ErrorMessageResolver provideResolver(
        Context context
    ) {
        return new ErrorMessageResolver(context);
    }
}
