/*
 * A stateless function object that parses a Banner by calling Banner.invoke with the reader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object CoreEventBannerReader : (ResponseReader) -> EventQuery.Banner {
  public override fun invoke(reader: ResponseReader): EventQuery.Banner = EventQuery.Banner.invoke(reader)
}
