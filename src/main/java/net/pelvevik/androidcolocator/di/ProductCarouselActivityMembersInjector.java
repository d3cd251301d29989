package net.pelvevik.androidcolocator.di;

import com.dravono.apps.android.ui.product.ProductCarouselActivity;

/**
 * Adds no members; binds the extended generic type to ProductCarouselActivity.
 */
public interface ProductCarouselActivityMembersInjector extends net.pelvevik.androidcolocator.vh.b<ProductCarouselActivity> {

    interface Factory extends net.pelvevik.androidcolocator.vh.b.a<ProductCarouselActivity> {

    }

}
