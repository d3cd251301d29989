/*
 * Exposes ProductViewQuery.Filter.invoke as an Apollo ResponseFieldMapper; map forwards the
 * ResponseReader and returns the Filter that invoke builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterCompanionMapper : ResponseFieldMapper<ProductViewQuery.Filter> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Filter = ProductViewQuery.Filter.invoke(responseReader)
}
