package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Wraps EventProducts' companion invoke as a ResponseFieldMapper; the class holds no fields.
 */
class EventProductsCompanionMapper : ResponseFieldMapper<ProductViewQuery.EventProducts> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.EventProducts? = ProductViewQuery.EventProducts.invoke(responseReader)
}
