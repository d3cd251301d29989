package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

internal object SponsorsByCategoryListReader : Function1<o.b, EventQuery.SponsorsByCategory> {
  /**
   * Each element is handed to SponsorsByCategoryItemReader through reader.d; result is non-null.
   */
  override fun `invoke`(reader: o.b): EventQuery.SponsorsByCategory = reader.d(SponsorsByCategoryItemReader)
}
