/*
 * Writes each pending request as an object through its marshaller; a null list writes nothing, and
 * the elements are non-null, so every entry is marshalled.
 */
package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

internal object PendingRequestListWriter : Lambda<Unit>(2),
    Function2<List<PublicUser.PendingRequest>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PublicUser.PendingRequest>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
