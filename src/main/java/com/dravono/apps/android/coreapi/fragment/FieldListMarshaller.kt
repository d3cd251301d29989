/*
 * Writes each field in a nullable list as one object item, in order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FieldListMarshaller : Function2<List<ExhibitorData.Field>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ExhibitorData.Field>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes nothing to the writer.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
