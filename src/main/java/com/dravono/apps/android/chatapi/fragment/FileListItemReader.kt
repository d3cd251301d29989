package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * List items go through FileReader, so they parse like single files.
 */
internal object FileListItemReader : (o.b) -> MessageFragment.File {
  override fun invoke(reader: o.b): MessageFragment.File = reader.d(FileReader)
}
