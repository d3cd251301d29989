/*
 * Declares an injector for ProductsListFragment; the nested Builder is the factory that creates
 * such injectors.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import dagger.android.AndroidInjector;

public interface ProductListSubcomponent extends AndroidInjector<ProductsListFragment> {
  interface Builder extends AndroidInjector.Factory<ProductsListFragment> {}
}
