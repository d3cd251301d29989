/*
 * Writes a nullable link list into an Apollo list writer, one object per element, via its
 * marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LinksWriter : Function2<List<MessageFragment.Link>?, ListItemWriter, Unit> {
  override fun invoke(links: List<MessageFragment.Link>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, the same as an empty list.
    links?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
