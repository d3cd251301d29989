package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.p.b as ListItemWriter

internal object MentionsWriter : Function2<List<MessageFragment.Mention>?, ListItemWriter, Unit> {
  override fun invoke(mentions: List<MessageFragment.Mention>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; the others keep their list order.
    mentions?.forEach { value ->
      listItemWriter.c(value.marshaller())
    }
  }
}
