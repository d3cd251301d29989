package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Each list element is built through ContentsViewItem, so elements parse exactly like
 * ProgramQuery.View.
 */
private object ContentsViews : (o.ListItemReader) -> ProgramQuery.View {
  override operator fun invoke(reader: o.ListItemReader): ProgramQuery.View =
      reader.readObject(ContentsViewItem)
}
