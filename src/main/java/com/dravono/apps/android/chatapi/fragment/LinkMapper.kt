package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; any change to Link parsing belongs in Link.invoke.
 */
class LinkMapper: m<MessageFragment.Link> {
  override fun map(responseReader: o): MessageFragment.Link =
      MessageFragment.Link.invoke(responseReader)
}
