/*
 * Writes a nullable reaction list into an Apollo list writer, one object per element, via each
 * element's marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ReactionsWriter : Function2<List<MessageFragment.Reaction>?, ListItemWriter, Unit> {
  override fun invoke(reactions: List<MessageFragment.Reaction>?, listItemWriter: ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    reactions?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
