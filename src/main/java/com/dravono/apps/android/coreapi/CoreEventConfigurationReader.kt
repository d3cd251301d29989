package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Usable as an (o) -> Configuration value; it holds no state.
 */
internal object CoreEventConfigurationReader : (o) -> EventQuery.Configuration {
  public override fun invoke(reader: o): EventQuery.Configuration = EventQuery.Configuration.invoke(reader)
}
