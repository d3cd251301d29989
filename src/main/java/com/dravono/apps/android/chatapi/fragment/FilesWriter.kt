package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.p.b as ListItemWriter

internal object FilesWriter : Function2<List<MessageFragment.File>?, ListItemWriter, Unit> {
  override fun invoke(files: List<MessageFragment.File>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; the others keep their list order.
    files?.forEach { value ->
      listItemWriter.c(value.marshaller())
    }
  }
}
