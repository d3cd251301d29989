package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.p.b as ListItemWriter

internal object AttachmentsWriter : Function2<List<MessageFragment.Attachment>?, ListItemWriter, Unit> {
  override fun invoke(attachments: List<MessageFragment.Attachment>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; the others keep their list order.
    attachments?.forEach { value ->
      listItemWriter.c(value.marshaller())
    }
  }
}
