/*
 * Dependency provider for FilterToggleState; get() builds a new instance on each call, so two
 * calls never share relays.
 */
package net.pelvevik.androidcolocator.program3;

import javax.inject.Provider;

public final class FilterToggleStateFactory implements Provider {

  @Override
  public FilterToggleState get() {
    return newInstance();
  }

  public static FilterToggleStateFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterToggleState newInstance() {
    return new FilterToggleState();
  }

  /**
   * The holder class delays creating the factory singleton until getInstance first runs.
   */
  private static final class InstanceHolder {
    private static final FilterToggleStateFactory INSTANCE = new FilterToggleStateFactory();
  }
}
