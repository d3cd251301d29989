package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object AdvertisementListWriter : Function2<List<EventQuery.Advertisement>?, p.b, Unit> {
  override fun `invoke`(
    theList: List<EventQuery.Advertisement>?,
    listItemWriter: p.b,
  ) {
    // Null list writes nothing; elements are non-null, so marshaller runs directly.
    theList?.forEach {
      listItemWriter.c(it.marshaller())
    }
  }
}
