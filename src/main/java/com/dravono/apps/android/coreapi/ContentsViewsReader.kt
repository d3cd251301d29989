package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one views list element by handing ContentsViewItemReader to reader.readObject.
 */
internal object ContentsViewsReader : (ResponseReader.ListItemReader) -> EventQuery.View {
  public override fun invoke(reader: ResponseReader.ListItemReader): EventQuery.View = reader.readObject(ContentsViewItemReader)
}
