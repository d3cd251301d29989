package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads the shared ProductCategory fragment for Subcategory with no extra parsing.
 */
internal object SubcategoryProductCategoryReader : Function1<o,
    ProductCategory> {
  override operator fun invoke(reader: o): ProductCategory = ProductCategory.invoke(reader)
}
