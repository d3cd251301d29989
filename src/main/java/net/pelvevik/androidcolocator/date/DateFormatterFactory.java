package net.pelvevik.androidcolocator.date;

import android.content.Context;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.ProtoFactory;

/**
 * Each get() builds a new DateFormatter, so every instance starts with its own empty formatter
 * cache.
 */
public final class DateFormatterFactory implements Provider<DateFormatter> {
    private final Provider<ProtoFactory> dateProvider;

    private final Provider<Context> contextProvider;

    public DateFormatterFactory(Provider<ProtoFactory> dateProvider,
                                Provider<Context> contextProvider) {
        this.dateProvider = dateProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DateFormatter get() {
        return newInstance(dateProvider.get(), contextProvider.get());
    }

    public static DateFormatterFactory create(Provider<ProtoFactory> dateProvider,
                                              Provider<Context> contextProvider) {
        return new DateFormatterFactory(dateProvider, contextProvider);
    }

    /**
     * Static builder that takes a ready ProtoFactory and Context, for use without a factory
     * instance.
     */
    public static DateFormatter newInstance(ProtoFactory dateProvider,
                                            Context context) {
        return new DateFormatter(dateProvider, context);
    }
}
