/*
 * Provider for ProgramListViewModel. Each get() asks the logger provider for a TrackingEventLogger
 * and passes it to newInstance, which builds a new view model, so no two calls share one. create
 * and newInstance are static shortcuts for the same path.
 */
package net.pelvevik.androidcolocator.program3;

import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import javax.inject.Provider;

public final class ProgramListViewModelFactory implements Provider {

  private final Provider<TrackingEventLogger> analyticsProvider;

  public ProgramListViewModelFactory(Provider<TrackingEventLogger> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgramListViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static ProgramListViewModelFactory create(
      Provider<TrackingEventLogger> analyticsProvider) {
    return new ProgramListViewModelFactory(analyticsProvider);
  }

  public static ProgramListViewModel newInstance(TrackingEventLogger analytics) {
    return new ProgramListViewModel(analytics);
  }
}
