package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; any change to File parsing belongs in File.invoke.
 */
class FileMapper: m<MessageFragment.File> {
  override fun map(responseReader: o): MessageFragment.File =
      MessageFragment.File.invoke(responseReader)
}
