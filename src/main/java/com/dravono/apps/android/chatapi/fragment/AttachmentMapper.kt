package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m; any change to Attachment parsing belongs in Attachment.invoke.
 */
class AttachmentMapper: m<MessageFragment.Attachment> {
  override fun map(responseReader: o): MessageFragment.Attachment =
      MessageFragment.Attachment.invoke(responseReader)
}
