/*
 * Dependency-injection provider that builds a BadgePresenter. Each get() call pulls an
 * AccessRepository from the wrapped provider at that moment and returns a new presenter. The
 * static create and newInstance helpers do the same two steps without a factory instance.
 */
package net.pelvevik.androidcolocator.badge;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import javax.inject.Provider;

public final class BadgePresenterFactory implements Provider {
  private final Provider<AccessRepository> accessRepository;

  public BadgePresenterFactory(Provider<AccessRepository> accessRepository) {
    this.accessRepository = accessRepository;
  }

  @Override
  public BadgePresenter get() {
    // Not cached: every call returns a separate presenter.
    return newInstance(accessRepository.get());
  }

  public static BadgePresenterFactory create(Provider<AccessRepository> accessRepository) {
    return new BadgePresenterFactory(accessRepository);
  }

  public static BadgePresenter newInstance(AccessRepository accessRepository) {
    return new BadgePresenter(accessRepository);
  }
}
