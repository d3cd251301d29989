/*
 * Reads one list item as an object, with ContentsViewItem building the ProgramQuery.View from that
 * item's nested reader.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

private object ContentsViews : (ResponseReader.ListItemReader) -> ProgramQuery.View {
  override operator fun invoke(reader: ResponseReader.ListItemReader): ProgramQuery.View =
      reader.readObject(ContentsViewItem)
}
