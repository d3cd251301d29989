/*
 * Writes each sponsor category of a list as an object through the list item writer, using its
 * marshaller; a null list writes nothing.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SponsorsByCategoryListWriter : Function2<List<EventQuery.SponsorsByCategory?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun `invoke`(
    theList: List<EventQuery.SponsorsByCategory?>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    theList?.forEach {
      // A null element is not skipped: writeObject receives null for it.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
