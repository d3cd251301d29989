package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads one advertisements list element by delegating to CoreEventAdvertisementItemReader.
 */
internal object CoreEventAdvertisementsReader : (o.ListItemReader) -> EventQuery.Advertisement {
  public override fun invoke(reader: o.ListItemReader): EventQuery.Advertisement =
      reader.readObject(CoreEventAdvertisementItemReader)
}
