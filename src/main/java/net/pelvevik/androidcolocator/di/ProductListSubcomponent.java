package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.ProductsListFragment;
import net.pelvevik.androidcolocator.injection.Injector;

/**
 * Injector bound to ProductsListFragment; its Builder is the Injector.Factory for that type.
 */
public interface ProductListSubcomponent extends Injector<ProductsListFragment> {
  interface Builder extends Injector.Factory<ProductsListFragment> {}
}
