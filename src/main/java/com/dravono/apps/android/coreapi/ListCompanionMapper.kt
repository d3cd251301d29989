package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Wraps List's companion invoke as a ResponseFieldMapper; the class holds no fields.
 */
class ListCompanionMapper : ResponseFieldMapper<ProductViewQuery.List> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.List? = ProductViewQuery.List.invoke(responseReader)
}
