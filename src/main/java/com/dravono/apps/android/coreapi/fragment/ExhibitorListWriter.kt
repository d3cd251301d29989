/*
 * Writes each exhibitor entry as an object through its marshaller; a null list writes nothing, and
 * a null entry passes a null marshaller.
 */
package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExhibitorListWriter : Lambda<Unit>(2), Function2<List<PublicUser.ExhibitorList?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PublicUser.ExhibitorList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
