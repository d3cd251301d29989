package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Reads one advertisements list element by delegating to CoreEventAdvertisementItemReader.
 */
internal object CoreEventAdvertisementsReader : (o.b) -> EventQuery.Advertisement {
  public override fun invoke(reader: o.b): EventQuery.Advertisement =
      reader.d(CoreEventAdvertisementItemReader)
}
