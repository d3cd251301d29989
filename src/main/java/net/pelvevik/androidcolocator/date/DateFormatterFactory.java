/*
 * Injection provider that builds a new DateFormatter from the current DateProvider and Context on
 * each get.
 */
package net.pelvevik.androidcolocator.date;

import android.content.Context;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class DateFormatterFactory implements Provider<DateFormatter> {
    private final Provider<DateProvider> dateProvider;

    private final Provider<Context> contextProvider;

    public DateFormatterFactory(Provider<DateProvider> dateProvider,
                                Provider<Context> contextProvider) {
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DateFormatter get() {
        // Each call makes a separate DateFormatter with its own empty pattern cache, so cached
        // formatters are not shared between instances.
        return newInstance(dateProvider.get(), contextProvider.get());
    }

    public static DateFormatterFactory create(Provider<DateProvider> dateProvider,
                                              Provider<Context> contextProvider) {
        return new DateFormatterFactory(dateProvider, contextProvider);
    }

    /**
     * Static builder that takes a ready DateProvider and Context, for use without a factory
     * instance.
     */
    public static DateFormatter newInstance(DateProvider dateProvider,
                                            Context context) {
        return new DateFormatter(dateProvider, context);
    }
}
