/*
 * Dependency-injection provider for ExhibitorProductsViewModel that joins a Resources provider and
 * a ToggleBookmarkUseCase provider into a new view model. create builds the provider itself.
 * newInstance is the plain constructor path that get also uses.
 */
package net.pelvevik.androidcolocator.exhibitor.products;

import android.content.res.Resources;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.exhibitorproducts.ExhibitorProductsViewModel;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

/**
 * Each get() builds a new ExhibitorProductsViewModel and pulls fresh values from both providers.
 * Nothing is cached.
 */
public final class ExhibitorProductsFactory_Factory implements Provider<ExhibitorProductsViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider;

  public ExhibitorProductsFactory_Factory(Provider<Resources> resourcesProvider,
      Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider) {
    this.resourcesProvider = resourcesProvider;
    this.toggleBookmarkUseCaseProvider = toggleBookmarkUseCaseProvider;
  }

  @Override
  public ExhibitorProductsViewModel get() {
    // Both providers are queried on every call, resources first, and the values are passed
    // straight on.
    return newInstance(resourcesProvider.get(), toggleBookmarkUseCaseProvider.get());
  }

  public static ExhibitorProductsFactory_Factory create(Provider<Resources> resourcesProvider,
      Provider<ToggleBookmarkUseCase> toggleBookmarkUseCaseProvider) {
    return new ExhibitorProductsFactory_Factory(resourcesProvider, toggleBookmarkUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds both values can build the view model without any
   * providers.
   */
  public static ExhibitorProductsViewModel newInstance(Resources resources,
      ToggleBookmarkUseCase toggleBookmarkUseCase) {
    return new ExhibitorProductsViewModel(resources, toggleBookmarkUseCase);
  }
}
