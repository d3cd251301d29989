package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.api.ResponseFieldMapper
import net.pelvevik.androidcolocator.api.ResponseReader

/**
 * Maps the Fragments part of Filter by delegating to its companion invoke.
 */
class FilterFragmentsCompanionMapper : ResponseFieldMapper<ProductViewQuery.Filter.Fragments> {
  override fun map(responseReader: ResponseReader): ProductViewQuery.Filter.Fragments? = ProductViewQuery.Filter.Fragments.invoke(responseReader)
}
