package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Singleton holds no state, so every caller may share one instance.
 */
internal object AsCoreExhibitorAdvertisementExhibitorReader : (o) -> EventQuery.Exhibitor {
  public override fun invoke(reader: o): EventQuery.Exhibitor = EventQuery.Exhibitor.invoke(reader)
}
