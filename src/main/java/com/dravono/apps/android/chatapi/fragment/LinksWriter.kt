package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.p.b as ListItemWriter

internal object LinksWriter : Function2<List<MessageFragment.Link>?, ListItemWriter, Unit> {
  override fun invoke(links: List<MessageFragment.Link>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; the others keep their list order.
    links?.forEach { value ->
      listItemWriter.c(value.marshaller())
    }
  }
}
