package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; any change to Mention parsing belongs in Mention.invoke.
 */
class MentionMapper: m<MessageFragment.Mention> {
  override fun map(responseReader: o): MessageFragment.Mention =
      MessageFragment.Mention.invoke(responseReader)
}
