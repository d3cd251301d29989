package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapts AsCore_ExhibitorAdvertisement.invoke to m; field reading is not duplicated here.
 */
class AsCoreExhibitorAdvertisementMapper : m<EventQuery.AsCore_ExhibitorAdvertisement?> {
  public override fun map(responseReader: o): EventQuery.AsCore_ExhibitorAdvertisement? = 
      EventQuery.AsCore_ExhibitorAdvertisement.invoke(responseReader)
}
