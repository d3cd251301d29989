/*
 * Declares the dagger.android injector for ProductCarouselActivity, with a nested Factory that
 * builds one for a given activity.
 */
package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;

public interface ProductCarouselActivityMembersInjector extends dagger.android.AndroidInjector<ProductCarouselActivity> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ProductCarouselActivity> {

    }

}
