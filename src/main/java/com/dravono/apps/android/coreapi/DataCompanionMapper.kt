package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Entry mapper for the query's Data root; it delegates to Data's companion invoke.
 */
class DataCompanionMapper : ResponseFieldMapper<ProductViewQuery.Data> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Data? = ProductViewQuery.Data.invoke(responseReader)
}
