package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Function object so exhibitor advertisement parsing can be passed as a value.
 */
internal object AdvertisementAsCoreExhibitorReader : (o) ->
    EventQuery.AsCore_ExhibitorAdvertisement {
  public override fun invoke(reader: o): EventQuery.AsCore_ExhibitorAdvertisement =
      EventQuery.AsCore_ExhibitorAdvertisement.invoke(reader)
}
