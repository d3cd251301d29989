/*
 * Provider that builds a new RecommendationsListViewModel on each get call, asking its
 * ToggleBookmarkUseCase provider for a use case at that moment. create wraps a use-case provider
 * in this factory, and newInstance builds a view model directly from a ready use case.
 */
package net.pelvevik.androidcolocator.products;

import javax.inject.Provider;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

public final class RecommendationsListViewModel_Factory implements Provider {
  private final Provider<ToggleBookmarkUseCase> bookmarkProductUseCaseProvider;

  public RecommendationsListViewModel_Factory(
      Provider<ToggleBookmarkUseCase> bookmarkProductUseCaseProvider) {
    this.bookmarkProductUseCaseProvider = bookmarkProductUseCaseProvider;
  }

  @Override
  public RecommendationsListViewModel get() {
    return newInstance(bookmarkProductUseCaseProvider.get());
  }

  public static RecommendationsListViewModel_Factory create(
      Provider<ToggleBookmarkUseCase> bookmarkProductUseCaseProvider) {
    return new RecommendationsListViewModel_Factory(bookmarkProductUseCaseProvider);
  }

  public static RecommendationsListViewModel newInstance(
      ToggleBookmarkUseCase bookmarkProductUseCase) {
    return new RecommendationsListViewModel(bookmarkProductUseCase);
  }
}
