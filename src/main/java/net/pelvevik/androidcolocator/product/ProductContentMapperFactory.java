/*
 * Supplies ProductContentMapper instances for dependency injection: each get call pulls a Context
 * and a DateFormatter from their providers and builds a new mapper through newInstance, so no
 * mapper is cached.
 */
package net.pelvevik.androidcolocator.product;

import android.content.Context;

import net.pelvevik.androidcolocator.date.DateFormatter;
import javax.inject.Provider;

public final class ProductContentMapperFactory implements Provider<ProductContentMapper> {

    private final Provider<Context> contextProvider;
    private final Provider<DateFormatter> dateFormatterProvider;

    public ProductContentMapperFactory(Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider) {
        this.contextProvider = contextProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static ProductContentMapperFactory create(Provider<Context> contextProvider, Provider<DateFormatter> dateFormatterProvider) {
        return new ProductContentMapperFactory(contextProvider, dateFormatterProvider);
    }

    public static ProductContentMapper newInstance(Context context, DateFormatter dateFormatter) {
        return new ProductContentMapper(context, dateFormatter);
    }

    /**
     * The two providers are queried only here and never in the constructor, so each call uses
     * whatever they return at that moment.
     */
    @Override
    public ProductContentMapper get() {
        return newInstance(this.contextProvider.get(), this.dateFormatterProvider.get());
    }
}
