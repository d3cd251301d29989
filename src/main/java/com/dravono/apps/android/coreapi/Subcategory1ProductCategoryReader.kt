/*
 * Reads the ProductCategory fragment by passing the reader to ProductCategory.invoke, wrapped as a
 * Function1 so it can serve as a reader function.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader

internal object Subcategory1ProductCategoryReader : Function1<ResponseReader,
    ProductCategory> {
  override operator fun invoke(reader: ResponseReader): ProductCategory = ProductCategory.invoke(reader)
}
