package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import net.pelvevik.androidcolocator.c4.o

/**
 * Reads the shared ProductCategory fragment for Subcategory with no extra parsing.
 */
internal object SubcategoryProductCategoryReader : Function1<o,
    ProductCategory> {
  override operator fun invoke(reader: o): ProductCategory = ProductCategory.invoke(reader)
}
