/*
 * Wraps ProductViewQuery.Category1.Fragments.invoke as an Apollo ResponseFieldMapper; map passes
 * the reader straight through and returns the Fragments that invoke builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Category1FragmentsCompanionMapper : ResponseFieldMapper<ProductViewQuery.Category1.Fragments> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Category1.Fragments = ProductViewQuery.Category1.Fragments.invoke(responseReader)
}
