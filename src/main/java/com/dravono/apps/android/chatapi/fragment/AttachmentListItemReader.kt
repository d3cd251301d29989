package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * List items go through AttachmentReader, so they parse like single attachments.
 */
internal object AttachmentListItemReader : (o.ListItemReader) -> MessageFragment.Attachment {
  override fun invoke(reader: o.ListItemReader): MessageFragment.Attachment = reader.readObject(AttachmentReader)
}
