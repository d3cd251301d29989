/*
 * Wraps ProductViewQuery.Data.invoke as a ResponseFieldMapper, giving Apollo a mapper object that
 * builds Data from a ResponseReader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataCompanionMapper : ResponseFieldMapper<ProductViewQuery.Data> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Data = ProductViewQuery.Data.invoke(responseReader)
}
