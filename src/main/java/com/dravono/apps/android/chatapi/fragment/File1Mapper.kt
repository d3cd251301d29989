package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; parsing stays in File1.invoke, kept separate from File.
 */
class File1Mapper: m<MessageFragment.File1> {
  override fun map(responseReader: o): MessageFragment.File1 =
      MessageFragment.File1.invoke(responseReader)
}
