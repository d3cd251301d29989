/*
 * Reads the ProductCategory fragment for Subcategory by passing the reader to
 * ProductCategory.invoke, wrapped as a Function1 reader function.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader

internal object SubcategoryProductCategoryReader : Function1<ResponseReader,
    ProductCategory> {
  override operator fun invoke(reader: ResponseReader): ProductCategory = ProductCategory.invoke(reader)
}
