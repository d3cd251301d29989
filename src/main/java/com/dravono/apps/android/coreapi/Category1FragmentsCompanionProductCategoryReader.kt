/*
 * Singleton function object that reads a ProductCategory fragment by handing the ResponseReader
 * directly to ProductCategory.invoke.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.ProductCategory
import com.apollographql.apollo.api.internal.ResponseReader

object Category1FragmentsCompanionProductCategoryReader : (ResponseReader) -> ProductCategory {
  override fun invoke(reader: ResponseReader): ProductCategory = ProductCategory.invoke(reader)
}
