package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless singleton reused by FileListItemReader for every list item.
 */
internal object FileReader : (o) -> MessageFragment.File {
  override fun invoke(reader: o): MessageFragment.File = MessageFragment.File.invoke(reader)
}
