/*
 * Dependency-injection provider that builds a new PersonMaskPresenter on every get, taking the
 * AppStateManager from the wrapped provider at that moment. create wraps a provider. newInstance
 * is the direct constructor path for callers that already hold the manager.
 */
package net.pelvevik.androidcolocator.person.mask;

import net.pelvevik.androidcolocator.helpers.AppStateManager;
import javax.inject.Provider;

public final class PersonMaskPresenterFactory implements Provider<PersonMaskPresenter> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public PersonMaskPresenterFactory(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PersonMaskPresenter get() {
    return newInstance(appStateManagerProvider.get());
  }

  public static PersonMaskPresenterFactory create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new PersonMaskPresenterFactory(appStateManagerProvider);
  }

  public static PersonMaskPresenter newInstance(AppStateManager appStateManager) {
    return new PersonMaskPresenter(appStateManager);
  }
}
