package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Wraps PageInfo's companion invoke as a ResponseFieldMapper; the class holds no fields.
 */
class PageInfoCompanionMapper : ResponseFieldMapper<ProductViewQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.PageInfo? = ProductViewQuery.PageInfo.invoke(responseReader)
}
