/*
 * Wraps Attachment.invoke as a function value, which AttachmentListItemReader passes to readObject
 * for list elements.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AttachmentReader : (ResponseReader) -> MessageFragment.Attachment {
  override fun invoke(reader: ResponseReader): MessageFragment.Attachment = MessageFragment.Attachment.invoke(reader)
}
