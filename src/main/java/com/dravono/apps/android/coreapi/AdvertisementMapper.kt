package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nullable result matches ResponseFieldMapper's type argument; all parsing happens in Advertisement.invoke.
 */
class AdvertisementMapper : ResponseFieldMapper<EventQuery.Advertisement?> {
  public override fun map(responseReader: ResponseReader): EventQuery.Advertisement? = 
      EventQuery.Advertisement.invoke(responseReader)
}
