package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses one View; it is passed to readObject by ContentsViewsReader.
 */
internal object ContentsViewItemReader : (ResponseReader) -> EventQuery.View {
  public override fun invoke(reader: ResponseReader): EventQuery.View = EventQuery.View.invoke(reader)
}
