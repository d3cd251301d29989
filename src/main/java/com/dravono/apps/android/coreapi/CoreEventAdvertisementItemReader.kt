package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses one Advertisement; CoreEventAdvertisementsReader passes it to readObject per element.
 */
internal object CoreEventAdvertisementItemReader : (ResponseReader) -> EventQuery.Advertisement {
  public override fun invoke(reader: ResponseReader): EventQuery.Advertisement = EventQuery.Advertisement.invoke(reader)
}
