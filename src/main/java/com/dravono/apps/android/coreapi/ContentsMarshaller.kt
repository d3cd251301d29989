/*
 * Writes each ProgramQuery.View in list order as one object, using that item's own marshaller; a
 * null list writes no items.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

private object ContentsMarshaller : (List<ProgramQuery.View>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<ProgramQuery.View>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
