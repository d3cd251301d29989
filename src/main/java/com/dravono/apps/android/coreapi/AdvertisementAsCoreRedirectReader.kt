package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless function object that reads the redirect URL advertisement variant from reader.
 */
internal object AdvertisementAsCoreRedirectReader : (o) ->
    EventQuery.AsCore_RedirectUrlAdvertisement {
  public override fun invoke(reader: o): EventQuery.AsCore_RedirectUrlAdvertisement =
      EventQuery.AsCore_RedirectUrlAdvertisement.invoke(reader)
}
