package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Reads one views list element by handing ContentsViewItemReader to d.
 */
internal object ContentsViewsReader : (o.ListItemReader) -> EventQuery.View {
  public override fun invoke(reader: o.ListItemReader): EventQuery.View = reader.readObject(ContentsViewItemReader)
}
