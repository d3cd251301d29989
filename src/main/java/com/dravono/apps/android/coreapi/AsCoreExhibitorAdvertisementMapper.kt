/*
 * Lets code that takes a ResponseFieldMapper parse an exhibitor advertisement without knowing the
 * type's own invoke entry point.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts AsCore_ExhibitorAdvertisement.invoke to ResponseFieldMapper; field reading is not duplicated here.
 */
class AsCoreExhibitorAdvertisementMapper : ResponseFieldMapper<EventQuery.AsCore_ExhibitorAdvertisement?> {
  /**
   * The return type is nullable for the interface, yet the method returns exactly what invoke
   * returns for the same reader.
   */
  public override fun map(responseReader: ResponseReader): EventQuery.AsCore_ExhibitorAdvertisement? = 
      EventQuery.AsCore_ExhibitorAdvertisement.invoke(responseReader)
}
