/*
 * Builds a Categories value from a ResponseReader; map passes the reader on unchanged and returns
 * what Categories.invoke builds, so read errors surface from there.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Categories.invoke to ResponseFieldMapper without adding any parsing logic.
 */
class CategoriesMapper : ResponseFieldMapper<ExhibitorProductsWithCategoryQuery.Categories> {
  override fun map(responseReader: ResponseReader): ExhibitorProductsWithCategoryQuery.Categories = ExhibitorProductsWithCategoryQuery.Categories.invoke(responseReader)
}
