/*
 * Wraps AsCore_RedirectUrlAdvertisement.invoke as a stateless function object, and calling it with
 * a reader returns that parse result unchanged.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdvertisementAsCoreRedirectReader : (ResponseReader) ->
    EventQuery.AsCore_RedirectUrlAdvertisement {
  public override fun invoke(reader: ResponseReader): EventQuery.AsCore_RedirectUrlAdvertisement =
      EventQuery.AsCore_RedirectUrlAdvertisement.invoke(reader)
}
