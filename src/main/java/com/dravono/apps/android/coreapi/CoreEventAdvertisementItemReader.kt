package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Parses one Advertisement; CoreEventAdvertisementsReader passes it to d per element.
 */
internal object CoreEventAdvertisementItemReader : (o) -> EventQuery.Advertisement {
  public override fun invoke(reader: o): EventQuery.Advertisement = EventQuery.Advertisement.invoke(reader)
}
