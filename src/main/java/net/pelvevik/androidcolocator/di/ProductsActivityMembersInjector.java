/*
 * Declares the dagger.android injector for ProductsActivity; its nested Factory creates one for a
 * given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.list.ProductsActivity;

public interface ProductsActivityMembersInjector extends dagger.android.AndroidInjector<ProductsActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ProductsActivity> {

    }

}
