package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/**
 * Adapter to m with no logic of its own; parsing stays in AsExternalMessageAttachment.invoke.
 */
class AsExternalMessageAttachmentMapper: m<MessageFragment.AsExternalMessageAttachment> {
  override fun map(responseReader: o): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(responseReader)
}
