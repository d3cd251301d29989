package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Wraps Filter's companion invoke as a ResponseFieldMapper; the class holds no fields.
 */
class FilterCompanionMapper : ResponseFieldMapper<ProductViewQuery.Filter> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Filter? = ProductViewQuery.Filter.invoke(responseReader)
}
