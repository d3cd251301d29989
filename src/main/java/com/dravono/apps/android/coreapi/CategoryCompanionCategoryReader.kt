package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Despite the name, this reader yields ProductViewQuery.Category1, not Category.
 */
object CategoryCompanionCategoryReader : (ResponseReader) -> ProductViewQuery.Category1 {
  override fun invoke(reader: ResponseReader): ProductViewQuery.Category1 = ProductViewQuery.Category1.invoke(reader)
}
