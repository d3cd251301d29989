package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object SponsorsByCategoryListReader : Function1<ResponseReader.ListItemReader, EventQuery.SponsorsByCategory> {
  /**
   * Each element is handed to SponsorsByCategoryItemReader through reader.readObject; result is non-null.
   */
  override fun `invoke`(reader: ResponseReader.ListItemReader): EventQuery.SponsorsByCategory = reader.readObject(SponsorsByCategoryItemReader)
}
