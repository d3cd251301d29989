package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.p

internal object SponsorsByCategoryListWriter : Function2<List<EventQuery.SponsorsByCategory?>?,
        p.b, Unit> {
  override fun `invoke`(
    theList: List<EventQuery.SponsorsByCategory?>?,
    listItemWriter: p.b,
  ) {
    // A null or empty list makes no calls on listItemWriter.
    theList?.forEach {
      // Called once per element; a null element still yields one call with null.
      listItemWriter.c(it?.marshaller())
    }
  }
}
