package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Nullable result matches m's type argument; all parsing happens in Advertisement.invoke.
 */
class AdvertisementMapper : m<EventQuery.Advertisement?> {
  public override fun map(responseReader: o): EventQuery.Advertisement? = 
      EventQuery.Advertisement.invoke(responseReader)
}
