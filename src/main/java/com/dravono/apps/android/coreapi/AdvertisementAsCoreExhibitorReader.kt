/*
 * Wraps AsCore_ExhibitorAdvertisement.invoke as a stateless function value that can be passed
 * wherever a (ResponseReader) lambda is expected.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object AdvertisementAsCoreExhibitorReader : (ResponseReader) ->
    EventQuery.AsCore_ExhibitorAdvertisement {
  public override fun invoke(reader: ResponseReader): EventQuery.AsCore_ExhibitorAdvertisement =
      EventQuery.AsCore_ExhibitorAdvertisement.invoke(reader)
}
