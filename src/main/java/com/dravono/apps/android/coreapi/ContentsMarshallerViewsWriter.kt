/*
 * Writes a views list: a null or empty list writes no items, and otherwise each View writes its
 * own marshaller as one object, in list order.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentsMarshallerViewsWriter : (List<EventQuery.View>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(item: List<EventQuery.View>?, listItemWriter: ResponseWriter.ListItemWriter) {
    item?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
