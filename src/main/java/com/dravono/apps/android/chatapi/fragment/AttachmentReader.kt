package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless singleton, so AttachmentListItemReader reuses it with no new allocation.
 */
internal object AttachmentReader : (o) -> MessageFragment.Attachment {
  override fun invoke(reader: o): MessageFragment.Attachment = MessageFragment.Attachment.invoke(reader)
}
