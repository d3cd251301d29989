/*
 * Reads a single advertisements list element as an object, and the field parsing is handed to
 * CoreEventAdvertisementItemReader inside readObject.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventAdvertisementsReader : (ResponseReader.ListItemReader) -> EventQuery.Advertisement {
  public override fun invoke(reader: ResponseReader.ListItemReader): EventQuery.Advertisement =
      reader.readObject(CoreEventAdvertisementItemReader)
}
