package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * Function object form, for callers that take a plain (o) -> value.
 */
internal object AsExternalMessageAttachmentReader : (o) -> MessageFragment.AsExternalMessageAttachment {
  override fun invoke(reader: o): MessageFragment.AsExternalMessageAttachment =
      MessageFragment.AsExternalMessageAttachment.invoke(reader)
}
