package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Usable as a (ResponseReader) -> Configuration value; it holds no state.
 */
internal object CoreEventConfigurationReader : (ResponseReader) -> EventQuery.Configuration {
  public override fun invoke(reader: ResponseReader): EventQuery.Configuration = EventQuery.Configuration.invoke(reader)
}
