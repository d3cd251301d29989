package net.pelvevik.androidcolocator.exhibitor.products;

import com.dravono.apps.feature.exhibitors.products.ExhibitorProductsFragment;

import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.navigation.ExhibitorNavigator;

/**
 * Field-injection helpers. Each one writes straight into a field of the fragment instance.
 */
public final class ExhibitorProductsFragmentMembersInjector {
  public static void injectNavigator(ExhibitorProductsFragment instance,
      ExhibitorNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The presenter goes into viewModelFactoryHelper. No field named presenter is written.
   */
  public static void injectPresenter(ExhibitorProductsFragment instance,
      FilterCommunicator presenter) {
    instance.viewModelFactoryHelper = presenter;
  }
}
