package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; ChannelUser fields are read only by ChannelUser.invoke.
 */
class ChannelUserMapper: m<MessageFragment.ChannelUser> {
  override fun map(responseReader: o): MessageFragment.ChannelUser =
      MessageFragment.ChannelUser.invoke(responseReader)
}
