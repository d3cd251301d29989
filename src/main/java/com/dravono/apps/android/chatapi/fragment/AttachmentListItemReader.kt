/*
 * Parses each element of an attachment list by reading it as a nested object through
 * AttachmentReader.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AttachmentListItemReader : (ResponseReader.ListItemReader) -> MessageFragment.Attachment {
  override fun invoke(reader: ResponseReader.ListItemReader): MessageFragment.Attachment = reader.readObject(AttachmentReader)
}
