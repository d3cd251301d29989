package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Reads the standalone FileFragment type, not the nested MessageFragment.File.
 */
internal object FileFragmentReader : (o) -> FileFragment {
  override fun invoke(reader: o): FileFragment = FileFragment.invoke(reader)
}
