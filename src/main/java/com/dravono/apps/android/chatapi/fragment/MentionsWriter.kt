/*
 * Writes a nullable mention list into an Apollo list writer, one object per element, via each
 * element's marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MentionsWriter : Function2<List<MessageFragment.Mention>?, ListItemWriter, Unit> {
  override fun invoke(mentions: List<MessageFragment.Mention>?, listItemWriter: ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    mentions?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
