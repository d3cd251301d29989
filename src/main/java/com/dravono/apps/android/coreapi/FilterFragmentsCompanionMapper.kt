/*
 * Wraps ProductViewQuery.Filter.Fragments.invoke as an Apollo ResponseFieldMapper; map passes the
 * reader straight through and returns the Fragments that invoke builds.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterFragmentsCompanionMapper : ResponseFieldMapper<ProductViewQuery.Filter.Fragments> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Filter.Fragments = ProductViewQuery.Filter.Fragments.invoke(responseReader)
}
