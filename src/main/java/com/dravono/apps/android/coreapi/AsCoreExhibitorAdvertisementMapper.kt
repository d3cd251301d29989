package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper as m
import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Adapts AsCore_ExhibitorAdvertisement.invoke to m; field reading is not duplicated here.
 */
class AsCoreExhibitorAdvertisementMapper : m<EventQuery.AsCore_ExhibitorAdvertisement?> {
  public override fun map(responseReader: o): EventQuery.AsCore_ExhibitorAdvertisement? = 
      EventQuery.AsCore_ExhibitorAdvertisement.invoke(responseReader)
}
