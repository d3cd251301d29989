/*
 * Builds FilterViewModel instances from an AppColoringManager provider. get() asks the provider on
 * every call and passes the result to newInstance, which calls the view model's constructor.
 */
package net.pelvevik.androidcolocator.filter;

import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterViewModel_Factory implements Provider<FilterViewModel> {
  private final Provider<AppColoringManager> coloringManagerProvider;

  public FilterViewModel_Factory(Provider<AppColoringManager> coloringManagerProvider) {
    this.coloringManagerProvider = coloringManagerProvider;
  }

  @Override
  public FilterViewModel get() {
    // Each call builds a new view model, so two calls never share one.
    return newInstance(coloringManagerProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<AppColoringManager> coloringManagerProvider) {
    return new FilterViewModel_Factory(coloringManagerProvider);
  }

  public static FilterViewModel newInstance(AppColoringManager coloringManager) {
    return new FilterViewModel(coloringManager);
  }
}
