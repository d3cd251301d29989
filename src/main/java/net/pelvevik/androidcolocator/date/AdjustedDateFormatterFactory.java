/*
 * Injection provider that builds a new AdjustedDateFormatter, with no adjustment set, each time
 * get is called. create wraps the two providers, and newInstance builds directly from ready
 * objects.
 */
package net.pelvevik.androidcolocator.date;

import javax.inject.Provider;

public final class AdjustedDateFormatterFactory implements Provider<AdjustedDateFormatter> {
    private final Provider<DateFormatter> dateFormatterProvider;

    private final Provider<DateAdjuster> dateAdjusterProvider;

    public AdjustedDateFormatterFactory(Provider<DateFormatter> dateFormatterProvider,
                                        Provider<DateAdjuster> dateAdjusterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.dateAdjusterProvider = dateAdjusterProvider;
    }

    @Override
    public AdjustedDateFormatter get() {
        // Both providers are asked on every call, so whether formatter and adjuster objects are
        // shared depends on how those providers are scoped.
        return newInstance(dateFormatterProvider.get(), dateAdjusterProvider.get());
    }

    public static AdjustedDateFormatterFactory create(Provider<DateFormatter> dateFormatterProvider,
                                                      Provider<DateAdjuster> dateAdjusterProvider) {
        return new AdjustedDateFormatterFactory(dateFormatterProvider, dateAdjusterProvider);
    }

    public static AdjustedDateFormatter newInstance(DateFormatter dateFormatter,
                                                    DateAdjuster dateAdjuster) {
        return new AdjustedDateFormatter(dateFormatter, dateAdjuster);
    }
}
