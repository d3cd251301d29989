package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter as p

/**
 * A null list writes nothing; views are written in list order.
 */
internal object ContentsMarshallerViewsWriter : (List<EventQuery.View>?, p.ListItemWriter) -> Unit {
  public override fun invoke(item: List<EventQuery.View>?, listItemWriter: p.ListItemWriter) {
    item?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
