package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

internal object SponsorsByCategoryListReader : Function1<o.ListItemReader, EventQuery.SponsorsByCategory> {
  /**
   * Each element is handed to SponsorsByCategoryItemReader through reader.d; result is non-null.
   */
  override fun `invoke`(reader: o.ListItemReader): EventQuery.SponsorsByCategory = reader.readObject(SponsorsByCategoryItemReader)
}
