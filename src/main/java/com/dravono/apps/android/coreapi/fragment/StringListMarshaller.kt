/*
 * Writes a nullable list of nullable strings as string items, in order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StringListMarshaller : Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null entries go to writeString unchanged, while a null list writes nothing.
    value?.forEach { listItemWriter.writeString(it) }
  }
}
