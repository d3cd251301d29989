package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Result is nullable per ResponseFieldMapper's type argument; the body only delegates.
 */
class AsCoreRedirectUrlAdvertisementMapper : ResponseFieldMapper<EventQuery.AsCore_RedirectUrlAdvertisement?> {
  public override fun map(responseReader: ResponseReader): EventQuery.AsCore_RedirectUrlAdvertisement? = 
      EventQuery.AsCore_RedirectUrlAdvertisement.invoke(responseReader)
}
