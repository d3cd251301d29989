package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Result is nullable per m's type argument; the body only delegates.
 */
class AsCoreRedirectUrlAdvertisementMapper : m<EventQuery.AsCore_RedirectUrlAdvertisement?> {
  public override fun map(responseReader: o): EventQuery.AsCore_RedirectUrlAdvertisement? = 
      EventQuery.AsCore_RedirectUrlAdvertisement.invoke(responseReader)
}
