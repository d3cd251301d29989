package net.pelvevik.androidcolocator.product;

import android.content.Context;

import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.xj.a;

/**
 * Provider that builds a ProductContentMapper from injected context and date formatter providers.
 */
public final class ProductContentMapperFactory implements a<ProductContentMapper> {

    private final a<Context> contextProvider;
    private final a<DateFormatter> dateFormatterProvider;

    public ProductContentMapperFactory(a<Context> contextProvider, a<DateFormatter> dateFormatterProvider) {
        this.contextProvider = contextProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static ProductContentMapperFactory create(a<Context> contextProvider, a<DateFormatter> dateFormatterProvider) {
        return new ProductContentMapperFactory(contextProvider, dateFormatterProvider);
    }

    public static ProductContentMapper newInstance(Context context, DateFormatter dateFormatter) {
        return new ProductContentMapper(context, dateFormatter);
    }

    @Override
    public ProductContentMapper get() {
        // Each call creates a new mapper and reads both providers at that moment.
        return newInstance(this.contextProvider.get(), this.dateFormatterProvider.get());
    }
}
