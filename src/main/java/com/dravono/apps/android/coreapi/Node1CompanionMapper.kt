package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Wraps Node1's companion invoke as a ResponseFieldMapper; the class holds no fields.
 */
class Node1CompanionMapper : ResponseFieldMapper<ProductViewQuery.Node1> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Node1? = ProductViewQuery.Node1.invoke(responseReader)
}
