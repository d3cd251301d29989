package com.dravono.apps.android.chatapi.fragment

import net.pelvevik.androidcolocator.c4.o

/**
 * List items go through AttachmentReader, so they parse like single attachments.
 */
internal object AttachmentListItemReader : (o.b) -> MessageFragment.Attachment {
  override fun invoke(reader: o.b): MessageFragment.Attachment = reader.d(AttachmentReader)
}
