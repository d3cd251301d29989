package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Top-level adapter to m; builds a whole MessageFragment through MessageFragment.invoke.
 */
class MessageFragmentMapper: m<MessageFragment> {
  override fun map(responseReader: o): MessageFragment = MessageFragment.invoke(responseReader)
}
