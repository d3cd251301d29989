package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

/**
 * Delegates to ProductCategory's invoke, a fragment type outside ExhibitorQuery.
 */
internal object Category1ProductCategoryReader : k<ProductCategory>(1), l<o, ProductCategory> {
    override fun invoke(reader: o): ProductCategory = ProductCategory.invoke(reader)
}
