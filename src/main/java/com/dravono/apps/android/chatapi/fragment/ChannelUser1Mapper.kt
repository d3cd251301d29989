package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; parsing stays in ChannelUser1.invoke, kept separate from ChannelUser.
 */
class ChannelUser1Mapper: m<MessageFragment.ChannelUser1> {
  override fun map(responseReader: o): MessageFragment.ChannelUser1 =
      MessageFragment.ChannelUser1.invoke(responseReader)
}
