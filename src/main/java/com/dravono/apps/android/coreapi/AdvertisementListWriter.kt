package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

internal object AdvertisementListWriter : Function2<List<EventQuery.Advertisement>?, p.ListItemWriter, Unit> {
  override fun `invoke`(
    theList: List<EventQuery.Advertisement>?,
    listItemWriter: p.ListItemWriter,
  ) {
    // Null list writes nothing; elements are non-null, so marshaller runs directly.
    theList?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
