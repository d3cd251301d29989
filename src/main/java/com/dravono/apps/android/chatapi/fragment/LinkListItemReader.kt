package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * List items go through LinkReader, so they parse like single links.
 */
internal object LinkListItemReader : (o.b) -> MessageFragment.Link {
  override fun invoke(reader: o.b): MessageFragment.Link = reader.d(LinkReader)
}
