/*
 * Builds an EventListViewModel for javax.inject on each get(): the date formatter and date
 * provider are pulled from their providers at that moment and passed to newInstance, which calls
 * the constructor. create() builds the factory from the same two providers. Because the
 * constructor only stores the providers, nothing is resolved until get() is called, and each call
 * gives a new view model.
 */
package net.pelvevik.androidcolocator.eventlist;

import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class EventListViewModelFactory implements Provider<EventListViewModel> {
  private final Provider<AdjustedDateFormatter> dateFormatterProvider;

  private final Provider<DateProvider> dateProvider;

  public EventListViewModelFactory(Provider<AdjustedDateFormatter> dateFormatterProvider,
      Provider<DateProvider> dateProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public EventListViewModel get() {
    return newInstance(dateFormatterProvider.get(), dateProvider.get());
  }

  public static EventListViewModelFactory create(
      Provider<AdjustedDateFormatter> dateFormatterProvider,
      Provider<DateProvider> dateProvider) {
    return new EventListViewModelFactory(dateFormatterProvider, dateProvider);
  }

  public static EventListViewModel newInstance(AdjustedDateFormatter dateFormatter,
      DateProvider dateProvider) {
    return new EventListViewModel(dateFormatter, dateProvider);
  }
}
