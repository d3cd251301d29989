/*
 * Writes a nullable file list into an Apollo list writer, one object per element, via its
 * marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object FilesWriter : Function2<List<MessageFragment.File>?, ListItemWriter, Unit> {
  override fun invoke(files: List<MessageFragment.File>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, the same as an empty list.
    files?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
