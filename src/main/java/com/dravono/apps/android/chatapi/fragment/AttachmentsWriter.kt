/*
 * Writes a nullable attachment list into an Apollo list writer, one object per element, using each
 * element's marshaller().
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AttachmentsWriter : Function2<List<MessageFragment.Attachment>?, ListItemWriter, Unit> {
  override fun invoke(attachments: List<MessageFragment.Attachment>?, listItemWriter: ListItemWriter) {
    // A null list and an empty list both write no items.
    attachments?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
