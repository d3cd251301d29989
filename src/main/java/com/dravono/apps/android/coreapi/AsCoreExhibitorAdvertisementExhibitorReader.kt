package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Singleton holds no state, so every caller may share one instance.
 */
internal object AsCoreExhibitorAdvertisementExhibitorReader : (o) -> EventQuery.Exhibitor {
  public override fun invoke(reader: o): EventQuery.Exhibitor = EventQuery.Exhibitor.invoke(reader)
}
