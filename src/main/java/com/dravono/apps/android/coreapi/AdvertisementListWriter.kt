/*
 * Writes each advertisement in a list as an object through the given list item writer, using that
 * advertisement's own marshaller.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AdvertisementListWriter : Function2<List<EventQuery.Advertisement>?, ResponseWriter.ListItemWriter, Unit> {
  override fun `invoke`(
    theList: List<EventQuery.Advertisement>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes nothing.
    theList?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
